/*
 * Edits a rich-text remark field of a worksheet, whose content is held as HTML in
 * mTemplateControl.mDataSource. Empty content shows a blank text view; otherwise the content
 * appears in a WebView running a local editor page, alongside an edit button. Tapping the content
 * row or the edit button starts the rich text editor activity. Its result returns as an
 * EventRichEditorResult on the event bus, is stored in mDataSource, and refreshes the text
 * preview, the hint/WebView switch and the WebView content. The WebView gets content only through
 * refreshWebViewContent, which runs when the asset page finishes loading and after each editor
 * result.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.Html;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRemarkFiledFragment extends BaseFiledFragment {

    String mId;

    WorksheetTemplateControl mTemplateControl;

    TextView mEtRemark;
    WebView mReEditor;
    LinearLayout mLlContent;
    TextView mTvEdit;
    Unbinder unbinder;
    Class mClass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_remark;
    }

    @Override
    protected void initInjector() {
        // Registration here pairs with unregister in onDestroy, so editor results arrive between
        // these two calls, including after the view is destroyed.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        // The WebView is set up and starts loading before the visibility refresh; its content is
        // filled in later by onPageFinished.
        initWebView();
        refreshRemakrPreviewValue();
        refreshHintOrWebViewShow();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mLlContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes this class and mId so onEventRichEditorResult can tell its own result
                // apart from others. The editor receives the current HTML and the control id and
                // name.
                Bundler.richTextEditorActivity(WorksheetRemarkFiledFragment.class, mId, true)
                        .mIntoEditMode(true)
                        .mContent(mTemplateControl.mDataSource)
                        .mControlId(mTemplateControl.mControlId)
                        .mControlName(mTemplateControl.mControlName)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same request as the content row, so both entry points open the editor
                // identically.
                Bundler.richTextEditorActivity(WorksheetRemarkFiledFragment.class, mId, true)
                        .mIntoEditMode(true)
                        .mContent(mTemplateControl.mDataSource)
                        .mControlId(mTemplateControl.mControlId)
                        .mControlName(mTemplateControl.mControlName)
                        .start(getActivity());
            }
        });
    }

    @Subscribe
    public void onEventRichEditorResult(EventRichEditorResult result) {
        // Ignores results meant for another screen or field id.
        if (result.check(WorksheetRemarkFiledFragment.class, mId)) {
            // The new content is stored even without a view, so a later setView shows it. The view
            // updates below are skipped when the view is gone, because the bound fields are null
            // then.
            mTemplateControl.mDataSource = result.mContent;
            if (getView() == null) {
                return;
            }
            refreshHintOrWebViewShow();
            refreshWebViewContent();
            refreshRemakrPreviewValue();
        }
    }

    private void refreshRemakrPreviewValue() {
        // An empty remark clears the preview text.
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            // Image markup is replaced with image names before rendering, so the preview shows
            // text only; Html.fromHtml renders the remaining HTML as styled text.
            String content = ImageUtil.replaceImageTextWithImageName(mTemplateControl.mDataSource);
            mTvValuePreview.setText(Html.fromHtml(content));
        } else {
            mTvValuePreview.setText("");
        }
    }

    private void initWebView() {
        mReEditor.setWebViewClient(new MyWebViewClient());
        mReEditor.setWebChromeClient(new MyWebChromeClient());
        // JavaScript must be on for the javascript: URL in refreshWebViewContent to call into the
        // page.
        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);
        mReEditor.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mReEditor.getSettings().setDatabaseEnabled(true);
        // Loading the bundled page triggers MyWebViewClient.onPageFinished, which pushes the first
        // content.
        mReEditor.loadUrl("file:///android_asset/index.html");
    }

    private void refreshWebViewContent() {
        String content = mTemplateControl.mDataSource;
        String gistContent = mTemplateControl.mDataSource;

        // Upload token passed to the editor page: access key, signature and put policy
        String s = "ACCESS_KEY_PLACEHOLDER" + ":" + "SIGNATURE_PLACEHOLDER" + ":" + "PUT_POLICY_PLACEHOLDER";
        // With content "ab", the final URL becomes javascript:getTokenAndHtml('T','YWI='), where T
        // is the token string above. The token and the encoded HTML become two single-quoted
        // arguments.
        s += "'";
        try {
            if (!TextUtils.isEmpty(gistContent)) {
                // NO_WRAP keeps the Base64 on one line, and Base64 has no quote characters, so any
                // HTML fits inside the single-quoted JavaScript string. UTF-8 keeps non-ASCII text
                // intact; "ab" encodes to "YWI=".
                content = Base64.encodeToString(content.getBytes("UTF-8"), Base64.NO_WRAP);
            } else {
                // Empty content is sent as an empty second argument.
                content = "";//创建一个空的字符串
            }
            s += "," + "'" + content;
            String data = ("javascript:getTokenAndHtml('" + s + "')");
            WebView webView = mReEditor;
            if (webView != null) {
                webView.loadUrl(data);
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            e.printStackTrace();
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Console messages get the default handling.
            return super.onConsoleMessage(consoleMessage);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link the page navigates to opens in a separate web view activity; returning
            // true keeps the editor WebView on its own page.
            Bundler.webViewActivity(url, WorksheetRemarkFiledFragment.class, "").start(getActivity());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Content can be passed only after the page has loaded, so the first push happens
            // here.
            refreshWebViewContent();
        }
    }

    private void refreshHintOrWebViewShow() {
        // Empty content shows the blank plain text view and hides the WebView and edit button; any
        // content swaps them.
        if (TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            mEtRemark.setText("");
            mEtRemark.setVisibility(View.VISIBLE);
            mReEditor.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        } else {
            mEtRemark.setVisibility(View.GONE);
            mReEditor.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            // Sets the raw HTML as plain text; refreshHintOrWebViewShow hides this view whenever
            // content is present.
            mEtRemark.setText(mTemplateControl.mDataSource);
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.remark);
    }

    @Override
    public String getDefaultFiledValue() {
        // Unlike the related field, which returns an empty string, this field gives no default
        // value text.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why onEventRichEditorResult checks getView before
        // updating them.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
