/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls, and a client that refuses every request, so that the app
 * reports "nothing recognised" the way it does when the service fails.
 */
package com.tencentcloudapi.common.profile;

/** The host requests go to. */
public class HttpProfile {
    private String endpoint;

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
