/*
 * Shows one post followed by its replies. Position 0 is always the post, and position p (p ≥ 1)
 * shows mReplyList entry p-1. With no replies, an empty-comment row can appear under the post, but
 * only while isCommentListRefresh is true. Tapping that row starts the send-post activity for this
 * post. Listeners are passed in onCreateViewHolder, so they must be set before rows exist. Nothing
 * is shown until a post is present.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.viewholder.PostViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class PostDetailAdapter extends RecyclerView.Adapter {

	private static final int ITEM_TYPE_POST = 0;
	private static final int ITEM_TYPE_COMMENT = 1;
	private static final int ITEM_TYPE_COMMENT_EMPTY = 2;

	private Context mContext;
	private List<PostReplyVM> mReplyList;
	private Post mPost;

	private LayoutInflater mInflater;

	private PostAdapter.OnPostActionListener mPostActionListener;
	private ReplyViewHolder.ReplyActionListener mActionListener;
	private PostViewHolder.OnOriPostClickListener mOnOriPostClickListener;

	/**
	 * With no replies, this decides the count: 2 (post plus placeholder) when true, 1 (post only)
	 * when false.
	 */
	private boolean isCommentListRefresh = false;

	public PostDetailAdapter(Context context, Post post, List<PostReplyVM> replyList) {
		mContext = context;
		mPost = post;
		mReplyList = replyList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh;
		switch (viewType) {
			case ITEM_TYPE_POST:
				View view = mInflater.inflate(R.layout.item_post, parent, false);

				ViewGroup.MarginLayoutParams lytp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				// The 8dp bottom margin separates the post from the replies, and translationZ 0
				// drops the card elevation used in the post list.
				lytp.setMargins(0, 0, 0, DisplayUtil.dp2Px(8.0f));//bottom 8dp
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					view.setTranslationZ(0);
				}
				view.setLayoutParams(lytp);

				vh = new PostViewHolder(view, true);
				((PostViewHolder)vh).setOnPostActionListener(mPostActionListener);
				((PostViewHolder)vh).setOnOriPostClickListener(mOnOriPostClickListener);
				break;
			case ITEM_TYPE_COMMENT:
				// The holder gets mPost.postId once at creation. mPost is non-null here because
				// getItemCount returns 0 without it. A later setPost does not update reply rows
				// already created.
				vh = new ReplyViewHolder(mInflater.inflate(R.layout.item_comment, parent, false), ITEM_TYPE_COMMENT, mPost.postId);
				if (mActionListener != null)
					((ReplyViewHolder)vh).setActionListener(mActionListener);
				break;
			case ITEM_TYPE_COMMENT_EMPTY:
				View emptyView = mInflater.inflate(R.layout.item_post_comment_empty, parent, false);
				emptyView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The post is read at click time, so a post cleared through setPost after
						// the row was made is skipped.
						if (mPost != null) {
							Bundler.newSendPostActivity(2, mPost.postId, null, PostDetailActivity.class).start(mContext);
						}
					}
				});
				vh = new PostEmptyCommentViewHolder(emptyView);
				break;
			default:
				vh = null;
		}

		return vh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof PostViewHolder) {
			((PostViewHolder)holder).bind(mPost);
		} else if (holder instanceof ReplyViewHolder) {
			// Subtract one because position 0 is the post. The empty-comment holder needs no
			// binding.
			PostReplyVM reply = mReplyList.get(position - 1);
			((ReplyViewHolder)holder).bind(reply);
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return ITEM_TYPE_POST;
		} else {
			// Every position after 0 shares one type, so the empty row can only occupy position 1
			// when the list is empty and getItemCount allows it.
			if (mReplyList != null && mReplyList.size() != 0) {
				return ITEM_TYPE_COMMENT;
			} else {
				return ITEM_TYPE_COMMENT_EMPTY;
			}
		}
	}

	@Override
	public int getItemCount() {
		// Without a post there are no rows at all, not even the placeholder.
		if (mPost == null) {
			return 0;
		} else {
			if (mReplyList != null && mReplyList.size() != 0) {
				return mReplyList.size() + 1;
			} else {
				return isCommentListRefresh ? 2 : 1;
			}
		}
	}

	private class PostEmptyCommentViewHolder extends RecyclerView.ViewHolder {
		public PostEmptyCommentViewHolder(View itemView) {
			super(itemView);
		}
	}

	public void setPostActionListener(PostAdapter.OnPostActionListener actionListener) {
		mPostActionListener = actionListener;
	}

	public void setActionListener(ReplyViewHolder.ReplyActionListener listener) {
		mActionListener = listener;
	}

	public void setCommentListRefresh(boolean commentListRefresh) {
		isCommentListRefresh = commentListRefresh;
	}

	public void setOnOriPostClickListener(PostViewHolder.OnOriPostClickListener onOriPostClickListener) {
		this.mOnOriPostClickListener = onOriPostClickListener;
	}

	public void setPost(Post post) {
		this.mPost = post;
	}
}
