/*
 * A clickable span that opens its URL from the Context it keeps. On click it uses AppOpenUtil when
 * the external-browser flag is set, and otherwise starts the Bundler web view activity, passing
 * the Context's class. The Context is held weakly, so once it is collected a click does nothing.
 */
package com.lorbedor.app.utils.model;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorbedor.app.utils.AppOpenUtil;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;

/**
 * 为文本内的自动识别的url、mdurl、下载等添加事件，点击后操作
 *
 */
public class URLSpan extends ClickableSpan {

    /**
     * It defaults to false, so links open in the in-app web view unless setExternalBrowser(true)
     * is called.
     */
    private boolean isExternalBrowser = false;
    private final String mURL;
    private WeakReference<Context> context;

    public URLSpan(String url, Context mContext) {
        mURL = url;
        context = new WeakReference<>(mContext);
    }

    public String getURL() {
        return mURL;
    }

    @Override
    public void onClick(View widget) {
        if(context == null || context.get() == null)
            return;

        if(isExternalBrowser){
            AppOpenUtil.openUrl(context.get(), mURL);
        }else {
            Bundler.webViewActivity(getURL(),context.get().getClass(),null).start(context.get());
        }
    }

    public boolean isExternalBrowser() {
        return isExternalBrowser;
    }

    public void setExternalBrowser(boolean externalBrowser) {
        isExternalBrowser = externalBrowser;
    }
}
