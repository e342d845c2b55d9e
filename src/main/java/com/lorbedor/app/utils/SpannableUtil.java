/*
 * Builds styled Spannable text for posts, replies and plain content by assembling a string and
 * passing it through MDStringFormatter. The addEvent flag and Context choose whether the formatter
 * adds click handling, and subLength receives a length limit where one is wanted. Post bodies can
 * get a prefix naming the share range: companies, groups in a "!!!id|name!!!" form, or "我自己" when
 * neither list has entries, followed by ":\n". Reply text gets a prefix made of the reply string
 * resource and the target's name, and that name is coloured and given an IntentSpan for the user
 * listener. Every method is static, keeps no state and returns a new Spannable.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.MyIntentSpanOnClickListener;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.CenteredImageSpan;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostShareProject;
import com.lorbedor.presentation.ui.post.PostDetailActivity;

import java.util.ArrayList;

public class SpannableUtil {

    public static final String TAG = "SpannableUtil";


    /**
     * Posts not replied by me get the share-range prefix and a triangle icon only when not shown
     * in the post list, and list items get the bare content. Replies by me always use the bare
     * content. resourceId is used as the drawable's width and height in setBounds, not as a
     * resource id.
     */
    public static Spannable getPostText(Post post, Context mContext, int resourceId, boolean mIsFromPostList) {
        Spannable tv = null;
        if (!post.isReplyByMe) {

            String sharRange = "";

            if (!mIsFromPostList) {
                sharRange = addShareRange(post);
            }
            sharRange = sharRange + post.content;

            tv = new MDStringFormatter(sharRange).
                    addEvent(true, mContext).
                    format();

            if (!mIsFromPostList) {
                Drawable drawable = ResUtil.getDrawableRes(R.drawable.ic_post_triangle);
                drawable.setBounds(0, 0, resourceId, resourceId);
                // Index 0 of the string given to the formatter is the leading space that
                // addShareRange writes first, so the icon stands in that space's place. It relies
                // on the prefix having been added, which the surrounding mIsFromPostList check
                // ensures.
                tv.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

        } else {
            tv = new MDStringFormatter(post.content).
                    addEvent(true, mContext).
                    format();
        }
        return tv;
    }

    public static Spannable getOriPostText(Post post, Context mContext) {

        String sharRange = "";

        // Unlike getPostText, the share-range prefix is always added here, and no icon is set.
        sharRange = addShareRange(post);
        sharRange = sharRange + post.content;

        Spannable tv = null;
        // Inside PostDetailActivity the full text is clickable. Any other Context gets a
        // 100-character limit and no events.
        if (mContext instanceof PostDetailActivity) {
            tv = new MDStringFormatter(sharRange).
                    addEvent(true, mContext).
                    format();
        } else {
            tv = new MDStringFormatter(sharRange).
                    subLength(100).
                    addEvent(false, mContext).
                    format();
        }

        return tv;
    }

    /**
     * 添加 分享范围
     */
    private static String addShareRange(Post post) {

        // Produces the same text as getShareRange plus ":\n". One project "A" and one group with
        // id 7 and name "G" give " A-所有同事,!!!7|G!!!:\n", and empty or null lists give " 我自己:\n".
        StringBuilder builder = new StringBuilder();

        builder.append(" ");

        if ((post.postShareProject == null || post.postShareProject.size() == 0)
                && (post.postShareGroup == null || post.postShareGroup.size() == 0)) {
            builder.append("我自己");
        }
        if (post.postShareProject != null) {
            for (int i = 0; i < post.postShareProject.size(); i++) {
                builder.append(post.postShareProject.get(i).companyName);
                builder.append("-所有同事");
                builder.append(",");
            }
        }
        if (post.postShareGroup != null) {
            for (int i = 0; i < post.postShareGroup.size(); i++) {
                builder.append("!!!");
                builder.append(post.postShareGroup.get(i).groupId);
                builder.append("|");
                builder.append(post.postShareGroup.get(i).groupName);
                builder.append("!!!");
                builder.append(",");
            }
        }

        // The builder always holds at least the leading space, so the length test always passes.
        // Only the final comma left by the last loop iteration is removed.
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',') {
            builder.delete(builder.length() - 1, builder.length());
        }

        String string = builder.toString();
        string += ":\n";
        return string;
    }

    /**
     * Builds the same text as addShareRange, without the trailing ":\n", for callers that show the
     * range apart from the body.
     */
    public static String getShareRange(Post post) {

        StringBuilder builder = new StringBuilder();

        builder.append(" ");

        if ((post.postShareProject == null || post.postShareProject.size() == 0)
                && (post.postShareGroup == null || post.postShareGroup.size() == 0)) {
            builder.append("我自己");
        }
        if (post.postShareProject != null) {
            for (int i = 0; i < post.postShareProject.size(); i++) {
                builder.append(post.postShareProject.get(i).companyName);
                builder.append("-所有同事");
                builder.append(",");
            }
        }
        if (post.postShareGroup != null) {
            for (int i = 0; i < post.postShareGroup.size(); i++) {
                builder.append("!!!");
                builder.append(post.postShareGroup.get(i).groupId);
                builder.append("|");
                builder.append(post.postShareGroup.get(i).groupName);
                builder.append("!!!");
                builder.append(",");
            }
        }

        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',') {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }


    public static Spannable getTrendsReplyText(CharSequence content, Contact reply2User,
                                               Context context) {
        // Produces "<reply string><fullName>:<content>". replyLen stays 0 when there is no user or
        // the name is empty, which tells getSpannableReplyText to add no name span. A null user
        // passes "-1" as the id.
        StringBuilder builder = new StringBuilder();
        int replyLen = 0;
        if (reply2User != null && !TextUtils.isEmpty(reply2User.fullName)) {
            builder.append(ResUtil.getStringRes(R.string.reply));
            builder.append(reply2User.fullName).append(":");
            replyLen = reply2User.fullName.length();
        }
        builder.append(content);
        return getSpannableReplyText(builder.toString(), context,
                reply2User != null ? reply2User.contactId : "-1", replyLen);
    }

    public static Spannable getTrendsReplyTextNoEvent(CharSequence content, Contact reply2User,
                                                      Context context) {

        // Builds the same prefix as getTrendsReplyText but hands it to the variant whose formatter
        // is given addEvent(false).
        StringBuilder builder = new StringBuilder();
        int replyLen = 0;

        if (reply2User != null && !TextUtils.isEmpty(reply2User.fullName)) {
            builder.append(ResUtil.getStringRes(R.string.reply));
            builder.append(reply2User.fullName).append(":");
            replyLen = reply2User.fullName.length();

        }
        builder.append(content);
        return getSpannableReplyTextNoEvent(builder.toString(), context,
                reply2User != null ? reply2User.contactId : "-1", replyLen);
    }

    /**
     * 回复的评论/动态内容，前缀着色
     */
    public static Spannable getPostReplyToContent(Post rePost) {
        // The content's newlines become spaces so the quoted text stays on one line. The prefix
        // ends with " 的评论：" or " 的动态：" depending on isComment.
        StringBuilder builder = new StringBuilder();
        builder.append(ResUtil.getStringRes(R.string.reply)).append(" ");

        if (rePost.user != null) {
            builder.append(rePost.user.fullName).append(rePost.isComment ? " 的评论：" : " 的动态：");
        }

        // This length is taken before the content is appended, so the colour span covers only the
        // prefix. With a null user, the prefix is just the reply string and a space.
        int prefixLengh = builder.toString().length();

        builder.append(rePost.content.replaceAll("\n", " "));
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder(builder.toString());
        contentBuilder.setSpan(new ForegroundColorSpan(0xFF333333), 0, prefixLengh, SpannableString
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return new MDStringFormatter(contentBuilder).format();
    }

    public static Spannable getSpannableReplyText(CharSequence content,
                                                  Context context, String userId, int nameLength) {
        // Precondition: when nameLength is non-zero, content must begin with the reply string
        // followed by the name, as getTrendsReplyText builds it. An end past the content length
        // makes setSpan throw.
        SpannableString tv = new SpannableString(content);

        if (nameLength != 0) {
            // The name starts right after the reply string. For a reply string of length 2 and a
            // name of length 3, both spans cover indices 2 to 5, exclusive at the end.
            int start = ResUtil.getStringRes(R.string.reply).length();
            IntentSpan nameSpan = new IntentSpan(MyIntentSpanOnClickListener
                    .getUserListener(context, userId));
            tv.setSpan(nameSpan, start, start + nameLength, SpannableString
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setSpan(new ForegroundColorSpan(0xFF1F8EE7), start, start + nameLength,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return new MDStringFormatter(tv).
                addEvent(true, context).
                format();
    }

    public static Spannable getSpannableReplyTextNoEvent(CharSequence content,
                                                         Context context, String userId, int nameLength) {
        SpannableString tv = new SpannableString(content);

        // The name still gets a clickable IntentSpan here. Only the formatter is told
        // addEvent(false).
        if (nameLength != 0) {
            int start = ResUtil.getStringRes(R.string.reply).length();
            IntentSpan nameSpan = new IntentSpan(MyIntentSpanOnClickListener.getUserListener
                    (context, userId));
            tv.setSpan(nameSpan, start, start + nameLength, SpannableString
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setSpan(new ForegroundColorSpan(0xFF1F8EE7), start, start + nameLength,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return new MDStringFormatter(tv).
                addEvent(false, context).
                format();
    }

    public static Spannable getSpannable(CharSequence content, Context context, int maxLen) {
        boolean isclick = true;

        // This is the only method that also calls formatTrendRange, with false and a null
        // argument, after applying the length limit and enabling events.
        return new MDStringFormatter(content).
                subLength(maxLen).
                addEvent(isclick, context).
                formatTrendRange(false, null).
                format();
    }

    public static Spannable getSpannableWithoutEvent(CharSequence content, int maxLen) {

        // No Context is passed because events are off.
        return new MDStringFormatter(content).
                addEvent(false, null).
                subLength(maxLen).
                format();
    }

    public static Spannable getSpannableWithoutEvent(CharSequence content) {

        return new MDStringFormatter(content).
                addEvent(false, null).
                format();

    }

    //把只带文本的字符转成可点击的
    public static Spannable convertStrToSpannable(String content, Context context) {

        // The StringBuilder copy is needed because the text is handed to the formatter as a
        // CharSequence. A null content throws at construction.
        StringBuilder builder = new StringBuilder(content);

        return new MDStringFormatter(builder).addEvent(true, context).format();
    }

}
