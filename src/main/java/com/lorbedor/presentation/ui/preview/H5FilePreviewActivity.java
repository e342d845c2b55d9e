/*
 * Shows a file in a WebView by loading a document-preview page from the app's server. setView()
 * takes the PreviewFile from WeakDataHolder and closes the screen if there is none. Otherwise it
 * configures the WebView, builds the URL from the file, mFrom and the current user, and loads it.
 * mFrom, mEventBusId, mDeletePosition and mHasDeleteWorkSheetPermission are launch arguments, and
 * only mFrom is also kept in saved state.
 */
package com.lorbedor.presentation.ui.preview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IH5FilePreviewView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.State;

import java.io.File;

import javax.inject.Inject;

public class H5FilePreviewActivity extends BaseActivityV2 implements IH5FilePreviewView {

    PreviewFile mPreviewFile;

    @Arg
    @State
    int mFrom;

    @Arg
    String mEventBusId;

    @Arg
    int mDeletePosition;

    /**
     * 是否需要删除工作表相关权限
     */
    @Arg
    boolean mHasDeleteWorkSheetPermission;

    private static final String AND = "&";

    private static final String LINE = "/";

    @BindView(R.id.webview)
    WebView mWebView;

    @Inject
    IH5FilePreviewPresenter mPresenter;

    private String mPreviewUrl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_file_preview;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    /**
     * The file comes from WeakDataHolder, not the Intent extras. If that lookup gives null or
     * fails, there is nothing to preview and the screen closes.
     */
    @Override
    protected void setView() {
        // Errors from the lookup or the cast are only printed, and leave mPreviewFile unset.
        try {
            Object obj = WeakDataHolder.getInstance().getData("preview_file");
            if (obj != null) {
                mPreviewFile = (PreviewFile) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPreviewFile == null) {
            finishView();
            return;
        }
        initWebView();
        formatePreviewUrl();
        startPreview();
    }

    /**
     * Builds HOST/api/file/owa?api=true and appends pst, id and accountId; private OEM builds use
     * wwwapi in place of api. For example, a non-knowledge file with mFrom 1 and fileId f1 gives
     * HOST/api/file/owa?api=true&pst=1&id=f1&accountId= followed by the user's contactId.
     */
    private void formatePreviewUrl() {
        String pstType = "";
        String id = "";
        mPreviewUrl = "";
        String api = OemTypeEnumBiz.isPrivate() ? "wwwapi" : "api";
        String url = new StringBuilder().append(NetConstant.HOST).append(LINE).append(api).toString();
        StringBuilder builder = new StringBuilder();
        builder.append(url).append(LINE).append("file").append(LINE).append("owa").append("?").append("api=true");
        // Knowledge files always use pst 2 and their node id, whatever mFrom is.
        if (mPreviewFile.isKnowledge()) {
            pstType = "2";
            id = mPreviewFile.getNodeId();
        } else {
            // An mFrom other than 1, 2 or 9 leaves pst and id empty, which yields &pst=&id= in the
            // URL.
            if (mFrom == 1) {
                pstType = "1";
                id = mPreviewFile.fileId;
            } else if (mFrom == 2) {
                pstType = "2";
                id = mPreviewFile.getNodeId();
            } else if (mFrom == 9) {
                pstType = "3";
                // The extension and the encoded origin are appended ahead of pst and id.
                builder.append("&ext=" + FileUtil.getFileExtension(mPreviewFile.getName()));
                builder.append("&url=" + Uri.encode(mPreviewFile.getOrigin()));
            }
        }
        builder.append(AND + "pst=" + pstType);
        builder.append(AND + "id=" + id);
        // Reads the current user from mPresenter, so the presenter must already be injected when
        // setView() runs.
        builder.append(AND + "accountId=" + mPresenter.getCurUser().contactId);
        mPreviewUrl = builder.toString();

        L.d("h5文件预览地址：" + builder.toString());
    }


    private void startPreview() {
        mWebView.loadUrl(mPreviewUrl);
    }

    /**
     * Sets up the WebView before the URL is loaded: JavaScript, zoom without on-screen controls, a
     * wide viewport, DOM storage, and no cache, so each open fetches the page again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setNeedInitialFocus(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        // The stock user agent is kept, and an app marker is appended to it.
        String UA = settings.getUserAgentString();
        settings.setUserAgentString(UA + " Lorbedor Application");

        settings.setDatabaseEnabled(true);
        // getDir creates the private database directory if needed, and its path becomes the
        // geolocation database path.
        File dir = this.getApplicationContext().getDir("database", MODE_PRIVATE);
        String path = dir.getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(path);
        settings.setDomStorageEnabled(true);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
    }
}
