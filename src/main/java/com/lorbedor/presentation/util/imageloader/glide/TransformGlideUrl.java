/*
 * Glide URL that appends ?imageView2/1/format/jpg when FileUtil.isHEIFImage accepts the URL. The
 * resulting string is used both as the request and as the cache key.
 */
package com.lorbedor.presentation.util.imageloader.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.dalteza.utils.FileUtil;

public class TransformGlideUrl extends GlideUrl {

    private String mSourceUrl;

    public TransformGlideUrl(String url) {
        super(!TextUtils.isEmpty(url) && FileUtil.isHEIFImage(url) ? url + "?imageView2/1/format/jpg" : url);
        mSourceUrl = url;
        // For a HEIF url a.heic, mSourceUrl becomes a.heic?imageView2/1/format/jpg, the same
        // string passed to super, so getCacheKey and toString return equal values.
        if (!TextUtils.isEmpty(url) && FileUtil.isHEIFImage(url)) {
            mSourceUrl += "?imageView2/1/format/jpg";
        }
    }

    @Override public String getCacheKey() {
        return mSourceUrl;
    }

    @Override
    public String toString() {
        return super.getCacheKey();
    }
}
