/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls, and a client that refuses every request, so that the app
 * reports "nothing recognised" the way it does when the service fails.
 */
package com.tencentcloudapi.common.exception;

/** A request the service did not answer with a result. */
public class TencentCloudSDKException extends Exception {
    public TencentCloudSDKException(String message) {
        super(message);
    }
}
