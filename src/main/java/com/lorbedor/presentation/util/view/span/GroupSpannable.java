/*
 * Mention text "@name " for a group; '@' and the name get a span carrying the group id, and the
 * trailing space is left out.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

public class GroupSpannable extends SpannableString {


    public GroupSpannable(String groupId, String groupName) {
        super("@" + groupName + " ");
        setSpan(new GroupColorSpan(groupId, groupName), 0, length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
