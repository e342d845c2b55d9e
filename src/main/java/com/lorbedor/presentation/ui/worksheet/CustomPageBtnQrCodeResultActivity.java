/*
 * Shows a scanned result as text with one action button. If the text matches a web address
 * pattern, the button opens it in a web view screen; otherwise it copies the text and shows a
 * confirmation. mResult is filled by Bundler.inject in initInjector. setView picks the button
 * label and wires the click, so mResult must be set before setView runs.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CustomPageBtnQrCodeResultActivity extends BaseActivityV2 {
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    /**
     * Package-visible so the bundle injector can assign it; it is the text both shown and acted
     * on.
     */
    String mResult;
    /**
     * Set once in setView and read by the click handler, so the button label and the click action
     * always agree.
     */
    private boolean isUrl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_page_btn_qrcode_result;
    }

    @Override
    protected void setView() {
        isUrl = PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", mResult);
        IResUtil util = res();
        mTvAction.setText(isUrl ? util.getString(R.string.open_link) : util.getString(R.string.copy));
        mTvResult.setText(mResult);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isUrl) {
                    // 打开链接
                    Bundler.webViewActivity(mResult, null, null).start(CustomPageBtnQrCodeResultActivity.this);
                } else {
                    // 复制到粘贴板
                    AppUtil.copy(mResult);
                    // Confirms the copy only in the non-link branch; opening a link gives no
                    // message.
                    showMsg(R.string.copy_success);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
