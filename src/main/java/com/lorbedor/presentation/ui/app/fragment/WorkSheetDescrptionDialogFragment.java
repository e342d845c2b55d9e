package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseAppDialogFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

/**
 * Dialog showing the rich-text description of a worksheet (pageType 0) or a custom page
 * (pageType 1); with mCanEdit its edit link opens the description editor for that page type.
 */
public class WorkSheetDescrptionDialogFragment extends BaseAppDialogFragment {

    String mDescrption;
    boolean mCanEdit;
    int pageType;

    @Override
    protected int getContainerLayoutId() {
        return R.layout.fragment_app_detail_desc;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        View root = getView();
        WebView webView = (WebView) root.findViewById(R.id.webview);
        webView.loadDataWithBaseURL(null, mDescrption == null ? "" : mDescrption, "text/html", "utf-8", null);
        TextView tvEdit = (TextView) root.findViewById(R.id.tv_edit);
        tvEdit.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(tvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The editor posts the new text back to the worksheet or custom page.
                Bundler.editWorkSheetDescActivity(mDescrption, pageType).start(getActivity());
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "WorkSheetDescrptionDialogFragment");
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
