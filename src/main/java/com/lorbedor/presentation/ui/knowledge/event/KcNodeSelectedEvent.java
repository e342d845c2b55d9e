/*
 * Carries a node together with the class and id of the requester, so receivers can test the event
 * with check.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

public class KcNodeSelectedEvent {

    public Class mClass;
    public String mId;
    public Node mNode;

    /**
     * Returns false when no class was set. Otherwise the classes must be equal and the ids must
     * match, with two null ids counting as a match.
     */
    public boolean check(Class mClass, String mId) {
        if (this.mClass == null) return false;
        return this.mClass.equals(mClass) && TextUtils.equals(this.mId, mId);
    }
}
