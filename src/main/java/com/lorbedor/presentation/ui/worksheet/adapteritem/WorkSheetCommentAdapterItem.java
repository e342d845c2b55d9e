/*
 * Renders one discussion comment into a reusable list row and forwards taps on it to a
 * `TaskCommentAdapterItem.ActionListener`. `setViews` wires click and long-click handlers, and
 * `bind` fills the row for a given comment and position. The two share `mPosition`: handlers read
 * it at tap time, so they report whatever position was bound most recently. Pictures, plus videos
 * taken from the document list, go into a nine-image grid. Folders and non-video documents become
 * inflated rows in a separate container. The reply and more-action icons depend on the bin flag
 * and on whether the author is the current user.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetCommentAdapterItem extends BaseAdapterItem<DiscussionVM> {

    /**
     * These fields are filled by the generated view binder using these ids. They must stay
     * non-private because the binder assigns them directly.
     */
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.tv_comment_content)
    MyTextViewEx mTvCommentContent;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.item_view_comment)
    LinearLayout mItemViewComment;
    @BindView(R.id.tv_reply_user_name)
    TextView mTvReplyUserName;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.iv_view_reply)
    ImageView mIvViewReply;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    /**
     * May be null; every handler in this class checks it before calling, so a null listener makes
     * taps do nothing.
     */
    private final TaskCommentAdapterItem.ActionListener mActionListener;
    /**
     * Used only to read the current user's id when deciding whether to show the more-action icon.
     */
    private final GlobalEntity mGlobalEntity;
    private final boolean mIsFromBin;
    /**
     * Written at the start of `bind` and read by every handler when a tap happens, rather than
     * captured when the handler is created.
     */
    private int mPosition;

    public WorkSheetCommentAdapterItem(TaskCommentAdapterItem.ActionListener actionListener, boolean isFromBin) {
        mActionListener = actionListener;
        mGlobalEntity = new GlobalEntity();
        mIsFromBin = isFromBin;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment;
    }

    @Override
    public void setViews() {
        // Long-pressing anywhere on the row reports the position plus the content text as a plain
        // string. `toString` on the spanned text drops its link and emoji spans.
        RxViewUtil.longClicks(mView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onItemLongClick(mPosition, mTvCommentContent.getText().toString());
            }
        });

        // The content text view gets its own subscription that sends the same callback as the row,
        // so a long press on the text reports the same data.
        RxViewUtil.longClicks(mTvCommentContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onItemLongClick(mPosition, mTvCommentContent.getText().toString());
            }
        });

        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onAvatarClick(mPosition);
            }
        });
        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onReplyClick(mPosition);
            }
        });
        // The grid hands over the tapped index and its own list of preview models, and these are
        // forwarded unchanged without the row position.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null)
                    mActionListener.onImageClick(imgIndex, picList);
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onMoreAction(mPosition);
            }
        });
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onLocationClick(mPosition);
            }
        });
        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onViewReplyClick(mPosition);
            }
        });
    }

    @Override
    public void bind(List<DiscussionVM> DiscussionVMS, DiscussionVM vm, int position) {
        mPosition = position;
        // The user is dereferenced without a check, so `bind` requires `vm.getUser()` to be
        // non-null.
        Contact user = vm.getUser();

        ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);
        mTvUserName.setText(user.fullName);
        // The API create-time value is parsed into a date first, then formatted for display with
        // the avatar's context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(vm.getCreateTime())));
        // Raw content is converted to a spannable, with emoji and links, before being inserted as
        // possibly animated text. The `LinkMovementMethod` set next is what makes link spans
        // respond to taps.
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(vm.getContent(), mView.getContext()));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);

        // When the source is null the text is cleared, so a recycled row never shows an old source.
        if (vm.getSource() != null)
            mTvSource.setText(String.format(getString(R.string.post_source_format), vm.getSource()));
        else
            mTvSource.setText("");

        // A non-null reply target shows the reply line and the view-reply icon with that user's
        // name. Otherwise both are hidden, and the stale name text stays but is not visible.
        if (vm.getUserReplyTo() != null) {
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(vm.getUserReplyTo().fullName);
        } else {
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }
        // The name and reply-name texts may have changed width on a reused row, so these views and
        // their parents are asked to re-measure.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();

        // The grid is hidden first, and `setCommentPics` shows it again only when there is at
        // least one picture or video.
        mNglCommentImages.setVisibility(View.GONE);
        List<PostAttachmentFolder> folderList = vm.getFolderList();
        List<PostAttachment> documentList = vm.getDocumentList();
        List<PostAttachment> picList = vm.getPicList();
        setCommentPics(picList, documentList);
        // For example, with no folders and documents [a.mp4], the container turns visible but
        // receives no rows, because videos are skipped in `setCommentDocument` and shown in the
        // grid instead.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Old rows are removed before adding new ones; without this, each rebind of a reused
            // row would append another copy of the attachments.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        UpLoadLocation location = vm.getLocation();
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
            // More-action appears only when the author's `contactId` equals the current user id.
            // `TextUtils.equals` also returns true when both ids are null.
            mIvMoreAction.setVisibility(TextUtils.equals(mGlobalEntity.getCurUserId(), vm.getUser().contactId) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates one folder row per entry without attaching it, then adds it to the container. Each
     * row's click passes the folder object captured for that iteration. A null list adds nothing.
     */
    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {
        if (folderList == null) {
            return;
        }
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String folderName = folder.originalFileName;

            View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = (TextView) view.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(folderName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFolderClick(folder);
                    }
                }
            });

            mLlOtherContentContainer.addView(view);
        }
    }

    /**
     * Adds one tinted row per document, with its name and a file-type icon chosen from the file
     * name. Entries that `FileUtil.isVideo` accepts are skipped because `setCommentPics` puts them
     * in the image grid.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs == null) {
            return;
        }
        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment postDoc = docs.get(i);
            String originalFileName = postDoc.originalFileName;
            if (!FileUtil.isVideo(originalFileName)) {// 视频不显示
                View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
                view.setBackgroundColor(getColor(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) view.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(originalFileName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(originalFileName));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(postDoc);
                        }
                    }
                });

                mLlOtherContentContainer.addView(view);
            }
        }
    }


    // Videos from the document list are shown in the image grid
    private void setCommentPics(List<PostAttachment> postAttText, List<PostAttachment> attachmentList) {

        // The picture list is copied, or replaced by an empty list when null, so that appending
        // videos below never changes the list held by the view model.
        postAttText = postAttText == null ? new ArrayList<PostAttachment>() : new ArrayList<>(postAttText);
        if (attachmentList != null) {
            for (int i = 0; i < attachmentList.size(); i++) {
                PostAttachment attachment = attachmentList.get(i);
                if (FileUtil.isVideo(attachment.originalFileName)) {
                    postAttText.add(attachment);
                }
            }
        }
        // For example, two pictures plus documents [a.pdf, b.mp4] give the grid three items, while
        // a.pdf is shown in the attachment container. With no pictures and no videos, the grid
        // stays hidden from the earlier reset in `bind`.
        if (postAttText != null && postAttText.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(postAttText);
        }
    }
}
