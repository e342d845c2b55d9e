/*
 * Callback for a load result whose success case receives the decoded Bitmap.
 */
package com.lorbedor.presentation.util.imageloader;

import android.graphics.Bitmap;

public interface ImageLoadGlideCallBack {
    public void onSuccess(Bitmap bitmap);
    public void onFailed();
}
