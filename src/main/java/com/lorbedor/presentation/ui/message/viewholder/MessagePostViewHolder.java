/*
 * Renders a post-related inbox message into the row views inherited from MessageBaseViewHolder and
 * passes reply, image, file and link taps to an ActionListener. The constructor wires the click
 * sources once, and bind is then called for each message. bind first resets the bottom bar, the
 * quoted-origin text and the attachment container, then fills the title, avatar, content and
 * attachments according to inboxType. setPics feeds the nine-grid image layout, while setDocs,
 * setLink and setVote all share mLlOtherContainer. Because setLink and setVote clear that
 * container whenever they have data, a vote replaces a link, and either one replaces the document
 * rows.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessagePostViewHolder extends MessageBaseViewHolder<MessagePost> {

    /**
     * Adds post-specific callbacks to the base listener. Each position argument comes from
     * getLayoutPosition at the moment of the tap, so it reflects the row as currently laid out.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {

        void onReplyClick(int position);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position);

        void onFileClick(PostAttachment entity);

        void onLinkClick(PostLink postLink);
    }

    /**
     * Kept as the narrowed interface type so the handlers can call the post-specific callbacks. It
     * may be null, and every use checks for that first.
     */
    private final ActionListener mActionListener;

    public MessagePostViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        mActionListener = actionListener;
        // The reply icon reports the row position read when it is tapped, not at construction, so
        // a recycled holder reports the row it currently shows.
        RxViewUtil.clicks(mIvComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener != null) {
                            mActionListener.onReplyClick(getLayoutPosition());
                        }
                    }
                });
        // Forwards the tapped image index and the grid's picture list, and adds this row's
        // position.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Every bind hides the quoted-origin text and the attachment container first, so nothing from
     * a previously bound message lingers in a recycled holder; the helpers below only turn those
     * views back on when they have data. inboxType 5 and 6 show the post itself, 7 and 8 show
     * another user's reply with a quote naming the quoted author, and 9 shows a reply whose quote
     * uses the reader-side templates without an author name. Any other value leaves the switch
     * without setting the title, content or attachments.
     */
    @Override
    public void bind(final MessagePost messagePost) {
        super.bind(messagePost);
        mLlBottomContainer.setVisibility(View.VISIBLE);
        mTvOriginContent.setVisibility(View.GONE);
        mLlOtherContainer.setVisibility(View.GONE);
        switch (messagePost.inboxType) {
            case 5:
            case 6:
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.post.user.fullName);
                displayAvatar(messagePost.post.user.avatar);
                // The content is formatted with addEvent(true, mContext), and the resulting
                // spannable is handed to insertGif rather than setText.
                Spannable formattedStr = new MDStringFormatter(messagePost.post.content)
                        .addEvent(true, mContext)
                        .format();
                mTvContent.insertGif(formattedStr);
                // The helpers run in the order pics, docs, link, vote. Since setLink and setVote
                // empty mLlOtherContainer when they have data, only the last non-empty one of
                // docs, link or vote stays visible.
                setPics(messagePost.post.postDetails.getPicAndVideoAttachment());
                setDocs(messagePost.post.postDetails.docs);
                setLink(messagePost.post.postDetails.postLink);
                setVote(messagePost.post.postDetails.postVote);
                break;
            case 7:
            case 8:
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.replyment.mCreateUser.fullName);
                displayAvatar(messagePost.replyment.mCreateUser.avatar);
                formattedStr = new MDStringFormatter(messagePost.replyment.mCommentMessage)
                        .addEvent(true, mContext)
                        .format();
                mTvContent.insertGif(formattedStr);
                // handleVideoPics() is called separately for the images and for the documents, and
                // both lists are read from mAttachments on its result.
                setPics(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentImg);
                setDocs(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentDoc);
                mTvOriginContent.setVisibility(View.VISIBLE);
                // An empty mReplyId means the reply targets the post, so the quote shows the post
                // author and the post content. Otherwise it shows the replied-to comment and that
                // comment's author. The quoted text is formatted without addEvent.
                if (TextUtils.isEmpty(messagePost.replyment.mReplyId)) {//引用帖子
                    mTvOriginContent.setText(mContext.getString(R.string.reply_other_post_template,
                            messagePost.post.user.fullName,
                            new MDStringFormatter(messagePost.post.content).format()));
                } else {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_other_comment_template,
                            messagePost.replyment.mReplyUser.fullName,
                            new MDStringFormatter(messagePost.replyment.mReplyMessage).format()));
                }
                break;
            case 9:
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.replyment.mCreateUser.fullName);
                displayAvatar(messagePost.replyment.mCreateUser.avatar);
                formattedStr = new MDStringFormatter(messagePost.replyment.mCommentMessage)
                        .addEvent(true, mContext)
                        .format();
                mTvContent.insertGif(formattedStr);
                setPics(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentImg);
                setDocs(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentDoc);
                mTvOriginContent.setVisibility(View.VISIBLE);
                // Same choice as in cases 7 and 8, but these templates take only the quoted text
                // and no author name.
                if (TextUtils.isEmpty(messagePost.replyment.mReplyId)) {//引用帖子
                    mTvOriginContent.setText(mContext.getString(R.string.reply_my_post_template,
                            new MDStringFormatter(messagePost.post.content).format()));
                } else {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_my_comment_template,
                            new MDStringFormatter(messagePost.replyment.mReplyMessage).format()));
                }
                break;
        }
    }

    /**
     * Shows the grid only for a non-null, non-empty list. Otherwise it hides the grid, which also
     * clears images left from a recycled row.
     */
    private void setPics(List<PostAttachment> pics){
        if (pics != null && pics.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds one row per document. On a null or empty list it does nothing and relies on bind
     * having already hidden the container. FileUtil picks each row's icon from the file name.
     */
    private void setDocs(List<PostAttachment> docs) {
        if (!CollectionUtil.isEmpty(docs)) {
            mLlOtherContainer.removeAllViews();
            mLlOtherContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < docs.size(); i++) {
                // Declared final so each row's click listener captures its own attachment.
                final PostAttachment entity = docs.get(i);
                String fileName = entity.fileName;
                View view = LayoutInflater.from(mContext).
                        inflate(R.layout.item_post_document, mLlOtherContainer, false);
                view.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) view.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(fileName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null){
                            mActionListener.onFileClick(entity);
                        }
                    }
                });
                mLlOtherContainer.addView(view);
            }
        }
    }

    private void setLink(final PostLink postLink){
        // The link card appears only when a link exists and its URL is non-empty. When it does,
        // any document rows already in the container are removed.
        boolean isShowLink = postLink != null && !TextUtils.isEmpty(postLink.linkUrl) ? true : false;
        if (isShowLink) {
            mLlOtherContainer.removeAllViews();
            mLlOtherContainer.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(mContext).
                    inflate(R.layout.item_post_message_link_vote, mLlOtherContainer, false);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle.setText(postLink.linkTitle);
            // Without a thumbnail URL a bundled link icon is shown; otherwise the thumbnail is
            // loaded at 256 by 256.
            if (TextUtils.isEmpty(postLink.thumbImgUrl)) {
                ivIcon.setImageResource(R.drawable.btn_knowledge_link_white);
            } else {
                ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivIcon, 256, 256);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null){
                        mActionListener.onLinkClick(postLink);
                    }
                }
            });
            mLlOtherContainer.addView(view);
        }
    }

    private void setVote(PostVote postVote){
        // Shown only when the vote has at least one option. It reuses the link card layout with a
        // fixed title and icon, and gets no click handler.
        boolean isShowVote = postVote != null && !CollectionUtil.isEmpty(postVote.options) ? true : false;
        if (isShowVote) {
            mLlOtherContainer.removeAllViews();
            mLlOtherContainer.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(mContext).
                    inflate(R.layout.item_post_message_link_vote, mLlOtherContainer, false);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle.setText(R.string.vote);
            ivIcon.setImageResource(R.drawable.btn_vote_white);
            mLlOtherContainer.addView(view);
        }
    }
}
