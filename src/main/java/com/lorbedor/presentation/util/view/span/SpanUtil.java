/*
 * Keeps coloured mention spans in an EditText consistent with their text: one helper deletes a
 * whole span that ends at the cursor, the other drops spans whose covered text was edited.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Editable;
import android.widget.EditText;

public class SpanUtil {

    /**
     * 删除整个ColorSpan，而不是删除一个字符
     */
    public static <T extends BaseColorSpan> boolean deleteWholeColorSpan(EditText editText, Class<T> colorSpanClass) {
        Editable editable = editText.getText();
        // The selection start serves as the cursor; with no selection it equals the selection end.
        int selectionEnd = editText.getSelectionStart();
        T[] textAtSpans = editable.getSpans(0, selectionEnd, colorSpanClass);
        int textAtSpansLength = textAtSpans.length;
        for (int i = 0; i < textAtSpansLength; i++) {
            T userColorSpan = textAtSpans[i];
            int spanEnd = editable.getSpanEnd(userColorSpan);
            // Only a span ending exactly at the cursor is deleted, text included, e.g. "@Ann"
            // spanning [0, 4) with the cursor at 4; true means one was deleted, false that none
            // matched.
            if (spanEnd == selectionEnd) {
                int spanStart = editable.getSpanStart(userColorSpan);
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    /**
     * 如果ColorSpan中的文本发生变化，需要移除ColorSpan
     */
    public static <T extends BaseAtSpan> void removeColorSpan(EditText editText, Class<T> colorSpanClass) {
        Editable editable = editText.getText();
        int spanEnd = editable.length();
        T[] textAtSpans = editable.getSpans(0, spanEnd, colorSpanClass);
        int textAtSpansLength = textAtSpans.length;
        for (int i = 0; i < textAtSpansLength; i++) {
            T userColorSpan = textAtSpans[i];
            int alreadySpanStart = editable.getSpanStart(userColorSpan);
            int alreadySpanEnd = editable.getSpanEnd(userColorSpan);
            CharSequence inputCharSeq = editable.subSequence(alreadySpanStart, alreadySpanEnd);
            // Spans cover '@' plus the name, so any edit inside, e.g. "@Ann" becoming "@An",
            // removes the span but leaves the text.
            if (!inputCharSeq.toString().equals("@" + userColorSpan.mText)) {
                editable.removeSpan(userColorSpan);
            }
        }
    }
}
