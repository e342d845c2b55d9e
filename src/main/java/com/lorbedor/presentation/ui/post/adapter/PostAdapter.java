/*
 * Feeds a list of posts into a RecyclerView, with an "add post" header row first when isAllPost is
 * true. getItemViewType puts each post into one of twelve content types. The choice depends on
 * whether the post is a repost, whether the current user reposted it, and which attachments its
 * details carry. Every non-header type inflates the same layout and hands its type to
 * PostListViewHolder. getItem shifts positions by one when the header exists, and getItemCount
 * adds that row. Rows slide in the first time each position appears, which lastPosition tracks.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.ui.post.viewholder.AddPostViewHolder;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DisplayUtil;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * ITEM_TYPE_ADD is the header row. Values 2 to 13 are what getItemViewType returns for posts,
	 * and they are passed through to PostListViewHolder as its view type.
	 */
	public static final int ITEM_TYPE_ADD = 0;
	public static final int ITEM_TYPE_POST = 1;

	public static final int ITEM_TYPE_REPOST_BYME_ONLY_TEXT = 2;
	public static final int ITEM_TYPE_POST_ONLY_TEXT = 3;
	public static final int ITEM_TYPE_POST_WITH_IMAGE = 4;
	public static final int ITEM_TYPE_POST_WITH_IMAGE_OTHER = 5;
	public static final int ITEM_TYPE_POST_WITH_OTHER = 6;
	public static final int ITEM_TYPE_REPOST_BYME_IMAGE = 7;
	public static final int ITEM_TYPE_REPOST_BYME_IMAGE_OTHER = 8;
	public static final int ITEM_TYPE_REPOST_BYME_OTHER = 9;

	public static final int ITEM_TYPE_REPOST_ONLY_TEXT = 10;
	public static final int ITEM_TYPE_REPOST_IMAGE = 11;
	public static final int ITEM_TYPE_REPOST_IMAGE_OTHER = 12;
	public static final int ITEM_TYPE_REPOST_OTHER = 13;

	private Context mContext;
	private List<Post> mPostList;

	private OnPostActionListener mOnPostActionListener;
	private PostListViewHolder.OnOriPostClickListener mOnOriPostClickListener;
	private LayoutInflater mInflater;

	private String mCurUserAvatar;

	private boolean isAllPost;

	/**
	 * lastPosition is the highest position already animated. -1 means none has run yet, so
	 * position 0 animates on first bind.
	 */
	private boolean showAnim = true;
	private int lastPosition = -1;

	/**
	 * The list is kept by reference, so the caller's later edits show up here once the
	 * RecyclerView is notified.
	 */
	public PostAdapter(Context context, List<Post> postList, boolean isAllPost) {
		mContext = context;
		mPostList = postList;
		this.isAllPost = isAllPost;
		mInflater = LayoutInflater.from(context);
	}

	public void setOnPostItemClickListener(OnPostActionListener onItemClickListener) {
		mOnPostActionListener = onItemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh;
		// Listeners are handed over at creation, so set them on the adapter before rows are
		// created. A holder keeps whatever value was current at that moment.
		if (viewType != ITEM_TYPE_ADD) {

			View view = mInflater.inflate(R.layout.item_post_list_with_origin, parent, false);
			// translationZ exists only from Lollipop on, hence the version check before lifting
			// each post card.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				view.setTranslationZ(DisplayUtil.dp2Px(mContext, 1.5f));
			}
			vh = new PostListViewHolder(view, false, viewType);

			((PostListViewHolder)vh).setOnPostActionListener(mOnPostActionListener);
			((PostListViewHolder)vh).setOnOriPostClickListener(mOnOriPostClickListener);
		} else {
			vh = new AddPostViewHolder(parent);
			((AddPostViewHolder)vh).setOnPostActionListener(mOnPostActionListener);
		}
		return vh;
	}

	@Override
	public int getItemViewType(int position) {
		// With the header on, position 0 is always the add row, and no Post is fetched for it.
		if (isAllPost && position == 0) {
			return ITEM_TYPE_ADD;
		} else {
			Post post = getItem(position);
			// An ordinary post has no repost and is not flagged isRepostDelete. A repost whose
			// original is gone still falls into the repost branches below.
			if (post.repost == null && !post.isRepostDelete) {
				//普通动态
				if (post.postDetails != null) {
					// Each branch uses the same four-way split. Pictures plus any of docs,
					// folders, video, vote or link gives IMAGE_OTHER. Pictures alone gives IMAGE.
					// Those other attachments without pictures gives OTHER. Nothing gives
					// ONLY_TEXT. For example, two pictures and a link return
					// ITEM_TYPE_POST_WITH_IMAGE_OTHER.
					if (!post.postDetails.picsIsEmpty()
							&& ((!post.postDetails.docsIsEmpty())
							|| (!post.postDetails.attachmentFoldersIsEmpty())
							|| (post.postDetails.postVideo != null)
							|| (post.postDetails.postVote != null)
							|| (post.postDetails.postLink != null))) {
						return ITEM_TYPE_POST_WITH_IMAGE_OTHER;
					} else if (!post.postDetails.picsIsEmpty()
							&& post.postDetails.docsIsEmpty()
							&& post.postDetails.attachmentFoldersIsEmpty()
							&& (post.postDetails.postVideo == null)
							&& (post.postDetails.postVote == null)
							&& (post.postDetails.postLink == null)) {
						return ITEM_TYPE_POST_WITH_IMAGE;
					} else if (post.postDetails.picsIsEmpty() && ((!post.postDetails.docsIsEmpty())
							|| (!post.postDetails.attachmentFoldersIsEmpty())
							|| (post.postDetails.postVideo != null)
							|| (post.postDetails.postVote != null)
							|| (post.postDetails.postLink != null))) {
						return ITEM_TYPE_POST_WITH_OTHER;
					} else {
						return ITEM_TYPE_POST_ONLY_TEXT;
					}
				} else {
					// Missing details are treated as a text-only post.
					return ITEM_TYPE_POST_ONLY_TEXT;
				}
			} else if (post.isReplyByMe) {
				//我转发的动态(思路同上)
				if (post.postDetails != null) {
					if (!post.postDetails.picsIsEmpty()
							&& ((!post.postDetails.docsIsEmpty())
							|| (!post.postDetails.attachmentFoldersIsEmpty())
							|| (post.postDetails.postVideo != null)
							|| (post.postDetails.postVote != null)
							|| (post.postDetails.postLink != null))) {
						return ITEM_TYPE_REPOST_BYME_IMAGE_OTHER;
					} else if (!post.postDetails.picsIsEmpty()
							&& post.postDetails.docsIsEmpty()
							&& post.postDetails.attachmentFoldersIsEmpty()
							&& (post.postDetails.postVideo == null)
							&& (post.postDetails.postVote == null)
							&& (post.postDetails.postLink == null)) {
						return ITEM_TYPE_REPOST_BYME_IMAGE;
					} else if (post.postDetails.picsIsEmpty() && ((!post.postDetails.docsIsEmpty())
							|| (!post.postDetails.attachmentFoldersIsEmpty())
							|| (post.postDetails.postVideo != null)
							|| (post.postDetails.postVote != null)
							|| (post.postDetails.postLink != null))) {
						return ITEM_TYPE_REPOST_BYME_OTHER;
					} else {
						return ITEM_TYPE_REPOST_BYME_ONLY_TEXT;
					}
				} else {
					return ITEM_TYPE_REPOST_BYME_ONLY_TEXT;
				}
			} else {
				//普通转发的动态
				if (post.postDetails != null) {
					if (!post.postDetails.picsIsEmpty()
							&& ((!post.postDetails.docsIsEmpty())
							|| (!post.postDetails.attachmentFoldersIsEmpty())
							|| (post.postDetails.postVideo != null)
							|| (post.postDetails.postVote != null)
							|| (post.postDetails.postLink != null))) {
						return ITEM_TYPE_REPOST_IMAGE_OTHER;
					} else if (!post.postDetails.picsIsEmpty()
							&& post.postDetails.docsIsEmpty()
							&& post.postDetails.attachmentFoldersIsEmpty()
							&& (post.postDetails.postVideo == null)
							&& (post.postDetails.postVote == null)
							&& (post.postDetails.postLink == null)) {
						return ITEM_TYPE_REPOST_IMAGE;
					} else if (post.postDetails.picsIsEmpty() && ((!post.postDetails.docsIsEmpty())
							|| (!post.postDetails.attachmentFoldersIsEmpty())
							|| (post.postDetails.postVideo != null)
							|| (post.postDetails.postVote != null)
							|| (post.postDetails.postLink != null))) {
						return ITEM_TYPE_REPOST_OTHER;
					} else {
						return ITEM_TYPE_REPOST_ONLY_TEXT;
					}
				} else {
					return ITEM_TYPE_REPOST_ONLY_TEXT;
				}
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The type is recomputed here to pick the holder cast, so it must match the choice made in
		// onCreateViewHolder for the same position.
		if (getItemViewType(position) != ITEM_TYPE_ADD) {
			Post post = getItem(position);
			((PostListViewHolder)holder).bind(post);

			//第一次有动画，之后无动画
			if (showAnim)
				setAnimation(holder.itemView, position);
		} else {
			((AddPostViewHolder)holder).bind(mCurUserAvatar);
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero posts. With isAllPost, an empty list still yields one row,
		// the header.
		return (mPostList != null ? mPostList.size() : 0) + (isAllPost ? 1 : 0);
	}

	private void setAnimation(View viewToAnimate, int position) {
		// Only positions past the highest one already animated slide in, so scrolling back up
		// shows rows without replaying the animation.
		if (position > lastPosition) {
			Animation animation =
					AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	/**
	 * Lets callers move the animation mark. For example, -1 makes every row animate again on its
	 * next bind.
	 */
	public void setLastPosition(int position) {
		lastPosition = position;
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Clearing on detach stops an unfinished slide-in from carrying over when the view is
		// reused.
		holder.itemView.clearAnimation();
	}

	/**
	 * With the header, adapter position 1 maps to list index 0. Position 0 must not be passed here
	 * when isAllPost is true, since index -1 is out of range.
	 */
	public Post getItem(int position) {
		if (isAllPost) {
			return mPostList.get(position - 1);
		} else {
			return mPostList.get(position);
		}
	}

	public void setShowAnim(boolean showAnim) {
		this.showAnim = showAnim;
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		// Only post rows have mRivAvatar, so header holders are skipped when the avatar is cleared
		// on recycling.
		if (holder instanceof PostListViewHolder)
			ImageLoader.glideClear(mContext, ((PostListViewHolder)holder).mRivAvatar);
	}

	public void setOnOriPostClickListener(PostListViewHolder.OnOriPostClickListener onOriPostClickListener) {
		this.mOnOriPostClickListener = onOriPostClickListener;
	}

	/**
	 * Shown in the header row and read at bind time, so a change appears only after that row is
	 * rebound.
	 */
	public void setCurUserAvatar(String curUserAvatar) {
		mCurUserAvatar = curUserAvatar;
	}

	/**
	 * One implementation serves both the post rows and the add row, since both holder kinds
	 * receive it.
	 */
	public interface OnPostActionListener {
		void onAddPhotoClick();

		void onItemClick(View view, int position);

		void onShareFolderClick(PostAttachmentFolder folder);

		void onReply(View view, int position, String content);

		void onCollect(int position);

		void onLike(int position);

		void onLocationClick(int position);

		void onVote(int position, Post post, Integer... integers);

		void onCommentSourceClick(int position);
	}
}
