/*
 * Pairs a scanned URL with the class that asked for it.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class EventPrivateDeploySettingScanResult {

    public Class mClass;

    public String mUrl;

    public EventPrivateDeploySettingScanResult(Class aClass, String url) {
        mClass = aClass;
        mUrl = url;
    }

    /**
     * Matches on class only; the URL is never compared, and a null argument throws.
     */
    public boolean check(Class aClass) {
        return aClass.equals(mClass);
    }
}
