/*
 * Binds MessageExamine items. inboxType picks one of three avatar and title pairs. The message is
 * formatted by MDStringFormatter, and the first occurrence of HIGHLIGHT_KEY_WORDS is recoloured
 * before the result becomes the content text.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageExamine;

public class MessageExamineViewHolder extends MessageBaseViewHolder<MessageExamine> {

    private static final String HIGHLIGHT_KEY_WORDS = "查看详情";

    public MessageExamineViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
    }

    @Override
    public void bind(MessageExamine messageExamine) {
        super.bind(messageExamine);

        // Values 18 to 20, 22 to 24 and 32 each select a pair; any other inboxType leaves the
        // avatar and title untouched by this bind.
        switch (messageExamine.inboxType) {
            case 18:
            case 19:
            case 20:
                displayAvatar(R.drawable.ic_message_examine_message);
                mTvTitle.setText(R.string.approval_message);
                break;
            case 22:
            case 23:
            case 24:
                displayAvatar(R.drawable.ic_message_checking_in_message);
                mTvTitle.setText(R.string.attendance_message);
                break;
            case 32:
                displayAvatar(R.drawable.ic_message_hr);
                mTvTitle.setText(R.string.hr_message);
                break;
        }

        Spannable spannable = new MDStringFormatter(messageExamine.message).addEvent(true, mContext).format();
        // Searched in the formatted text rather than the raw message, so the index lines up with
        // the spannable that the span is set on.
        int kwStartIndex = spannable.toString().indexOf(HIGHLIGHT_KEY_WORDS);
        if (kwStartIndex != -1) {
            // Only the first match is coloured; EXCLUSIVE_EXCLUSIVE keeps text later inserted at
            // either edge of the range uncoloured.
            spannable.setSpan(new ForegroundColorSpan(0xff1f8ee7), kwStartIndex,
                    kwStartIndex + HIGHLIGHT_KEY_WORDS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTvContent.setText(spannable);
    }
}
