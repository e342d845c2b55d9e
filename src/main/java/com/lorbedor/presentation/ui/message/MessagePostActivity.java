/*
 * Shows a starrable list of MessagePost messages by plugging its presenter, adapter, empty-state
 * look and filter drawer layout into MessageBaseActivity. The adapter's listener routes each row
 * action: opening the post, replying to the post or to a comment, previewing files and images, and
 * opening links. inboxType decides which of these row actions apply. The drawer's radio group sets
 * the presenter's favorite flag and load type, then closes the drawer and reloads through
 * initData.
 */
package com.lorbedor.presentation.ui.message;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessagePostAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessagePostActivity extends MessageBaseActivity<MessagePost> implements IMessagePostView {

    /**
     * Assigned by MessagePostActivity$$ViewBinder from rg_filter and nulled on unbind, so it is
     * package-visible rather than private.
     */
    RadioGroup mRgFilter;

    /**
     * Set by MessagePostActivity_MembersInjector during initInjector; the same instance is handed
     * to the base class through bindMessagePresenter.
     */
    @Inject
    IMessagePostPresenter mPresenter;

    /**
     * Created with the activity, so it exists before setView attaches the listener; bindAdapter
     * returns this same instance.
     */
    private final MessagePostAdapter mAdapter = new MessagePostAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_update_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_trend_empty));
    }

    @Override
    protected void setView() {
        // Superclass setup runs first, then the title, row actions and filter handling are added
        // on top.
        super.setView();
        setTitle(R.string.post_message);

        mAdapter.setActionListener(new MessagePostViewHolder.ActionListener() {
            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onItemClick(int position) {
                MessagePost messagePost = mAdapter.getItem(position);
                // Types 5 to 9 all open the post's detail screen by postId; any other type only
                // shows an unsupported-operation message.
                switch (messagePost.inboxType) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        Bundler.postDetailActivity(messagePost.post.postId)
                                .start(MessagePostActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onReplyClick(int position) {
                MessagePost messagePost = mAdapter.getItem(position);
                // Types 5 and 6 reply to the post itself, addressed to the post author, with no
                // comment id. Types 7, 8 and 9 reply to a comment, using replyment's comment id
                // and its creator's name. Any other type does nothing, with no message shown.
                switch (messagePost.inboxType) {
                    case 5:
                        Bundler.newSendPostActivity(2, messagePost.post.postId, null, MessagePostActivity.class)
                                .mReply2UserName(messagePost.post.user.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    case 6:
                        Bundler.newSendPostActivity(2, messagePost.post.postId, null, MessagePostActivity.class)
                                .mReply2UserName(messagePost.post.user.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    case 7:
                        // messagePost.replyment and its mCreateUser are dereferenced directly, so
                        // messages of types 7 to 9 must carry them.
                        Bundler.newSendPostActivity(2, messagePost.post.postId, messagePost.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(messagePost.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    case 8:
                        Bundler.newSendPostActivity(2, messagePost.post.postId, messagePost.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(messagePost.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    case 9:
                        Bundler.newSendPostActivity(2, messagePost.post.postId, messagePost.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(messagePost.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                        break;
                }
            }

            @Override
            public void onFileClick(PostAttachment attachmentEntity) {
                // The attachment arrives directly from the view holder, so no adapter lookup is
                // needed.
                PreviewUtil.previewFile(MessagePostActivity.this, attachmentEntity);
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int pos) {
                // pos is the row and is used only to look up the post id; imgIndex chooses the
                // starting image within picList.
                MessagePost messagePost = mAdapter.getItem(pos);
                PreviewUtil.previewNormalImages(MessagePostActivity.this, picList, imgIndex, 1, messagePost.post.postId, "");
            }

            @Override
            public void onLinkClick(PostLink postLink) {
                // Opens the link's URL in the web view screen, passing this activity's class along
                // with it.
                Bundler.webViewActivity(postLink.linkUrl, MessagePostActivity.class, null)
                        .start(MessagePostActivity.this);
            }
        });

        // checkedChanges emits the current selection on subscribe, so skip(1) drops it and setup
        // does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is highlighted whenever any option other than all
                        // messages is checked.
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // Each option sets the favorite flag explicitly, so leaving the starred
                        // view clears it. For example, picking rb_reply_me after rb_star_message
                        // gives favorite false, load type 5, a highlighted icon, a closed drawer
                        // and a reload.
                        switch (id) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(2);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                // The starred view resets the load type instead of choosing one of
                                // the numbered types.
                                mPresenter.resetLoadType();
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(3);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(5);
                                break;
                            case R.id.rb_mention_my_group:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(4);
                                break;
                        }
                        // The drawer closes and the data reloads for every emission, including ids
                        // that match no case.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // The component injects mPresenter first; Bundler.inject then reads intent extras, of
        // which this screen declares none.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getFilterLayoutId() {
        // The drawer uses a post-specific filter layout, which holds the five options handled
        // above.
        return R.layout.layout_filter_message_post;
    }
}
