/*
 * Pairs a RelevanceControl with the class and id that address it, so a receiver can use check to
 * accept only the instances meant for it.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.RelevanceControl;

public class AssociatedControlsEvent {

    public final Class mClass;
    public final String mId;

    public RelevanceControl mRelevanceControl;

    public AssociatedControlsEvent(Class clazz, String id, RelevanceControl relevanceControl) {
        mClass = clazz;
        mId = id;
        mRelevanceControl = relevanceControl;
    }

    /**
     * Ids compare null-safely through TextUtils.equals, so two null ids match; mClass must be
     * non-null or equals throws.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
