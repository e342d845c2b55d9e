/*
 * Reports whether an image load succeeded or failed, with no payload.
 */
package com.lorbedor.presentation.util.imageloader;

public interface ImageLoadCallback {
    public void onSuccess();
    public void onFailed();
}
