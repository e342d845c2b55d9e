/*
 * Renders schedule-related inbox messages into the shared row views and passes reply, image and
 * attachment taps to an ActionListener wired once in the constructor. bind branches first on
 * isDelete: a deleted message gets a grey notice and hidden attachment areas. Otherwise the
 * content colour is reset and bind switches on inboxType. Type 3 is a schedule notice with a fixed
 * avatar and title and a highlighted key phrase, while types 26 to 28 show the creator, the text,
 * files, pictures and a source line built from unitedName. setFiles and setPics each show their
 * own view only for a non-empty list and hide it otherwise.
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
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageScheduleViewHolder extends MessageBaseViewHolder<MessageSchedule> {

    /**
     * Same callback shape as the other message holders, except that file taps carry a
     * MessageAttachment.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position);

        void onFileClick(MessageAttachment entity);
    }

    /**
     * May be null; every use checks for that before calling it.
     */
    private final ActionListener mActionListener;

    public MessageScheduleViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        mActionListener = actionListener;
        // Wired once per holder. The position is read when the icon is tapped, so a recycled
        // holder reports its current row.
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
     * The text colour is set in both branches because a recycled holder may still be grey from a
     * deleted message. inboxType values other than 3 and 26 to 28 leave the title and content
     * untouched.
     */
    @Override
    public void bind(MessageSchedule messageSystem) {
        super.bind(messageSystem);
        if (messageSystem.isDelete) {
            mNglImages.setVisibility(View.GONE);
            mLlOtherContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);
            mTvTitle.setText(messageSystem.create_user.fullName);
            displayAvatar(messageSystem.create_user.avatar);

            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            mTvContent.setTextColor(ResUtil.getColorRes(R.color.text_main));
            switch (messageSystem.inboxType) {
                case 3://日程消息

                    mNglImages.setVisibility(View.GONE);
                    mLlOtherContainer.setVisibility(View.GONE);
                    mLlBottomContainer.setVisibility(View.GONE);
                    displayAvatar(R.drawable.ic_message_schedule);
                    mTvTitle.setText(R.string.schedule_message);
                    // When msg is empty, mTvContent is not set in this branch.
                    if (!TextUtils.isEmpty(messageSystem.msg)) {
                        Spannable spannable = new MDStringFormatter(messageSystem.msg).addEvent(true, mContext).format();
                        // Looks for the first occurrence of HIGHLIGHT_KEY_WORDS in the formatted
                        // text, not in the raw msg, so the index matches the spannable. For
                        // example, if the 12-character phrase starts at index 10, the colour
                        // covers indices 10 to 22.
                        int scheduleStartIndex = spannable.toString().indexOf(HIGHLIGHT_KEY_WORDS);
                        if (scheduleStartIndex != -1) {
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                            // inserted at either edge of the phrase.
                            spannable.setSpan(new ForegroundColorSpan(0xFF1F8EE7), scheduleStartIndex, scheduleStartIndex+ HIGHLIGHT_KEY_WORDS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mTvContent.setText(spannable);
                    }
                    break;
                case 26:
                case 27:
                case 28:
                    mLlBottomContainer.setVisibility(View.VISIBLE);
                    mTvTitle.setText(messageSystem.create_user.fullName);
                    displayAvatar(messageSystem.create_user.avatar);
                    mTvContent.setText(new MDStringFormatter(messageSystem.msg)
                            .addEvent(true, mContext)
                            .format());
                    // Files and pictures are handled independently, and each helper shows or hides
                    // its own view.
                    setFiles(messageSystem.getFiles());
                    setPics(messageSystem.getPics());
                    mTvOrigin.setVisibility(View.VISIBLE);
                    // The source line is made visible here only, in this branch.
                    mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, messageSystem.unitedName));
                    break;
            }
        }
    }

    /**
     * Clears and rebuilds one row per attachment. On a null or empty list it hides the container,
     * so rows from a recycled message do not remain.
     */
    private void setFiles(List<MessageAttachment> docs) {
        if (docs != null && docs.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            mLlOtherContainer.removeAllViews();
            for (int i = 0; i < docs.size(); i++) {
                // Declared final so each row's click listener captures its own attachment.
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

    /**
     * The type-3 highlight applies only when this exact text appears in the formatted message.
     */
    private static final String HIGHLIGHT_KEY_WORDS = "请点击这里前往查看/确认";
}
