/*
 * Shows one post and its replies in a single RecyclerView; adapter positions of reply rows minus
 * one index mReplyList. initInjector runs Dagger and Bundler injection, fills mPostId from a
 * passed Post and registers on the event bus, which onDestroy undoes. initData draws any passed
 * post at once and asks the presenter for the post and replies, which come back through the
 * IPostDetailView callbacks. Changes the feed should see go out as PostDetailChangeEvent, whose
 * second argument is true only when the post was deleted.
 */
package com.lorbedor.presentation.ui.post;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.adapter.PostDetailAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.ui.post.viewholder.PostViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * One post with its replies: like, favourite, vote, reply (also to a reply), delete one's own
 * replies and, for its author, the post. The list in the feed hears of changes through
 * PostDetailChangeEvent.
 */
public class PostDetailActivity extends BaseActivityV2 implements IPostDetailView {

    /**
     * Filled by Bundler.inject. When absent, it is taken from mPost.
     */
    String mPostId;

    /**
     * Optional post passed in so the screen can draw before the request returns; each
     * updatePostDetail replaces it.
     */
    Post mPost;

    @Inject
    IPostDetailPresenter mPostDetailPresenter;

    private RecyclerView mRvPostDetail;
    private PostDetailAdapter mAdapter;
    /**
     * Shared with the adapter through its constructor. It is cleared and refilled in place, so the
     * adapter's reference stays valid.
     */
    private final List<PostReplyVM> mReplyList = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler fills the extras after Dagger. mPostId falls back to the passed post's id, and
        // every presenter call uses it.
        Bundler.inject(this);
        if (mPostId == null && mPost != null) {
            mPostId = mPost.postId;
        }
        // Registered here and unregistered in onDestroy, so reply and share events reach the
        // screen only while it exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostDetailPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void setView() {
        setTitle(R.string.post_detail);
        mRvPostDetail = (RecyclerView) findViewById(R.id.rv_post_detail);
        mRvPostDetail.setLayoutManager(new LinearLayoutManager(this));
        // mPost may still be null here; updatePostDetail hands the adapter the post later.
        mAdapter = new PostDetailAdapter(this, mPost, mReplyList);
        mAdapter.setPostActionListener(new PostAdapter.OnPostActionListener() {
            @Override
            public void onAddPhotoClick() {
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onShareFolderClick(PostAttachmentFolder folder) {
                mPostDetailPresenter.getUserExitRoot(folder.nodeId);
            }

            @Override
            public void onReply(View view, int position, String content) {
                sendPostReply(mPostId, content);
            }

            @Override
            public void onCollect(int position) {
                mPostDetailPresenter.updateCollectPost(position, mPost);
            }

            @Override
            public void onLike(int position) {
                mPostDetailPresenter.updateLikePost(position, mPost);
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(PostDetailActivity.this, mPost.mLocation);
            }

            @Override
            public void onVote(int position, Post post, Integer... options) {
                mPostDetailPresenter.vote(post.postId, options);
            }

            @Override
            public void onCommentSourceClick(int position) {
                // Only schedule and task posts lead to a source screen; modularId is passed as the
                // schedule or task id.
                if (mPost != null && mPost.postAppId == NewSendPostActivity.PostAppId.SCHEDULE) {
                    Bundler.scheduleDetailActivity().scheduleId(mPost.modularId).start(PostDetailActivity.this);
                } else if (mPost != null && mPost.postAppId == NewSendPostActivity.PostAppId.TASK) {
                    Bundler.newTaskDetailCheckListActivity(mPost.modularId).start(PostDetailActivity.this);
                }
            }
        });
        mAdapter.setOnOriPostClickListener(new PostViewHolder.OnOriPostClickListener() {
            @Override
            public void onOriPostClick(String postId) {
                Bundler.postDetailActivity(postId).start(PostDetailActivity.this);
            }

            @Override
            public void onOriPostAppIdClick(Post post) {
                Bundler.postDetailActivity(post.postId).start(PostDetailActivity.this);
            }
        });
        mAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener() {
            @Override
            public void onItemClick(ReplyViewHolder holder) {
                // Tapping a reply starts a reply to it. The holder position minus one gives its
                // index in mReplyList.
                replyTo(holder.getAdapterPosition() - 1);
            }

            @Override
            public void onItemLongClick(ReplyViewHolder holder) {
            }

            @Override
            public void onMoreAction(ReplyViewHolder holder) {
                int index = holder.getAdapterPosition() - 1;
                // Only the current user's own replies can be deleted. The index travels with the
                // request so deleteReplySuccess removes the same entry.
                if (index >= 0 && index < mReplyList.size() && isMine(mReplyList.get(index).getUser())) {
                    mPostDetailPresenter.deleteReply(index, mPostId, mReplyList.get(index).getId());
                }
            }

            @Override
            public void onReply(ReplyViewHolder holder, int position) {
                replyTo(holder.getAdapterPosition() - 1);
            }

            @Override
            public void onLocationClicked(ReplyViewHolder holder) {
                int index = holder.getAdapterPosition() - 1;
                if (index >= 0 && index < mReplyList.size()) {
                    MapUtils.selectOpenMapType(PostDetailActivity.this, mReplyList.get(index).getLocation());
                }
            }

            @Override
            public void onViewReplyClick(int position) {
            }
        });
        mRvPostDetail.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (mPost != null) {
            updatePostDetail(mPost);
        }
        mPostDetailPresenter.getPostDetail(mPostId);
        mPostDetailPresenter.getPostReply(mPostId);
    }

    private boolean isMine(Contact user) {
        // Compares contact ids with the presenter's current user; a null user never counts as the
        // current user.
        return user != null && TextUtils.equals(user.contactId, mPostDetailPresenter.getCurUser().contactId);
    }

    private void replyTo(int index) {
        // Out-of-range indexes are ignored, such as -1 when position 0 is tapped or one left stale
        // by a refresh.
        if (index < 0 || index >= mReplyList.size()) {
            return;
        }
        PostReplyVM reply = mReplyList.get(index);
        // PostDetailActivity.class and mPostId go to the send screen, so onReplyResult can match
        // the PostReplyResultEvent that comes back.
        Bundler.newSendPostActivity(2, mPostId, reply.getId(), PostDetailActivity.class)
                .mReply2UserName(reply.getUser() == null ? null : reply.getUser().fullName)
                .start(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem delete = menu.findItem(R.id.menu_post_delete);
        if (delete != null) {
            // Only the post's author sees delete. The invalidateOptionsMenu call in
            // updatePostDetail reruns this check once the post arrives.
            delete.setVisible(mPost != null && isMine(mPost.user));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_post_delete) {
            mPostDetailPresenter.deletePost(mPostId);
            return true;
        } else if (item.getItemId() == R.id.menu_post_create_task) {
            ArrayList<String> ids = new ArrayList<>();
            // The author is preset as a task member, unless the author is the current user.
            if (mPost != null && mPost.user != null && !isMine(mPost.user)) {
                ids.add(mPost.user.contactId);
            }
            mPostDetailPresenter.getTaskMembersToCreateTask(ids);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updatePostDetail(Post post) {
        mPost = post;
        mAdapter.setPost(post);
        mAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    @Override
    public void updatePostReply(List<PostReplyVM> list) {
        // A null list simply clears the replies. setCommentListRefresh(true) is set here and on
        // failure alike.
        mReplyList.clear();
        if (list != null) {
            mReplyList.addAll(list);
        }
        mAdapter.setCommentListRefresh(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePostReplyFailed() {
        mAdapter.setCommentListRefresh(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteReplySuccess(int position) {
        if (position >= 0 && position < mReplyList.size()) {
            mReplyList.remove(position);
            if (mPost != null) {
                // Keeps the reply count in step locally, never below zero, before the feed is
                // told.
                mPost.replyCount = Math.max(0, mPost.replyCount - 1);
            }
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, false));
        }
    }

    @Override
    public void deletePostSuccess() {
        // true tells listeners the post is gone; the event is posted before the screen finishes.
        MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, true));
        finish();
    }

    @Override
    public void getUserExitRoot(Boolean exit, Node root) {
        PreviewUtil.previewFolder(this, root.share_url);
    }

    @Override
    public void startTaskCreateActivity(ArrayList<Contact> projectList) {
        // Prefills the task title with the post text and the members with the given list; with no
        // post, the title is null.
        Bundler.taskCreateActivity(0, PostDetailActivity.class, "")
                .mTitle(mPost == null ? null : mPost.content)
                .mTaskMembers(projectList)
                .start(this);
    }

    @Override
    @Subscribe
    public void onReplyResult(PostReplyResultEvent event) {
        // Reacts only to results tagged with this class and this post id, then reloads the post
        // and replies and tells the feed.
        if (event != null && event.mClass != null && event.check(PostDetailActivity.class, mPostId)) {
            mPostDetailPresenter.getPostDetail(mPostId);
            mPostDetailPresenter.getPostReply(mPostId);
            MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, false));
        }
    }

    @Override
    @Subscribe
    public void onShareSuccess(ShareSuccessEvent event) {
        if (event != null) {
            showMsg(R.string.share_success);
        }
    }

    @Override
    public void voteSuccess(Post post) {
        updatePostDetail(post);
        // The post returned after voting replaces the shown one before the feed is told.
        MDEventBus.getBus().post(new PostDetailChangeEvent(post, false));
    }

    @Override
    public void sendPostReply(String postId, String postStr) {
        Bundler.newSendPostActivity(2, postId, null, PostDetailActivity.class).start(this);
    }

    @Override
    public void updatePage() {
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, false));
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
