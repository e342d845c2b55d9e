/*
 * Builds the mention text "@label " for one of six at-all audiences and colours all of it except
 * the trailing space with an AtAllColorSpan. newInstance maps a Type code to a pair of constants,
 * the encoded text carried by the span and the label shown, and passes both to the private
 * constructor, which is the only way to create one.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AtAllSpannable extends SpannableString {
    private static final String AT_ALL_POST_MEMBERS_TEXT = "动态参与者";
    /**
     * Encoded form for post participants; the five other types below share one different encoded
     * string, so only their labels tell them apart.
     */
    private static final String AT_ALL_POST_MEMBERS_CLPHER_TEXT = "user:isCommentAtAll";

    private static final String AT_ALL_TASK_MEMBERS_TEXT = "任务全体成员";
    private static final String AT_ALL_TASK_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_PROJECT_MEMBERS_TEXT = "项目全体成员";
    private static final String AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_SCHEDULE_MEMBERS_TEXT = "日程参与者";
    private static final String AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_WORKSHEET_MEMBERS_TEXT = "工作表全体成员";
    private static final String AT_ALL_WORKSHEET_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_WORKSHEET_ROW_MEMBERS_TEXT = "记录全体成员";
    private static final String AT_ALL_WORKSHEET_ROW_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    /**
     * Source retention means the annotation only marks which int codes are allowed and is gone
     * after compilation, so nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int AT_ALL_POST_MEMBERS = 1;
        int AT_ALL_TASK_MEMBERS = 2;
        int AT_ALL_PROJECT_MEMBERS = 3;
        int AT_ALL_SCHEDULE_MEMBERS = 4;
        int AT_ALL_WORK_SHEET_MEMBERS = 5;
        int AT_ALL_WORK_SHEET_ROW_MEMBERS = 6;
    }


    public static AtAllSpannable newInstance(@Type int type) {
        String cipherText;
        String plainText;
        switch (type) {
            case Type.AT_ALL_POST_MEMBERS:
                cipherText = AT_ALL_POST_MEMBERS_CLPHER_TEXT;
                plainText = AT_ALL_POST_MEMBERS_TEXT;
                break;
            case Type.AT_ALL_TASK_MEMBERS:
                cipherText = AT_ALL_TASK_MEMBERS_CLPHER_TEXT;
                plainText = AT_ALL_TASK_MEMBERS_TEXT;
                break;
            case Type.AT_ALL_PROJECT_MEMBERS:
                cipherText = AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT;
                plainText = AT_ALL_PROJECT_MEMBERS_TEXT;
                break;
            case Type.AT_ALL_SCHEDULE_MEMBERS:
                cipherText = AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT;
                plainText = AT_ALL_SCHEDULE_MEMBERS_TEXT;
                break;
            case Type.AT_ALL_WORK_SHEET_MEMBERS:
                cipherText = AT_ALL_WORKSHEET_MEMBERS_CLPHER_TEXT;
                plainText = AT_ALL_WORKSHEET_MEMBERS_TEXT;
                break;
            case Type.AT_ALL_WORK_SHEET_ROW_MEMBERS:
                cipherText = AT_ALL_WORKSHEET_ROW_MEMBERS_CLPHER_TEXT;
                plainText = AT_ALL_WORKSHEET_ROW_MEMBERS_TEXT;
                break;
            // Any code outside 1 to 6 yields null, so callers must check the result.
            default:
                return null;
        }
        return new AtAllSpannable(cipherText, plainText);
    }

    private AtAllSpannable(String cipherText, String plainText) {
        super("@" + plainText + " ");
        // End is length() - 1 so the span covers '@' and the label but not the space; e.g. a
        // 6-character label gives an 8-character string and span [0, 7). EXCLUSIVE_EXCLUSIVE keeps
        // text typed at either edge out of the span.
        setSpan(new AtAllColorSpan(cipherText, plainText), 0, length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
