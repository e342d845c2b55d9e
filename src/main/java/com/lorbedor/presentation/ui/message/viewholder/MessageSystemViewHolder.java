/*
 * Renders system inbox messages with a fixed system avatar and title. When the message text
 * contains a particular host marker, the text is treated as HTML: the first href value becomes the
 * target URL, the tags are stripped, and a fixed four-character prompt in the visible text becomes
 * a coloured, tappable span that opens that URL in a web view. Any other message is formatted with
 * MDStringFormatter, and the event name from getEventInfo is coloured.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.message.MessageSystem;

import in.workarounds.bundler.Bundler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSystemViewHolder extends MessageBaseViewHolder<MessageSystem> {

    /**
     * Takes only the base listener; this holder adds no click callbacks of its own.
     */
    public MessageSystemViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
    }

    @Override
    public void bind(MessageSystem messageSystem) {
        super.bind(messageSystem);
        displayAvatar(R.drawable.ic_message_system);
        mTvTitle.setText(R.string.system_message);
        // A final StringBuilder lets the anonymous ClickableSpan read the URL found below. If no
        // href matches, it stays empty.
        final StringBuilder url = new StringBuilder();
        if (messageSystem.message.contains("oa.office-portal.example")) {
            // The non-greedy group stops at the first closing quote, and only the first match is
            // used, so the first of several links wins.
            Pattern p = Pattern.compile("href=\"(.*?)\"");
            Matcher m = p.matcher(messageSystem.message);
            if (m.find()) {
                url.append(m.group(1));
            }
            // fromHtml removes the markup, so the indices found next refer to the visible text,
            // not to the raw HTML.
            String spannedStr = Html.fromHtml(messageSystem.message).toString();
            int hrefStartIndex = spannedStr.indexOf("点击查看");
            // 4 is the length of the searched prompt, so the span covers exactly that prompt. If
            // indexOf returned -1, no span is set.
            int hrefEndIndex = hrefStartIndex + 4;
            SpannableString spannableString = new SpannableString(spannedStr);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The URL is read from the builder when the span is tapped.
                    Bundler.webViewActivity(url.toString(), getClass(), null).start(mContext);
                }
            };
            if (hrefStartIndex != -1) {
                spannableString.setSpan(clickableSpan, hrefStartIndex, hrefEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), hrefStartIndex, hrefEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvContent.setText(spannableString);
        } else {
            // The colour is added only when getEventInfo returns exactly two entries and the
            // second one is non-empty, and it covers only the first occurrence. For example,
            // formatted text "Reminder: Weekly sync" with eventInfo[1] set to "Weekly sync" is
            // coloured from index 10 to 21.
            Spannable spannable = new MDStringFormatter(messageSystem.message).addEvent(true, mContext).format();
            String[] eventInfo = messageSystem.getEventInfo();
            if(eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                int scheduleStartIndex = spannable.toString().indexOf(eventInfo[1]);
                if (scheduleStartIndex != -1) {
                    spannable.setSpan(new ForegroundColorSpan(0xFF1F8EE7), scheduleStartIndex, scheduleStartIndex + eventInfo[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTvContent.setText(spannable);
        }
    }
}
