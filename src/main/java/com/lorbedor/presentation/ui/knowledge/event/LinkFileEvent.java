/*
 * Describes a link to be saved as a file, together with the requester class and id that check
 * compares against.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

public class LinkFileEvent {

    @SuppressWarnings("unused")
    public String originLinkUrl;
    @SuppressWarnings("unused")
    public String title;
    @SuppressWarnings("unused")
    public String linkUrl;
    public String fileId;
    Class mClass;
    String mId;

    public LinkFileEvent(Class mClass, String mId, String originLinkUrl, String title, String linkUrl, String fileId) {
        // Removes every ".url" and then appends one. For example, "a" and "a.url" both become
        // "a.url", "a.url.url" becomes "a.url", and "x.urlb" becomes "xb.url".
        String linkName = title
                .replace(".url", "") + ".url";
        this.mClass = mClass;
        this.mId = mId;
        this.originLinkUrl = originLinkUrl;
        this.title = linkName;
        this.linkUrl = linkUrl;
        this.fileId = fileId;
    }

    /**
     * Matches only when the class is the same object and the ids are equal, with two null ids
     * counting as equal.
     */
    public boolean check(Class mClass, String mId){
        return mClass == this.mClass && TextUtils.equals(mId, this.mId);
    }
}
