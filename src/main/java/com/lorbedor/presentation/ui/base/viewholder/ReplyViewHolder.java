/*
 * Comment row in a RecyclerView list. The constructor looks up the child views once and wires the
 * click, long-click, image-preview and view-reply handlers, then bind fills the row from an IReply
 * each time the holder is reused. Clicks go to a ReplyActionListener set after construction,
 * passed as the holder or its layout position at click time, so no reply object is stored. Video
 * documents join the pictures in the nine-grid, while folders and other documents become rows in
 * the content container.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCommentAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Chooses the background of document rows in setCommentDocument: grey when true, white
     * otherwise; only rows built by later bind calls are affected.
     */
    private boolean isTaskComment = false;
    public Context mContext;
    private ReplyActionListener mActionListener;
    public RoundedImageView mRivAvatar;
    public TextView mTvUserName;
    public TextView mTvTime;
    public MyTextViewEx mTvCommentContent;
    public NineGridLayout mNglCommentImages;
    public LinearLayout mLlContentContainer;
    public TextView mTvSource;
    public ImageView mIvReply;
    public View divider;
    public ImageView mIvmoreAction;
    private final DrawableBoundsTextView mTvLocation;
    private LinearLayout mLlTitle;

    /**
     * typeFrom and sourceId come from the creator; the image preview listener uses the constructor
     * arguments with the same values.
     */
    private final int mTypeFrom;
    private final String mSourceId;
    /**
     * Supplies the current user's id, which bind compares with each reply's author.
     */
    private final GlobalEntity mGlobalEntity;

    private TextView mTvReplyUserName;
    private View mLlReply;
    private ImageView mIvViewReply;
    private ScheduleCommentAdapter.OnFolderClickListener mOnFolderClickListener;

    public ReplyViewHolder(View itemView, final int typeFrom, final String sourceId) {
        super(itemView);
        mContext = itemView.getContext();

        mTypeFrom = typeFrom;
        mSourceId = sourceId;

        mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        mTvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvCommentContent = (MyTextViewEx) itemView.findViewById(R.id.tv_comment_content);
        mNglCommentImages = (NineGridLayout) itemView.findViewById(R.id.ngl_comment_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mIvReply = (ImageView) itemView.findViewById(R.id.iv_reply);
        divider = itemView.findViewById(R.id.divider);
        mIvmoreAction = (ImageView) itemView.findViewById(R.id.iv_more_action);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);
        mLlTitle = (LinearLayout) itemView.findViewById(R.id.ll_title);
        // findViewById returns null for an id that is absent from the layout, so these fields can
        // end up null.
        try {
            mTvReplyUserName = (TextView) itemView.findViewById(R.id.tv_reply_user_name);
            mLlReply = itemView.findViewById(R.id.ll_reply);
            mIvViewReply = (ImageView) itemView.findViewById(R.id.iv_view_reply);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The helper is not kept; only what its constructor does to the comment text view is
        // needed.
        new SelectableTextHelper(mTvCommentContent);

        // Row, avatar, text and location all route to onClick and onLongClick below, which
        // dispatch on the view id.
        mRivAvatar.setOnClickListener(this);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        mTvCommentContent.setOnLongClickListener(this);

        // A tapped grid image opens a preview of the whole picture list at the tapped index,
        // tagged with typeFrom and sourceId.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex, typeFrom, sourceId, "");
            }
        });

        mGlobalEntity = new GlobalEntity();

        mTvLocation.setOnClickListener(this);

        // Subscribed once per holder; the layout position is read at click time, so it is still
        // right after rebinding or row moves.
        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onViewReplyClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Writes every view, including ones hidden for the previous reply, because the holder is
     * recycled across different replies.
     */
    public void bind(IReply reply) {
        Contact user = reply.getUser();
        // The author's contact id is stored as a tag on the row, the avatar and the text; onClick
        // reads the avatar's tag to open the contact page.
        itemView.setTag(user.contactId);

        ImageLoader.displayAvatar(mContext, user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);

        mTvUserName.setText(user.fullName);
        // The API time string is parsed to a Date first, then formatted for display.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(reply.getCreateTime())));

        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(reply.getContent(), mContext));

        // The reply-to header and its view-reply button appear only when the reply targets another
        // user.
        if (reply.getUserReplyTo() != null) {
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(reply.getUserReplyTo().fullName);
        } else {
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }
        // Asks for a redraw and relayout of the name views and their containers after their text
        // and visibility changed.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();

        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);

        // When the source is null the text is cleared, so recycled rows never show an old
        // source.
        if (reply.getSource() != null)
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), reply.getSource()));
        else
            mTvSource.setText("");
        // A fresh listener is set on each bind; it reads the layout position when tapped, not the
        // position at bind time.
        mIvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onReply(ReplyViewHolder.this, getLayoutPosition());
                }
            }
        });

        // Hidden first; setCommentPics shows it again only if there is at least one picture or
        // video.
        mNglCommentImages.setVisibility(View.GONE);
        List<PostAttachmentFolder> folderList = reply.getFolderList();
        List<PostAttachment> documentList = reply.getDocumentList();
        setCommentPics(reply.getPicList(), documentList);
        // Example: one folder and one video document give a visible container holding only the
        // folder row, because setCommentDocument skips the video that setCommentPics already put
        // in the grid. removeAllViews drops rows left over from the previous bind.
        if (CollectionUtil.isEmpty(folderList)
                && CollectionUtil.isEmpty(documentList)) {
            mLlContentContainer.setVisibility(View.GONE);
        } else {
            mLlContentContainer.setVisibility(View.VISIBLE);
            mLlContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        // The more-action button is shown only when the current user wrote this reply.
        mIvmoreAction.setVisibility(mGlobalEntity.getCurUserId().equals(reply.getUser().contactId) ? View.VISIBLE : View.GONE);
        mIvmoreAction.setOnClickListener(this);

        // The location line is hidden when the reply has no location; otherwise it shows the
        // location name.
        UpLoadLocation location = reply.getLocation();
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * Adds one row per folder to a container the caller has already cleared; a null list adds
     * nothing.
     */
    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {
        if (folderList == null) {
            return;
        }

        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String originalFileName = folder.originalFileName;
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);
            TextView tvName = (TextView) view.findViewById(R.id.tv_folder_name);
            tvName.setText(originalFileName);
            // The folder listener is read at click time, so one set after bind still applies;
            // without it the folder opens in the default preview.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFolderClickListener != null) {
                        mOnFolderClickListener.onFolderClick(folder);
                    } else {
                        PreviewUtil.previewFolder(mContext, folder);
                    }
                }
            });
            mLlContentContainer.addView(view);
        }
    }

    /**
     * Adds a row for each non-video document, with an icon picked from the file name; videos are
     * skipped here because setCommentPics shows them in the grid.
     */
    private void setCommentDocument(final List<PostAttachment> docs) {
        if (docs == null) {
            return;
        }

        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment postDoc = docs.get(i);
            String originalFileName = postDoc.originalFileName;
            if (FileUtil.isVideo(originalFileName)) {
                continue;
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);
            // Grey for task comments, white otherwise, as set through setTaskComment before bind.
            if (isTaskComment) {
                view.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
            } else {
                view.setBackgroundColor(ResUtil.getColorRes(R.color.white));
            }
            TextView tvName = (TextView) view.findViewById(R.id.tv_doc_name);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
            tvName.setText(originalFileName);
            ivIcon.setImageResource(FileUtil.getFileTypeImgRes(originalFileName));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(mContext, postDoc);
                }
            });
            mLlContentContainer.addView(view);
        }
    }

    /**
     * Appends video documents to a copy of the picture list; with no
     * pictures and no videos the grid stays hidden.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documentList) {
        // The list is copied so that adding videos never changes the reply's own picture list; a
        // null list becomes an empty one.
        if (pics == null) {
            pics = new ArrayList<>();
        } else {
            pics = new ArrayList<>(pics);
        }

        //有视频的数据
        if (documentList != null) {
            // Example: pictures [a.jpg] and documents [b.pdf, c.mp4] give grid data [a.jpg, c.mp4]
            // when FileUtil.isVideo accepts c.mp4.
            for (int i = 0; i < documentList.size(); i++) {
                PostAttachment attachment = documentList.get(i);
                if (FileUtil.isVideo(attachment.originalFileName)) {
                    pics.add(attachment);
                }
            }
        }
        // Nothing is hidden here when the list is empty; bind has already hidden the grid.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    /**
     * Returns false, so the long click is not consumed; the listener receives the holder, not a
     * position.
     */
    @Override
    public boolean onLongClick(View view) {
        if (mActionListener != null)
            mActionListener.onItemLongClick(this);
        return false;
    }

    @Override
    public void onClick(View view) {
        // The row matches only if its layout id is item_view_comment; an avatar with an empty tag
        // opens nothing.
        switch (view.getId()) {
            case R.id.riv_avatar:
                String accountId = (String) view.getTag();
                if (!TextUtils.isEmpty(accountId))
                    Bundler.contactDetailActivity(accountId).start(mContext);
                break;
            case R.id.item_view_comment:
                if (mActionListener != null)
                    mActionListener.onItemClick(this);
                break;
            case R.id.iv_more_action:
                if (mActionListener != null)
                    mActionListener.onMoreAction(this);
                break;
            case R.id.tv_location:
                if (mActionListener != null) {
                    mActionListener.onLocationClicked(this);
                }
                break;
        }
    }

    /**
     * May be set after construction; every call to the listener checks for null, so an unset
     * listener makes those clicks do nothing.
     */
    public void setActionListener(ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Row action callbacks: most receive the holder, onReply adds the layout position, and
     * onViewReplyClick gets only the position.
     */
    public interface ReplyActionListener {

        void onItemClick(ReplyViewHolder replyViewHolder);

        void onItemLongClick(ReplyViewHolder replyViewHolder);

        void onMoreAction(ReplyViewHolder replyViewHolder);

        void onReply(ReplyViewHolder replyViewHolder, int position);

        void onLocationClicked(ReplyViewHolder replyViewHolder);

        void onViewReplyClick(int position);
    }

    /**
     * Read in setCommentDocument, so it must be set before bind to take effect.
     */
    public void setTaskComment(boolean taskComment) {
        isTaskComment = taskComment;
    }

    /**
     * When set, folder clicks go here instead of the default folder preview.
     */
    public void setOnFolderClickListener(ScheduleCommentAdapter.OnFolderClickListener onFolderClickListener) {
        mOnFolderClickListener = onFolderClickListener;
    }
}
