/*
 * Shows a dialog that loads a local captcha page into a WebView and passes the page's result to a
 * listener. The constructors inflate the layout, bind the WebView, configure it and pick the page
 * by OemTypeEnumBiz.isPrivate(). For the private variant, the page-finished callback then calls
 * the page's getPara function with an API URL. The page answers by calling Save through the
 * JavaScript bridge named Android. Save parses the JSON on the WebView's thread, notifies the
 * listener and then dismisses the dialog.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTencentCodeDialog extends Dialog {
    /**
     * Package-private so the generated view binder can write it directly during setView.
     */
    WebView mWebView;
    private Context mContext;

    public MyTencentCodeDialog(Context context) {
        super(context);
        setView(context);
    }

    public MyTencentCodeDialog(Context context, int theme) {
        super(context, theme);
        setView(context);
    }

    public MyTencentCodeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setView(context);
    }

    /**
     * Every constructor reaches this method, so the WebView is bound and configured before the
     * first loadUrl. ButterKnife.bind must come before initWebView, which dereferences mWebView.
     */
    private void setView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_tencent_code, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initWebView();
        if (OemTypeEnumBiz.isPrivate()) {
            mWebView.loadUrl("file:///android_asset/private_captcha/index.html");
        }else {
            mWebView.loadUrl("file:///android_asset/tencentCaptcha.html");
        }
    }

    /**
     * Only the listener constructor sets this, and it does so after setView has already started
     * loading the page. The other constructors leave it null, in which case Save parses nothing
     * and just dismisses.
     */
    private OnTencentCodeDialogListener mOnTencentCodeDialogListener;

    public MyTencentCodeDialog(Context context, OnTencentCodeDialogListener onTencentCodeDialogListener) {
        this(context);
        mOnTencentCodeDialogListener = onTencentCodeDialogListener;
    }

    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (OemTypeEnumBiz.isPrivate()) {
                    // NetConstant.API plus the genImageCaptcha path is passed as a single quoted
                    // string argument to getPara, through a javascript: URL.
                    String parameter = "javascript:getPara('" + NetConstant.API + "oauth2/genImageCaptcha')";
                    if (mWebView != null) {
                        mWebView.loadUrl(parameter);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The alert is built on the dialog's context. Only the cancel button is wired, and
                // it calls handler.cancel() so the load does not go on.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                builder.setNegativeButton(ResUtil.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // JavaScript must be enabled for the captcha page itself and for the javascript: call in
        // onPageFinished to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        // Exposes this dialog to page script as window.Android. Only methods annotated with
        // @JavascriptInterface, here Save, can be called from the page.
        mWebView.addJavascriptInterface(this, "Android");
    }

    /**
     * The WebView calls this on a background thread, not the UI thread, so the work is posted to
     * the WebView before the listener is called or the dialog dismissed.
     */
    @JavascriptInterface
    public void Save(final String json) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jobj;
                String abc = json.toString();

                // An empty string skips parsing but still reaches dismiss() below.
                if (!TextUtils.isEmpty(abc)) {
                    if (mOnTencentCodeDialogListener != null) {
                        try {
                            jobj = new JSONObject(abc);
                            // The private page must send ticket and randstr and gets an empty
                            // appid. The other page must send ret, and only ret == 0 reaches the
                            // listener. Example: {"ret":0,"ticket":"t","appid":"a","randstr":"r"}
                            // gives onValueResult("t","r","a"), while ret 2 gives no callback.
                            if (OemTypeEnumBiz.isPrivate()) {
                                String ticket = jobj.getString("ticket");
                                String randstr = jobj.getString("randstr");
                                mOnTencentCodeDialogListener.onValueResult(ticket, randstr, "");
                            }else {
                                if (jobj.getInt("ret") == 0) {
                                    String ticket = jobj.getString("ticket");
                                    String appid = jobj.getString("appid");
                                    String randstr = jobj.getString("randstr");
                                    mOnTencentCodeDialogListener.onValueResult(ticket, randstr, appid);
                                }
                            }

                        } catch (JSONException e) {
                            // A missing key or malformed JSON lands here. The listener is not
                            // called, but the dialog is still dismissed below.
                            e.printStackTrace();
                        }
                    }
                }
                dismiss();
            }

        });
    }

    /**
     * Receives the verification values. appid is an empty string for the private variant.
     */
    public interface OnTencentCodeDialogListener {
        void onValueResult(String ticket, String randstr, String appid);
    }

}
