/*
 * One holder class serves every worksheet row kind. The adapter's view type, fixed at
 * construction, chooses both the branch in bind and which listener callback the origin line fires.
 * Clicks are wired once in the constructor and report getLayoutPosition, so the listener resolves
 * the item at click time rather than from the bound message. bind runs super.bind first, then sets
 * text colour, attachments, pictures and bottom bar on each branch, because holders are reused
 * across rows of different messages.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.graphics.Color;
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
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.ui.message.adapter.MessageWorksheetAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Binds worksheet messages by the adapter's view type: a deleted record, a comment on a record
 * (with or without attachments) from a user, or a notice of the worksheet itself. The origin line
 * names the worksheet and opens it.
 */
public class MessageWorksheetViewHolder extends MessageBaseViewHolder<MessageWorksheet> {

    /**
     * Extends the base listener with the worksheet row's own actions; every position passed is the
     * layout position of the clicked holder.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int index, ArrayList<? extends IPreviewModel> urls, int position);

        void onFileClick(MessageAttachment fileBean);

        /**
         * The worksheet of a notice.
         */
        void worksheetClick(int position);

        /**
         * The worksheet holding the commented record.
         */
        void worksheetClickInRow(int position);
    }

    /**
     * May be null; each click handler checks it and then does nothing.
     */
    private final ActionListener mActionListener;
    /**
     * One of the MessageWorksheetAdapter types. It is read both at click time and in bind, and it
     * never changes for a holder.
     */
    private final int mViewType;

    public MessageWorksheetViewHolder(ViewGroup parent, ActionListener actionListener, int viewType) {
        super(parent, actionListener);
        mActionListener = actionListener;
        mViewType = viewType;
        RxViewUtil.clicks(mIvComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener != null) {
                            mActionListener.onReplyClick(getLayoutPosition());
                        }
                    }
                });
        // The origin line goes to worksheetClick for TYPE_SYSTEM rows and to worksheetClickInRow
        // for every other type.
        RxViewUtil.clicks(mTvOrigin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener == null) {
                            return;
                        }
                        if (mViewType == MessageWorksheetAdapter.TYPE_SYSTEM) {
                            mActionListener.worksheetClick(getLayoutPosition());
                        } else {
                            mActionListener.worksheetClickInRow(getLayoutPosition());
                        }
                    }
                });
        // The listener receives the tapped index, the grid's whole picture list and the row
        // position, so it knows which image of this message was chosen among all of them.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList, getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(MessageWorksheet message) {
        super.bind(message);
        // Reset before the switch because TYPE_DELETE switches to another colour; without it, a
        // reused holder that last showed a deleted record would keep that colour for normal text.
        mTvContent.setTextColor(ResUtil.getColorRes(R.color.text_main));
        switch (mViewType) {
            // A deleted record shows only its sender and a fixed notice in a fixed colour; passing
            // null clears attachments and pictures, and the bottom bar is hidden.
            case MessageWorksheetAdapter.TYPE_DELETE:
                setFiles(null);
                setPics(null);
                mLlBottomContainer.setVisibility(View.GONE);
                setUser(message);
                mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
                mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
                break;
            // Both comment types share one branch. setFiles and setPics decide from the lists
            // themselves whether their areas show, so a TYPE_NORMAL row with empty lists still
            // ends with both hidden.
            case MessageWorksheetAdapter.TYPE_NORMAL:
            case MessageWorksheetAdapter.TYPE_NORMAL_ATTACHMENT:
                mLlBottomContainer.setVisibility(View.VISIBLE);
                setUser(message);
                mTvContent.setText(new MDStringFormatter(message.message).addEvent(true, mContext).format());
                setFiles(message.getFiles());
                setPics(message.getPics());
                setOrigin(message);
                break;
            // Any other type, TYPE_SYSTEM among them, is a notice from the worksheet itself: a
            // fixed title and icon instead of a user, no attachments and no bottom bar.
            default:
                setFiles(null);
                setPics(null);
                mLlBottomContainer.setVisibility(View.GONE);
                mTvTitle.setText(R.string.apk_message);
                displayAvatar(R.drawable.ic_worksheet);
                mTvContent.setText(new MDStringFormatter(message.message).addEvent(true, mContext).format());
                setOrigin(message);
                break;
        }
    }

    /**
     * Sets nothing when the message has no creator.
     */
    private void setUser(MessageWorksheet message) {
        if (message.create_user != null) {
            mTvTitle.setText(message.create_user.fullName);
            displayAvatar(message.create_user.avatar);
        }
    }

    /**
     * Formats the worksheet's united_name into the source string; this is the line whose click the
     * constructor routes by view type.
     */
    private void setOrigin(MessageWorksheet message) {
        mTvOrigin.setVisibility(View.VISIBLE);
        mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, message.united_name));
    }

    /**
     * Rebuilds the attachment list on each bind: removeAllViews clears the rows of a previous
     * message before one inflated row is added per attachment. Null and empty lists both hide the
     * container. Each row's click captures its own attachment, which is why the loop variable is
     * final.
     */
    private void setFiles(List<MessageAttachment> docs) {
        if (docs != null && docs.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            mLlOtherContainer.removeAllViews();
            for (final MessageAttachment entity : docs) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                view.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                ((TextView) view.findViewById(R.id.tv_doc_name)).setText(entity.original_file_name);
                ((ImageView) view.findViewById(R.id.iv_doc_icon)).setImageResource(FileUtil.getFileTypeImgRes(entity.original_file_name));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(entity);
                        }
                    }
                });
                mLlOtherContainer.addView(view);
            }
        } else {
            mLlOtherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The grid takes the list as given; null or empty hides it.
     */
    private void setPics(List<MessageAttachment> pics) {
        if (pics != null && pics.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }
}
