/*
 * Renders task-related inbox messages into the shared row views and passes reply, image and
 * attachment taps to an ActionListener wired once in the constructor. bind first checks is_delete,
 * then switches on inboxType. Types 11, 12, 15 and 16 show the creator, the text, files, pictures
 * and a source line from united_name. Types 4 and 14 are task notices with a fixed title and
 * avatar, in which the event name from getEventInfo is coloured. setFiles and setPics show or hide
 * their views depending on whether the list is empty.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageTaskViewHolder extends MessageBaseViewHolder<MessageTask> {

    /**
     * File taps carry a MessageAttachment; image and reply taps also carry the row position.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position);

        void onFileClick(MessageAttachment entity);
    }

    /**
     * May be null; each use checks for that first.
     */
    private final ActionListener mActionListener;

    public MessageTaskViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        mActionListener = actionListener;
        // The position is read at tap time, so a recycled holder reports its current row.
        RxViewUtil.clicks(mIvComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener != null) {
                            mActionListener.onReplyClick(getLayoutPosition());
                        }
                    }
                });
        // Forwards the tapped index and the picture list with the row position.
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
     * inboxType values outside the listed cases leave the title, content and attachments as they
     * were.
     */
    @Override
    public void bind(MessageTask messageTask) {
        super.bind(messageTask);
        // Deleted tasks hide all attachment areas and show a grey notice. Other branches restore
        // the default content colour.
        if (messageTask.is_delete) {
            mNglImages.setVisibility(View.GONE);
            mLlOtherContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);
            mTvTitle.setText(messageTask.create_user.fullName);
            displayAvatar(messageTask.create_user.avatar);

            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            mTvContent.setTextColor(ResUtil.getColorRes(R.color.text_main));
            switch (messageTask.inboxType) {
                case 11:
                case 12:
                case 15:
                case 16:
                    mLlBottomContainer.setVisibility(View.VISIBLE);
                    mTvTitle.setText(messageTask.create_user.fullName);
                    displayAvatar(messageTask.create_user.avatar);
                    // In these types the text is formatted with events, and no extra highlight is
                    // added.
                    mTvContent.setText(new MDStringFormatter(messageTask.msg).addEvent(true, mContext).format());
                    setFiles(messageTask.getFiles());
                    setPics(messageTask.getPics());
                    mTvOrigin.setVisibility(View.VISIBLE);
                    mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, messageTask.united_name));
                    break;
                case 4:
                case 14:
                    mNglImages.setVisibility(View.GONE);
                    mLlOtherContainer.setVisibility(View.GONE);
                    mLlBottomContainer.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.task_message);
                    displayAvatar(R.drawable.ic_message_task);
                    Spannable formattedStr = new MDStringFormatter(messageTask.msg)
                            .addEvent(true, mContext)
                            .format();
                    // Same rule as the system holder: the array must have two entries with a
                    // non-empty second one. The search runs on the formatted text, so the index
                    // matches the spannable. For example, a second entry of "Design review" found
                    // at index 6 colours indices 6 to 19.
                    String[] eventInfo = messageTask.getEventInfo();
                    if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                        int scheduleStartIndex = formattedStr.toString().indexOf(eventInfo[1]);
                        if (scheduleStartIndex != -1) {
                            formattedStr.setSpan(new ForegroundColorSpan(0xFF1F8EE7), scheduleStartIndex, scheduleStartIndex + eventInfo[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    mTvContent.setText(formattedStr);
                    break;
            }
        }
    }

    /**
     * Clears and rebuilds one row per attachment on each bind. On a null or empty list it hides
     * the container, so rows from a recycled message do not remain.
     */
    private void setFiles(List<MessageAttachment> docs) {
        if (docs != null && docs.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            mLlOtherContainer.removeAllViews();
            for (int i = 0; i < docs.size(); i++) {
                // Declared final so each row's listener captures its own attachment.
                final MessageAttachment entity = docs.get(i);
                String original_file_name = entity.original_file_name;
                View view = LayoutInflater.from(mContext).
                        inflate(R.layout.item_post_document, mLlOtherContainer, false);
                view.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) view.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(original_file_name);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(original_file_name));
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
     * Shows the grid only for a non-null, non-empty list and hides it otherwise.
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
