/*
 * Hosts a rich-text editor page, loaded from app assets into a WebView, for editing an app
 * description. Native code pushes data into the page by loading javascript: URLs that carry Base64
 * JSON, and the page calls back through the bridge methods GetTokenBatch and Save. Tokens from the
 * presenter reach the page and switch editing on in renderQiniuToken. Save either submits through
 * the presenter or posts a local event, depending on mNeedSubmitApi. The page's file chooser is
 * served by a picker fragment whose answer arrives as EventBus events matched by mEventBusId.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.worksheet.H5GetTokenBatchBackData;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDescriptionView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class EditAppDescriptionActivity extends BaseActivityV2 implements IEditAppDescriptionView {

    @Inject
    IEditAppDescriptionPresenter mPresenter;

    @Arg
    AppDetailData mAppDetailData;
    @Arg
    boolean mNeedSubmitApi;

    @BindView(R.id.re_editor)
    WebView mReEditor;

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    /**
     * Current HTML of the description. It is seeded from mAppDetailData in setView, sent to the
     * page through getPara, and replaced by whatever the page hands to Save.
     */
    private String mContent;

    /**
     * Random per instance, so picker events posted for another screen, or for another copy of this
     * one, fail the check() calls in the subscribers below.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Callback the WebView passed to onShowFileChooser. The EventBus handlers answer it with null
     * on cancel, or with a one-element Uri array on selection.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields mAppDetailData and mNeedSubmitApi from the launch extras. setView
        // dereferences mAppDetailData, so it must be present by then.
        Bundler.inject(this);
        // Paired with the unregister in onDestroy. Without this registration the @Subscribe
        // handlers below never receive the picker's events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_app_desc);
        setShadowViewVisible(false);

        mContent = mAppDetailData.description;

        mReEditor.setWebViewClient(new MyWebViewClient());
        mReEditor.setWebChromeClient(new MyWebChromeClient());
        // JavaScript must be on for the editor page and for every javascript: URL the activity
        // loads later. The two custom clients set above handle navigation and file chooser
        // requests.
        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);

        mReEditor.loadUrl("file:///android_asset/index.html");
        // Exposes this activity's @JavascriptInterface methods, GetTokenBatch and Save, to page
        // script under the name Android. Public methods without that annotation are not reachable
        // from the page.
        mReEditor.addJavascriptInterface(this, "Android");

        initClickListener();
    }

    @JavascriptInterface
    public void GetTokenBatch(String param) {
        mPresenter.getTokenBatch(param);
    }

    @Override
    public void renderNewToken(List<QiNiuInfo> qiNiuInfos, String finalUuId) {
        if (qiNiuInfos == null) {
            return;
        }
        H5GetTokenBatchBackData h5GetTokenBatchBackData = new H5GetTokenBatchBackData();
        h5GetTokenBatchBackData.data = qiNiuInfos;
        h5GetTokenBatchBackData.uuid = finalUuId;

        for (QiNiuInfo info : qiNiuInfos) {
            info.uuid = finalUuId;
        }

        String json = new Gson().toJson(h5GetTokenBatchBackData);
        String code = null;
        try {
            // NO_WRAP keeps the Base64 on one line, and the Base64 alphabet has no quote
            // character, so the result can sit inside the single-quoted JS string built next. For
            // example, the JSON {"a":1} becomes eyJhIjoxfQ==.
            code = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String newToken = "javascript:getToken('" + code + "')";
        if (mReEditor != null) {
            mReEditor.loadUrl(newToken);
        }
    }

    @Override
    protected void initData() {
        // Starts the token request whose result arrives in renderQiniuToken, the step that
        // switches editing on.
        mPresenter.getTokenInfo();
    }

    @Override
    public void renderQiniuToken(final QiNiuInfo qiNiuInfo) {
        // The body runs on the UI thread 500 ms later. A null info returns before switchEditable,
        // so editing is never switched on in that case.
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (qiNiuInfo == null) {
                    return;
                }
                String token = qiNiuInfo.token;
                // Unlike the getPara call in onPageFinished, this one carries the upload token,
                // key and preview server, but no login token or API URL.
                LocalRichTextJsData js = new LocalRichTextJsData();
                js.html = mContent;
                js.token = token;
                js.uploadServer = NetConstant.PrivateQiniuUp;
                js.mKey = qiNiuInfo.key;
                js.previewServer = qiNiuInfo.server;
                String json = new Gson().toJson(js);
                String loadHtml = mContent;
                try {
                    String code = TextUtils.isEmpty(json) ? "" : Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
                    final String value = "javascript:getPara('" + code + "')";
                    if (mReEditor != null) {
                        mReEditor.loadUrl(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when building or loading the script failed, because the catch above
                // only logs.
                switchEditable(true);
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_app_desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//低于5.0时提示并退出
            util().toastor().showToast(R.string.web_view_edit_version_not_target);
            finishView();
        }
        final View myLayout = getWindow().getDecorView();
        // Runs on every global layout pass, including keyboard show and hide. Example: root height
        // 2000 and visible frame 1200 give a difference of 800. Minus status bar 60 and navigation
        // bar 120, that leaves 620. This is above 200, so the editor and root both get 2000 - 60 -
        // 620 - 150 (toolbar) = 1170 px.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = myLayout.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);

                if (heightDifference > 100) {
                    statusBarHeight = 0;
                }

                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This StatusBarUtils value is the one used in the height arithmetic below.
                statusBarHeight = StatusBarUtils.getStatusBarHeight(EditAppDescriptionActivity.this);
                int navigationBarHeight = DisplayUtil.getNavigationBarHeight(EditAppDescriptionActivity.this);
                heightDifference -= (statusBarHeight + navigationBarHeight);
                Log.e("键盘", "keyboard height(单位像素) = " + heightDifference);

                Log.e("键盘", "keyboard height(单位像素) = " + heightDifference);
                // The 200 px threshold separates a shown keyboard from the small leftover
                // difference once the bars are removed.
                if (heightDifference > 200) {//当前键盘可见
                    final int layoutHeight = screenHeight - statusBarHeight - heightDifference - mToolbar.getMeasuredHeight();
                    ViewGroup.LayoutParams linearParams = mReEditor.getLayoutParams();
                    //修改对象属性值
                    linearParams.height = layoutHeight;
                    //赋回属性值
                    mReEditor.setLayoutParams(linearParams);
                    ViewGroup.LayoutParams linearParams1 = mRlRoot.getLayoutParams();
                    //修改对象属性值
                    linearParams1.height = layoutHeight;
                    //赋回属性值
                    mRlRoot.setLayoutParams(linearParams1);
                } else {//当前键盘隐藏
                    int height = mToolbar.getMeasuredHeight();
                    ViewGroup.LayoutParams linearParams = mReEditor.getLayoutParams();
                    //修改对象属性值
                    linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    //赋回属性值
                    mReEditor.setLayoutParams(linearParams);
                    ViewGroup.LayoutParams linearParams1 = mRlRoot.getLayoutParams();
                    //修改对象属性值
                    linearParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    //赋回属性值
                    mRlRoot.setLayoutParams(linearParams1);
                }
            }
        });
    }

    /**
     * switchPreview receives the inverse flag as a string, so editable true sends 'false'. The
     * WebView's native focus and enabled state follow the same flag.
     */
    private void switchEditable(boolean editable) {
        mReEditor.loadUrl("javascript:switchPreview('" + String.valueOf(!editable) + "')");
        mReEditor.setFocusable(editable);
        mReEditor.setFocusableInTouchMode(editable);
        mReEditor.setEnabled(editable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @JavascriptInterface
    public void Save(final String value) {
        Log.d("webview:", value);
        mReEditor.post(new Runnable() {
            @Override
            public void run() {
                mContent = value;
                // With mNeedSubmitApi set, the presenter saves the text remotely and closes the
                // screen once the save succeeds. Otherwise it is posted as a local event and the
                // screen closes at once.
                if (mNeedSubmitApi) {
                    mPresenter.updateAppDesc(mContent, mAppDetailData);
                } else {
                    MDEventBus.getBus().post(new EventEditAppDescLocal(mContent));
                    finishView();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // The confirm item only asks the page to run sendContent(). Saving happens in Save,
            // when page script calls it through the bridge, so nothing is saved if the page never
            // does.
            mReEditor.loadUrl("javascript:sendContent()");
        }
        return super.onOptionsItemSelected(item);
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "").start(EditAppDescriptionActivity.this);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after the asset page has loaded, so the getPara call below reaches a loaded
            // page. It seeds the page with the current HTML, the upload server, the login token
            // and the API base URL.
            super.onPageFinished(view, url);
            try {
                LocalRichTextJsData js = new LocalRichTextJsData();
                js.html = mContent;
                js.uploadServer = NetConstant.PrivateQiniuUp;
                js.loginToken = new GlobalEntity().getToken();
                js.getUrl = NetConstant.API;
                String json = new Gson().toJson(js);
                String loadHtml = mContent;
                String code = TextUtils.isEmpty(json) ? "" : Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
                final String value = "javascript:getPara('" + code + "')";
                if (mReEditor != null) {
                    mReEditor.loadUrl(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            new SelectFileV4Fragment.Builder(getSupportFragmentManager(), EditAppDescriptionActivity.class, mEventBusId)
                    .setMaxSelectCount(1)
                    .setShowChooseKnowledge(false)
                    .setShowVideoFile(false)
                    .setShowLocalFile(false)
                    .create()
                    .show();
            mFilePathCallback = filePathCallback;
            return true;
        }
    }

    private void initClickListener() {

    }

    @Subscribe
    public void onEventSelectV4Cancel(EventSelectV4Cancel event) {
        if (event.check(mEventBusId, EditAppDescriptionActivity.class)) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (!event.check(EditAppDescriptionActivity.class, mEventBusId)) {
            return;
        }
        if (event.imageSelectResultEvent != null) {
            String singleSelectedImagePath = event.imageSelectResultEvent.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(singleSelectedImagePath)) {
                Uri[] uris = {FileUtil.getUriFromFile(this, new File(singleSelectedImagePath))};
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(uris);
                }
            }
        }
    }

}
