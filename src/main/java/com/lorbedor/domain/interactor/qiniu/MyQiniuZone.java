/*
 * Process-wide singleton that turns the private upload host in NetConstant.PrivateQiniuUp into a
 * Qiniu zone and a scheme flag, and holds two flags that other code sets and reads.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.text.TextUtils;

import com.lorbedor.data.net.common.NetConstant;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public class MyQiniuZone {

    private static MyQiniuZone instance = new MyQiniuZone();

    public boolean needUserZone;
    /**
     * volatile so that a value set on one thread is seen by uploads running on another.
     */
    private volatile boolean mIsNeedRefreshUploader;


    private MyQiniuZone() {

    }

    public static MyQiniuZone getInstance() {
        return instance;
    }

    public void init(boolean needuse) {
        needUserZone = needuse;
    }

    public Zone getZone() {
        if (!TextUtils.isEmpty(NetConstant.PrivateQiniuUp) && !NetConstant.PrivateQiniuUp.equals("http://") && !NetConstant.PrivateQiniuUp.equals("https://"))
            return new FixedZone(new String[]{NetConstant.PrivateQiniuUp.replace("http://", "").replace("https://", "")});

        //未配置私有上传地址时返回null
        return null;
    }

    public boolean isNeedRefreshUploader() {
        return mIsNeedRefreshUploader;
    }

    public void setNeedRefreshUploader(boolean needRefreshUploader) {
        mIsNeedRefreshUploader = needRefreshUploader;
    }


    public boolean isHttps() {
        // Uses the same configured check as getZone. The result is true whenever the value
        // contains https anywhere, not only as a prefix.
        if (!TextUtils.isEmpty(NetConstant.PrivateQiniuUp) && !NetConstant.PrivateQiniuUp.equals("http://") && !NetConstant.PrivateQiniuUp.equals("https://"))
            return NetConstant.PrivateQiniuUp.contains("https");

        return false;
    }
}
