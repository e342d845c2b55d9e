/*
 * Tag text "#tag#" with a TagColorSpan over all of it, both # marks included.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

public class TagSpannable extends SpannableString {

    public TagSpannable(String tag) {
        super("#" + tag + "#");
        setSpan(new TagColorSpan(tag), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
