/*
 * Renders one comment of a task discussion into a reused row view and sends user taps on it to an
 * ActionListener. setViews runs for the row, then bind fills it from a DiscussionVM: author avatar
 * and name, formatted time, content with gif and link support, an optional source line, a reply-to
 * header, a location line and a more-action icon. Pictures and video documents share the
 * nine-grid, while folders and non-video documents are inflated as rows into a second container,
 * which bind empties before refilling. The visibility of the grid, reply header, location and
 * more-action icon is set on every bind, so a recycled row does not keep them from an earlier
 * comment.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.SelectableTextHelper;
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
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 任务详情评论列表item
 */

public class TaskCommentAdapterItem extends BaseAdapterItem<DiscussionVM> {

    /**
     * Callbacks that the hosting screen implements. Every call to them in this class is guarded by
     * a null check, so with a null listener the item still works and simply ignores taps.
     */
    public interface ActionListener {

        void onItemLongClick(int commentPosition, String content);

        void onAvatarClick(int commentPosition);

        void onFileClick(IPreviewModel filePath);

        void onFolderClick(PostAttachmentFolder attachmentFolder);

        void onImageClick(int commentPosition, ArrayList<? extends IPreviewModel> urlList);

        void onReplyClick(int commentPosition);

        void onMoreAction(int commentPosition);

        void onLocationClick(int commentPosition);

        void onViewReplyClick(int commentPosition);
    }

    private final ActionListener mActionListener;
    /**
     * Created per item in the constructor, and used only to read the current user id when deciding
     * whether the more-action icon shows.
     */
    private final GlobalEntity mGlobalEntity;
    /**
     * Updated on every bind and read by the long-click handlers at tap time, so they report the
     * row's latest position rather than the position captured when they were subscribed.
     */
    private int mPosition;

    /**
     * The view binder fills these view fields, so they must stay package-private for it to write
     * them.
     */
    TextView mTvUserName;

    TextView mTvTime;

    MyTextViewEx mTvCommentContent;

    NineGridLayout mNglCommentImages;

    LinearLayout mLlOtherContentContainer;

    TextView mTvSource;

    LinearLayout mItemViewComment;

    RoundedImageView mRivAvatar;

    ImageView mIvReply;

    ImageView mIvMoreAction;

    TextView mTvReplyUserName;

    LinearLayout mLlReply;

    DrawableBoundsTextView mTvLocation;

    ImageView mIvViewReply;

    LinearLayout mLlTitle;

