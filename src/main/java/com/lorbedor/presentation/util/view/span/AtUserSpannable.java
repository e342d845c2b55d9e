/*
 * Mention text "@name " whose span covers '@' and the name and carries the user id, leaving the
 * trailing space uncoloured.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

public class AtUserSpannable extends SpannableString {


    public AtUserSpannable(String userId, String userName) {
        super("@" + userName + " ");
        setSpan(new UserColorSpan(userId, userName), 0, length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
