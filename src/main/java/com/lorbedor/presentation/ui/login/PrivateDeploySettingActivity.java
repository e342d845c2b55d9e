/*
 * Lets the user point the app at a private deployment by typing or scanning a server address, then
 * hands that address to the presenter to resolve and save. The confirm button sends the trimmed
 * text to one of two presenter calls chosen by the switch. The presenter calls back
 * renderSettingInfo, which asks it to save the result, and an event-bus success event then closes
 * the screen. mCanExit decides whether the user may leave: when it is false, the toolbar is hidden
 * and back is ignored. The screen stays registered on the event bus from injection until
 * onDestroy.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventPrivateDeploySettingScanResult;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.event.EventPrivateApiConfiguedSuccess;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateDeploySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PrivateDeploySettingActivity extends BaseActivityV2 implements IPrivateDeploySettingView {

    @Inject
    IPrivateDeploySettingPresenter mPresenter;

    EditText mEtInput;
    ImageView mIvQrCode;
    Button mBtnConfirm;
    LinearLayout mLlFindDetails;
    TextView mTvHistory;
    SwitchButton mSbLocalSplicing;

    /**
     * Defaults to false. The bundler's Parser only overwrites it when the launch bundle holds the
     * m_can_exit key, so a screen started without that extra cannot be left with back.
     */
    public boolean mCanExit;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerLoginComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Pairs with the unregister in onDestroy; without it, the scan-result and success events
        // would never reach this screen.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_deploy_setting;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.private_system_setting);
        if (OemTypeEnumBiz.isPrivateOem()) {
            mLlFindDetails.setVisibility(View.GONE);
        }
        // When leaving is not allowed, the toolbar and its shadow are hidden so there is no up
        // navigation, and onBackPressed blocks the back key to match.
        if (!mCanExit) {
            mToolbar.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
        }
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // mClass tags the scan request with this class, and
                        // onEventPrivateDeploySettingScanResult accepts only results that pass
                        // event.check(getClass()).
                        Bundler.qRCodeScannerActivity()
                                .mClass(PrivateDeploySettingActivity.class)
                                .mIsPrivateSetting(true)
                                .mSearchType(1)
                                .start(PrivateDeploySettingActivity.this);
                    }
                });

        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The switch picks the presenter path: localSplicingUrl when checked,
                        // getInfoByUrl otherwise. For example, an input of "  host:8880 " reaches
                        // either path as "host:8880".
                        if (mSbLocalSplicing.isChecked()) {
                            mPresenter.localSplicingUrl(mEtInput.getText().toString().trim());
                        } else {
                            mPresenter.getInfoByUrl(mEtInput.getText().toString().trim());
                        }
                    }
                });

        RxViewUtil.clicks(mLlFindDetails)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String url = NetConstant.PRIVATE_DEPLOY_DETAIL;
                        // The YNKJ OEM build opens its own detail page instead of the default one.
                        if (OemTypeEnumBiz.isYNKJ()) {
                            url = NetConstant.PRIVATE_YNKJ_DEPLOY_DETAIL;
                        }
                        Bundler.webViewActivity(url,
                                PrivateDeploySettingActivity.class, null).start(PrivateDeploySettingActivity.this);
                    }
                });
        RxTextView.textChanges(mEtInput)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // textChanges emits the current text on subscribe, so the button starts
                        // disabled for an empty field and then follows every edit.
                        mBtnConfirm.setEnabled(!TextUtils.isEmpty(charSequence));
                    }
                });

        RxViewUtil.clicks(mTvHistory)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.privateApiHistoryActivity().start(PrivateDeploySettingActivity.this);
                    }
                });

    }


    @Override
    public void onBackPressed() {
        if (!mCanExit) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void renderSettingInfo(PrivateDeploySetting data,String inputUrl) {
        // Passes the result back with mCanExit and the raw input so the presenter can save the
        // host info; the screen closes later through the success event.
        mPresenter.savePrivateHostInfo(data, mCanExit,inputUrl);
    }


    @Subscribe
    public void onEventPrivateApiConfiguedSuccess(EventPrivateApiConfiguedSuccess event) {
        // Closes the screen even when mCanExit blocks the back key.
        finishView();
    }

    @Subscribe
    public void onEventPrivateDeploySettingScanResult(EventPrivateDeploySettingScanResult event) {
        // Filling the field enables confirm through the text watcher, and performClick then
        // submits the scanned address without a tap.
        if (event.check(getClass())) {
            mEtInput.setText(event.mUrl);
            mBtnConfirm.performClick();
        }
    }


}
