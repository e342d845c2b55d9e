package com.lorbedor.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.app.utils.model.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the server's marked-up text (posts, comments, logs, field values) into display text:
 * "[aid]id|name[/aid]" and "[gid]id|name[/gid]" become "@name", "!!!id|name!!!" (a post's share
 * group) becomes "name", "[all]atAll[/all]" and "user:isCommentAtAll" (everyone, the post's
 * participants) become their labels; these and web addresses are coloured, and with events on, addresses open on tap.
 */
public class MDStringFormatter {

    static final int LINK_COLOR = Color.parseColor("#2196F3");

    private static final Pattern TAG = Pattern.compile(
            "\\[aid\\](.*?)\\[/aid\\]|\\[gid\\](.*?)\\[/gid\\]|!!!(.*?)!!!|\\[all\\]atAll\\[/all\\]|user:isCommentAtAll");
    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+",
            Pattern.CASE_INSENSITIVE);

    private final CharSequence mSource;
    private boolean mAddEvent;
    private Context mContext;
    private int mMaxLength = -1;
    private boolean mColorRange;
    private String mRangeColor;

    public MDStringFormatter(CharSequence source) {
        mSource = source == null ? "" : source;
    }

    /**
     * With {@code addEvent} on, web addresses open in the app's browser when tapped.
     */
    public MDStringFormatter addEvent(boolean addEvent, Context context) {
        mAddEvent = addEvent && context != null;
        mContext = context;
        return this;
    }

    /**
     * Cuts the displayed text to {@code maxLength} characters followed by "...".
     */
    public MDStringFormatter subLength(int maxLength) {
        mMaxLength = maxLength;
        return this;
    }

    /**
     * Colours a post's share range (the text before its first ":\n") in {@code color}, or the link
     * colour when null.
     */
    public MDStringFormatter formatTrendRange(boolean colorRange, String color) {
        mColorRange = colorRange;
        mRangeColor = color;
        return this;
    }

    public Spannable format() {
        return build(true);
    }

    public Spannable formatNoColor() {
        return build(false);
    }

    @Override
    public String toString() {
        return build(false).toString();
    }

    private static String nameOf(String idAndName) {
        int bar = idAndName.indexOf('|');
        return bar >= 0 ? idAndName.substring(bar + 1) : idAndName;
    }

    private Spannable build(boolean color) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher matcher = TAG.matcher(mSource);
        int last = 0;
        while (matcher.find()) {
            out.append(mSource.subSequence(last, matcher.start()));
            String shown;
            if (matcher.group(1) != null) {
                shown = "@" + nameOf(matcher.group(1));
            } else if (matcher.group(2) != null) {
                shown = "@" + nameOf(matcher.group(2));
            } else if (matcher.group(3) != null) {
                shown = nameOf(matcher.group(3));
            } else if (matcher.group().startsWith("user:")) {
                shown = "@动态参与者";
            } else {
                shown = "@全体成员";
            }
            int start = out.length();
            out.append(shown);
            if (color) {
                out.setSpan(new ForegroundColorSpan(LINK_COLOR), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = matcher.end();
        }
        out.append(mSource.subSequence(last, mSource.length()));

        if (mMaxLength >= 0 && out.length() > mMaxLength) {
            out.delete(mMaxLength, out.length());
            out.append("...");
        }

        Matcher url = URL.matcher(out.toString());
        while (url.find()) {
            if (color) {
                out.setSpan(new ForegroundColorSpan(LINK_COLOR), url.start(), url.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mAddEvent) {
                String address = url.group();
                if (!address.toLowerCase().startsWith("http")) {
                    address = "http://" + address;
                }
                out.setSpan(new URLSpan(address, mContext), url.start(), url.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (mColorRange && color) {
            int end = out.toString().indexOf(":\n");
            if (end > 0) {
                int rangeColor = mRangeColor == null ? LINK_COLOR : Color.parseColor(mRangeColor);
                out.setSpan(new ForegroundColorSpan(rangeColor), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }
}
