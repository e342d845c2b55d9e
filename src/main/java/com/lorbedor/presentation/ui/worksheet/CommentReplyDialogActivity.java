/*
 * Shows a single comment reply in a dialog-styled activity, with its author, text, images,
 * attachments, location and reply or delete actions. initInjector supplies the presenter and the
 * launch arguments, and onCreate binds the views. setView sizes the window width, hides the
 * divider and bottom bar, and wires every click. initData asks the presenter for the reply. The
 * presenter answers through renderData and hideLoadingPb. renderData stores the reply in
 * mDiscussionVm, and the click handlers read it at click time. Replying and deleting are not done
 * here: they are posted as bus events carrying mEventBusId and mClass.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICommentReplyDialogView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@SuppressWarnings("unchecked")
public class CommentReplyDialogActivity extends BaseActivityV2 implements ICommentReplyDialogView {

    @Inject
    ICommentReplyDialogPresenter mPresenter;

    /**
     * A value of -1 makes initData load the reply as a post reply. Any other value is passed as
     * the type to getReplyDiscussionDetail.
     */
    int mSourceType;
    String mSourceId;
    String mSourceName;
    /**
     * mClass and mEventBusId are not read here. They are only copied into every reply and delete
     * event posted on the bus.
     */
    Class mClass;
    String mEventBusId;
    String mReplyMessageId;
    ImageView mIvCloseDialog;
    RoundedImageView mRivAvatar;
    TextView mTvUserName;
    TextView mTvReplyUserName;
    ImageView mIvViewReply;
    LinearLayout mLlReply;
    ImageView mIvMoreAction;
    RelativeLayout mRlHeader;
    MyTextViewEx mTvCommentContent;
    NineGridLayout mNglCommentImages;
    LinearLayout mLlOtherContentContainer;
    DrawableBoundsTextView mTvLocation;
    TextView mTvTime;
    TextView mTvSource;
    ImageView mIvReply;
    View mDivider;
    LinearLayout mItemViewComment;
    LinearLayout mLlRootView;
    RelativeLayout mRlBottomContainer;
    TextView mTvTime2;
    TextView mTvSource2;
    ImageView mIvReply2;
    ProgressBar mPbLoading;
    /**
     * When set, renderData hides both the reply button and the more-actions button.
     */
    boolean mIsFromBin;
    /**
     * Stays null until renderData runs. Each click handler that needs the reply returns early
     * while it is null.
     */
    private IReply mDiscussionVm;

    /**
     * Passed unchanged to the image preview together with mSourceId and mSourceName.
     */
    int mImgTypeFrom;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Fills this activity's argument fields from its launch arguments, after the component has
        // injected the presenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_replay_detail_dialog;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        // The progress bar stays visible until the presenter calls hideLoadingPb.
        mPbLoading.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is the screen width minus a 16dp margin on each side. For example, a 1080px screen
        // at density 3 gives 1080 - 48 * 2 = 984px.
        lp.width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16f) * 2;
        getWindow().setAttributes(lp);
        mDivider.setVisibility(View.GONE);
        mRlBottomContainer.setVisibility(View.GONE);
        initClick();
    }

    /**
     * Each handler is subscribed once, before any data arrives. A handler reads mDiscussionVm only
     * when tapped, so it acts on whichever reply was rendered last.
     */
    private void initClick() {
        //头像
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm == null) return;
                // Opens the detail page of the reply's author, found by contact id.
                Bundler.contactDetailActivity(mDiscussionVm.getUser().contactId).start(CommentReplyDialogActivity.this);
            }
        });
        //位置
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm == null) return;
                MapUtils.selectOpenMapType(CommentReplyDialogActivity.this, mDiscussionVm.getLocation());
            }
        });
        //关闭弹窗
        RxViewUtil.clicks(mIvCloseDialog).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        //回复
        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm == null) return;
                // The reply button in the header posts the same event as the bottom reply button
                // at mIvReply2.
                MDEventBus.getBus().post(new EventCommentReplyClick(mDiscussionVm, mEventBusId, mClass));
            }
        });
        //回复底部
        RxViewUtil.clicks(mIvReply2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm == null) return;
                MDEventBus.getBus().post(new EventCommentReplyClick(mDiscussionVm, mEventBusId, mClass));
            }
        });
        //评论的更多操作
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // renderData shows this button only for the current user's own reply and never
                // when mIsFromBin is set.
                if (mDiscussionVm == null) return;
                //显示删除评论对话框
                final BottomSheetDialog dialog = new BottomSheetDialog(CommentReplyDialogActivity.this);
                View contentView = LayoutInflater.from(CommentReplyDialogActivity.this).inflate(R.layout.dialog_delete_comment, null);
                ((TextView) contentView.findViewById(R.id.tv_title)).setText(mDiscussionVm.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(mDiscussionVm.getContent(), mDiscussionVm.getUserReplyTo(), CommentReplyDialogActivity.this));
                RxViewUtil.clicks(((TextView) contentView.findViewById(R.id.tv_delete_comment))).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Deletion itself is left to the event's receiver. The sheet is dismissed
                        // first and the dialog activity is finished after.
                        MDEventBus.getBus().post(new EventCommentReplyDeleteClick(mDiscussionVm, mEventBusId, mClass));
                        dialog.dismiss();
                        finishView();
                    }
                });
                dialog.setContentView(contentView);
                dialog.show();
            }
        });

        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {

                // Opens the preview at the tapped index, over the whole grid list, including any
                // videos that setCommentPics added.
                PreviewUtil.previewNormalImages(CommentReplyDialogActivity.this, picList, imgIndex, mImgTypeFrom, mSourceId, mSourceName);
            }

        });
    }

    @Override
    protected void initData() {
        // -1 loads by source id plus reply message id. Other types load by reply message id and
        // the type.
        if (mSourceType == -1) {
            mPresenter.getPostReplyMessage(mSourceId, mReplyMessageId);
        } else {
            mPresenter.getReplyDiscussionDetail(mReplyMessageId, mSourceType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and assigns the view fields through the generated binder.
        ButterKnife.bind(this);
    }


    @Override
    public void renderData(final IReply vm) {
        // This is stored before anything else, so click handlers can act on this reply from now
        // on.
        mDiscussionVm = vm;
        Contact user = vm.getUser();
        ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);
        mTvUserName.setText(user.fullName);
        // The same API timestamp is formatted into both the header time label and the bottom time
        // label.
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(vm.getCreateTime())));
        mTvTime2.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(vm.getCreateTime())));

        // The text is turned into a spannable and its GIFs are inserted. LinkMovementMethod makes
        // the links in it respond to taps.
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(vm.getContent(), this));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);
        String source = vm.getSource();
        // With a null source, both source labels are cleared.
        if (source != null) {
            // Both labels get the same text from the post_source_format string.
            mTvSource.setText(String.format(getString(R.string.post_source_format), vm.getSource()));
            mTvSource2.setText(String.format(getString(R.string.post_source_format), vm.getSource()));
        } else {
            mTvSource.setText("");
            mTvSource2.setText("");
        }

        //评论内容
        mNglCommentImages.setVisibility(View.GONE);
        List<PostAttachmentFolder> postFolder = vm.getFolderList();
        List<PostAttachment> postDocument = vm.getDocumentList();
        List<PostAttachment> postPic = vm.getPicList();
        // Video documents are moved into the image grid here, and setCommentDocument skips them.
        // So a video appears as a grid cell, not as a document row.
        setCommentPics(postPic, postDocument);
        // Checking the raw document list means a list of only videos first shows the container;
        // it is hidden again below when no rows were added.
        if (CollectionUtil.isEmpty(postFolder) && CollectionUtil.isEmpty(postDocument)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Old rows are removed before new ones are added, so rendering again does not
            // duplicate folders or documents.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(postFolder);
            setCommentDocument(postDocument);
            if (mLlOtherContentContainer.getChildCount() == 0) {
                mLlOtherContentContainer.setVisibility(View.GONE);
            }
        }
        UpLoadLocation location = vm.getLocation();
        // With no location, the label is hidden. Otherwise the label shows the location name, and
        // tapping it opens a map choice.
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }

        if (mIsFromBin) {
            mIvReply.setVisibility(View.GONE);
            mIvMoreAction.setVisibility(View.GONE);
        } else {
            mIvReply.setVisibility(View.VISIBLE);
            // More actions show only when the current user's contact id equals the author's.
            // TextUtils.equals also counts two null ids as equal.
            mIvMoreAction.setVisibility(TextUtils.equals(mPresenter.getCurUser().contactId, vm.getUser().contactId) ? View.VISIBLE : View.GONE);
        }
        // Posting defers the resize until after layout, so mLlRootView has a measured height. The
        // window height becomes the smaller of that height and the screen height minus 64dp twice.
        // For example, on a 1920px screen at density 3 the cap is 1920 - 384 = 1536px. A content
        // height of 800 gives 800, and 2000 gives 1536.
        mIvReply.post(new Runnable() {
            @Override
            public void run() {
                int contentH = mLlRootView.getMeasuredHeight();
                Window mWindow = getWindow();
                WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
                mLayoutParams.height = Math.min(contentH, DisplayUtil.getScreenHeightPixel() - DisplayUtil.dp2Px(64f) * 2);
                getWindow().setAttributes(mLayoutParams);
                L.d("");
            }
        });

    }

    @Override
    public void getUserRootExist(boolean isExist, Node node) {
        // isExist is not checked. The folder opens from the node's share_url whenever the
        // presenter answers.
        PreviewUtil.previewFolder(this, node.share_url);
    }

    @Override
    public void hideLoadingPb() {
        // Ends the loading state begun in setView.
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * Holds the folder last tapped. It is set just before asking the presenter about that folder's
     * node.
     */
    private PostAttachmentFolder mFolder;

    /**
     * Adds one row per folder to the container and does nothing for a null list. Tapping a row
     * asks the presenter about the folder's node id. The answer comes back through
     * getUserRootExist.
     */
    private void setCommentFolder(final List<PostAttachmentFolder> postFolder) {
        if (postFolder == null) {
            return;
        }
        for (int i = 0; i < postFolder.size(); i++) {
            final PostAttachmentFolder folder = postFolder.get(i);
            final String folderName = folder.originalFileName;
            // Inflated against the container for its layout params but not attached. addView below
            // attaches it.
            final View view = LayoutInflater.from(this).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            ((TextView) view.findViewById(R.id.tv_folder_name)).setText(folderName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFolder = folder;
                    mPresenter.getUserRootExist(folder.nodeId);
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

    /**
     * Adds a gray row with a file-type icon for each non-video document. A null list adds nothing.
     * Tapping a row opens the file preview.
     */
    private void setCommentDocument(List<PostAttachment> postDoc) {
        if (postDoc == null) {
            return;
        }
        for (int i = 0; i < postDoc.size(); i++) {
            final PostAttachment doc = postDoc.get(i);
            String docName = doc.originalFileName;
            if (FileUtil.isVideo(docName)) {//不处理视频文件
                continue;
            }

            View view = LayoutInflater.from(this).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            view.setBackgroundColor(res().getColor(R.color.bg_gray_f5));
            TextView tvDocName = (TextView) view.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(docName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(CommentReplyDialogActivity.this, doc);
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

    /**
     * A null picture list is replaced with an empty one. Every video document is appended, and the
     * grid is shown only if at least one item results. For example, 2 pictures plus documents
     * a.mp4 and b.pdf give a grid of 3, and b.pdf becomes a row in the container.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documentList) {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                PostAttachment doc = documentList.get(i);
                if (FileUtil.isVideo(doc.originalFileName)) {//加入视频文件预览
                    pics.add(doc);
                }
            }
        }
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

}
