/*
 * Immutable holder of content text and a control id, addressed by a source class and id that check
 * matches; ids compare null-safely.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

public class EventRichEditorResult {

    public final Class mClass;
    public final String mId;
    public final String mContent;
    public final String mControlId;


    public EventRichEditorResult(Class clazz, String id, String content, String controlId) {
        mClass = clazz;
        mId = id;
        mContent = content;
        mControlId = controlId;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
