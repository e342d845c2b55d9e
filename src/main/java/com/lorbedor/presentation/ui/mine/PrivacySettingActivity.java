/*
 * Shows a screen with two switches, one for mobile privacy and one for email privacy, plus two
 * rows that open the service agreement and the privacy policy in a web view. initInjector supplies
 * the presenter. setView makes a tap on each row flip its switch and forwards debounced switch
 * changes to the presenter. initData asks the presenter to load the current settings, which come
 * back through renderView. The switches therefore both display the stored state and take the
 * user's changes.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PrivacySettingActivity extends BaseActivityV2 implements IPrivacySettingView {

    @BindView(R.id.sb_privacy_mobile)
    SwitchButton mSbMobile;
    @BindView(R.id.ll_privacy_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.sb_privacy_email)
    SwitchButton mSbEmail;
    @BindView(R.id.ll_privacy_email)
    LinearLayout mLlEmail;
    @BindView(R.id.ll_service_agreement)
    LinearLayout mLlServiceAgreement;
    @BindView(R.id.ll_privacy_agreement)
    LinearLayout mLlPrivacyAgreement;
    @Inject
    IPrivacySettingPresenter mPresenter;

    @Override
    protected void initInjector() {
        // The Dagger component is built on the application component and fills mPresenter through
        // its members injector.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void setView() {
        setTitle(R.string.privacy_setting);

        // A tap anywhere on the row flips its switch, and that change then flows through the
        // checkedChanges stream below just like a direct tap on the switch.
        RxViewUtil.clicks(mLlMobile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSbMobile.toggle();
            }
        });
        RxViewUtil.clicks(mLlEmail).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSbEmail.toggle();
            }
        });
        // skip(1) drops the current value that checkedChanges emits on subscription, so only later
        // changes reach the presenter. debounce keeps only the last value after 500 ms of quiet:
        // switching on, off and on again within half a second sends a single update with true.
        // Debounced values arrive off the main thread, hence observeOn before calling the
        // presenter; bindToDestroyEvent ends the stream when the activity is destroyed.
        RxCompoundButton.checkedChanges(mSbMobile)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(this.<Boolean>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mPresenter.updateMobilePrivacy(enable);
                    }
                });
        // Same pipeline as the mobile switch, feeding updateEmailPrivacy instead.
        RxCompoundButton.checkedChanges(mSbEmail)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(this.<Boolean>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mPresenter.updateEmailPrivacy(enable);
                    }
                });
        // Both agreement rows open a view-only web page, and the URL is read from OemTypeEnumBiz
        // at the moment of the click.
        RxViewUtil.clicks(mLlServiceAgreement).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl();
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivaceAgreeUrl())
                        .start(PrivacySettingActivity.this);
            }
        });
        RxViewUtil.clicks(mLlPrivacyAgreement).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl();
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivacePolicyUrl())
                        .start(PrivacySettingActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView(boolean mobileEnable, boolean emailEnable) {
        mSbMobile.setChecked(mobileEnable);
        mSbEmail.setChecked(emailEnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the view binder; the layout must already be in place,
        // or findRequiredView throws.
        ButterKnife.bind(this);
    }
}
