/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls, and a client that refuses every request, so that the app
 * reports "nothing recognised" the way it does when the service fails.
 */
package com.tencentcloudapi.common.profile;

/** A client's settings: its HTTP profile. */
public class ClientProfile {
    private HttpProfile httpProfile;

    public void setHttpProfile(HttpProfile httpProfile) {
        this.httpProfile = httpProfile;
    }
}