    public TaskCommentAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
        mGlobalEntity = new GlobalEntity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment;
    }

    @Override
    public void setViews() {
        // The helper is constructed with the comment text view, and the instance is not kept in
        // any field.
        new SelectableTextHelper(mTvCommentContent);
        mItemViewComment.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void bind(List<DiscussionVM> list, final DiscussionVM data, final int position) {
        // Stored in a field because the long-click handlers below read it when tapped. The click
        // handlers instead capture the position argument of this bind call.
        mPosition = position;
        //长按
        RxViewUtil.longClicks(mView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onItemLongClick(mPosition, mTvCommentContent.getText().toString());
                }
            }
        });

        // The comment text gets its own long-click subscription, which makes the same callback
        // with the same text as a long press on the whole row.
        RxViewUtil.longClicks(mTvCommentContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onItemLongClick(mPosition, mTvCommentContent.getText().toString());
                }
            }
        });

        //点击事件
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onAvatarClick(position);
                }
            }
        });

        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(position);
                }
            }
        });

        // The grid listener is replaced on every bind. It passes the tapped picture's index and
        // the grid's own list through unchanged.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex,picList);
                }
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onMoreAction(position);
                }
            }
        });

        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onLocationClick(position);
                }
            }
        });

        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onViewReplyClick(position);
                }
            }
        });

        // With a null user, the avatar, its tag, the name and the content tag keep whatever an
        // earlier bind set, and the more-action icon is hidden further down.
        Contact user = data.getUser();
        if (user != null) {
            ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
            mRivAvatar.setTag(user.contactId);
            mTvUserName.setText(user.fullName);
            mTvCommentContent.setTag(user.contactId);
        }

        // The API timestamp is first parsed into a date, then turned into display text using the
        // avatar's context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(data.getCreateTime())));

        // The content is converted to a Spannable and then inserted through insertGif. The link
        // movement method set next makes the link spans in it respond to taps.
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(data.getContent(), mView.getContext()));

        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());

        // A null source clears the text, so a recycled row never shows an old source.
        if (data.getSource() != null) {
            // post_source_format receives the source as its only format argument.
            mTvSource.setText(String.format(getString(R.string.post_source_format), data.getSource()));
        } else {
            mTvSource.setText("");
        }

        // The reply header and the view-reply icon show only when the comment answers another
        // user, and that user's full name is filled in.
        if(data.getUserReplyTo() != null){
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(data.getUserReplyTo().fullName);
        }else{
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);

        }
        // Hidden first because setCommentPics only ever makes the grid visible, so the grid stays
        // hidden when there is nothing to show.
        mNglCommentImages.setVisibility(View.GONE);

        //重新绘制并布局名字区域
        mTvUserName.postInvalidate();
        // Names can change length between binds, so the name views, the reply header and the title
        // row are asked to measure again.
        mTvUserName.requestLayout();

        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();

        mLlReply.requestLayout();
        mLlTitle.requestLayout();

        List<PostAttachmentFolder> folderList = data.getFolderList();
        List<PostAttachment> documentList = data.getDocumentList();

        // The document list is passed in too so that video documents can join the grid.
        // setCommentDocument skips those same videos, so each file appears in only one place.
        setCommentPics(data.getPicList(), documentList);

        // Null and empty lists count alike here. While the container is hidden, its old child rows
        // stay in it until the next bind with attachments removes them.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Emptied before refilling because the row is reused, and addView would otherwise
            // stack the new rows after the old ones.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        //仅自己的评论显示更多操作
        mIvMoreAction.setVisibility(user != null && mGlobalEntity.getCurUserId().equals(user.contactId)
                ? View.VISIBLE : View.GONE);

        //签到
        UpLoadLocation location = data.getLocation();
        // The location name shows only when the comment has a location. Tapping it reports the
        // bound position through onLocationClick.
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * Adds one inflated row per folder, labelled with the folder's originalFileName, and a tap
     * hands that folder to onFolderClick. A null list adds nothing.
     */
    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {
        if (folderList == null) {
            return;
        }
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String originalFileName = folder.originalFileName;

            // Inflated with the container as parent but not attached, so the layout params come
            // from the container and the addView call below attaches it once.
            View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            ((TextView) view.findViewById(R.id.tv_folder_name)).setText(originalFileName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mActionListener != null){
                        mActionListener.onFolderClick(folder);
                    }
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

    /**
     * Adds one row per non-video document, with a gray background, the file name and an icon
     * chosen by file type. A tap passes the attachment to onFileClick, and a null list adds
     * nothing.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs == null) {
            return;
        }
        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment postDoc = docs.get(i);
            String originalFileName = postDoc.originalFileName;

            // 视频在九宫格中显示
            if (FileUtil.isVideo(originalFileName)) {
                continue;
            }
            View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            view.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvName = (TextView) view.findViewById(R.id.tv_doc_name);
            ImageView ivDoc = (ImageView) view.findViewById(R.id.iv_doc_icon);
            tvName.setText(originalFileName);
            ivDoc.setImageResource(FileUtil.getFileTypeImgRes(originalFileName));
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

    /**
     * Builds the grid's list in a new ArrayList, so the model's picList is never changed: pictures
     * come first, then each video from the document list in order. For example, two pictures plus
     * documents a.mp4 and b.pdf give a three-item grid, and b.pdf is left for the document rows.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documentList) {
        if (pics == null) {
            pics = new ArrayList<>();
        } else {
            pics = new ArrayList<>(pics);
        }
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                PostAttachment postDoc = documentList.get(i);
                String originalFileName = postDoc.originalFileName;

                if (FileUtil.isVideo(originalFileName)) {
                    // Added to a copy, so the model's own list does not grow on each bind.
                    pics.add(postDoc);
                }
            }
        }

        // The grid is made visible and filled only when the merged list has at least one item;
        // otherwise it stays hidden as bind left it.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);

            mNglCommentImages.setImagesData(pics);
        }
    }

}
