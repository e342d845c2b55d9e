/*
 * Shows an app's description as rich text inside a web view, with an optional edit link. The web
 * view first loads a local asset page. When that page finishes, refreshWebViewContent packs the
 * description and upload settings into Base64-encoded JSON and passes it to the page's getPara
 * script function. Links tapped in the page open in a separate web view activity. The edit link
 * opens the edit screen and closes the dialog. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseAppDialogFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class AppDescrptionDialogFragment extends BaseAppDialogFragment {
    /**
     * View fields are written by the ViewBinder on bind and set back to null on unbind, so they
     * are only usable while the view exists.
     */
    TextView mTvEdit;
    WebView mWebView;

    /**
     * This field is filled from the fragment arguments by the Bundler's Parser.into.
     * refreshWebViewContent reads its description, so it must be set before the asset page
     * finishes loading.
     */
    AppDetailData mAppDetailData;
    /**
     * This stays false, hiding the edit link, unless the arguments carry an M_CAN_EDIT value.
     */
    boolean mCanEdit;
    Unbinder unbinder;

    @Override
    protected int getContainerLayoutId() {
        return R.layout.fragment_app_detail_desc;
    }

    @Override
    protected void initData() {
    }

    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // JavaScript must be on because the content reaches the page only through a javascript:
        // URL calling getPara.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // The asset page loads asynchronously, and the description is pushed only once
        // MyWebViewClient.onPageFinished fires.
        mWebView.loadUrl("file:///android_asset/index.html");
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation request is handed to another activity, and returning true keeps
            // this WebView on the asset page that getPara lives in.
            Bundler.webViewActivity(url, AppDescrptionDialogFragment.class, "").start(getActivity());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished page load triggers a fresh push of the description into the page.
            refreshWebViewContent();

        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void refreshWebViewContent() {
        LocalRichTextJsData obj = new LocalRichTextJsData();
        // The JSON carries the description HTML together with an upload token and server, for use
        // by the page.
        obj.html = mAppDetailData.description;
        obj.token = "YOUR_UPLOAD_TOKEN";
        obj.uploadServer = NetConstant.PrivateQiniuUp;
        Gson gson = new Gson();
        String jsonObj = gson.toJson(obj);
        String html = mAppDetailData.description;
        try {
            String str = "";
            if (!TextUtils.isEmpty(jsonObj)) {
                byte[] data = jsonObj.getBytes("UTF-8");
                // Base64 output uses only letters, digits, '+', '/' and '=', so it cannot break
                // the single-quoted script literal. NO_WRAP keeps it on one line. For example, the
                // JSON text {"html":"a"} becomes getPara('eyJodG1sIjoiYSJ9').
                str = Base64.encodeToString(data, Base64.NO_WRAP);
            }
            // If the JSON were empty, str stays "" and getPara('') is still called.
            final String jsonUrl = "javascript:getPara(" + "'" + str + "'" + ")";
            // The view may already be unbound to null if the page finishes after onDestroyView.
            if (mWebView != null) {
                mWebView.loadUrl(jsonUrl);
            }
        } catch (Exception e) {
            // This catch also covers the UnsupportedEncodingException that getBytes declares.
            e.printStackTrace();
        }
    }

    @Override
    protected void setView() {

        initWebView();
        // The edit link is shown only when mCanEdit was passed as true.
        mTvEdit.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The edit screen gets the same data plus the flag true, and the dialog closes
                // right after starting it.
                Bundler.editAppDescriptionActivity(mAppDetailData, true).start(getActivity());
                dismiss();
            }
        });
    }

    public void show(FragmentManager mFragmentManager) {
        // A fixed tag is used, so the dialog can be found in the manager by this name.
        show(mFragmentManager, "AppDescrptionDialogFragment");
    }

    @Override
    public void dismiss() {
        // Every dismiss, including the one from the edit click, ignores saved state. This way it
        // does not throw when called after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs once per view; a second unbind on the same binding throws.
        unbinder.unbind();
    }
}
