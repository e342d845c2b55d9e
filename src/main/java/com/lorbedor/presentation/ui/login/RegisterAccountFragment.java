/*
 * Runs the first registration step: the user picks a country and types a phone number, then taps
 * next, which checks the privacy checkbox (when that block is shown) and opens a dialog. The
 * ticket and randstr the dialog returns go to the injected presenter along with the number to
 * request a code. isForModify, read from the is_for_modify argument by the companion Bundler
 * parser, switches the request to sendModifyCode and hides the agreement block. The presenter
 * calls back through the IRegisterAccountView methods, and gotoVerifyCodePage hands off to
 * whichever route interface the host activity implements.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class RegisterAccountFragment extends BaseFragmentV2 implements IRegisterAccountView {
    /**
     * False by default, which means registration; true sends the modify-mobile request instead and
     * hides the agreement block.
     */
    boolean isForModify;
    TextView mTvRegisterCountry;
    MaterialEditText mEtRegisterPhoneNum;
    Button mBtnRegisterNextStep;
    RelativeLayout mRlRegisterCountry;
    TextView mTvRegisterCountryCode;
    View mAgreementLayout;
    TextView mTvPrivacyPolicies;
    TextView mTvPrivacyPolicies2;
    LinearLayout mLlPrivacyAgreement;
    CheckBox mCbPrivacyPolicies;
    @Inject
    IRegisterAccountPresenter mRegisterAccountPresenter;
    Unbinder unbinder;

    /**
     * The last values reported by the dialog, kept so showGetOftenAction can reuse them; they stay
     * null until the dialog first reports a result.
     */
    private String ticket;
    private String randstr;

    @Override
    protected void initInjector() {
        // Bundler.inject fills the fields backed by arguments, then the Dagger component sets
        // mRegisterAccountPresenter, which bindPresenter returns.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_account;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRegisterAccountPresenter;
    }

    private boolean checkPoliciesSelected() {
        return mCbPrivacyPolicies.isChecked();
    }

    @Override
    protected void setView() {
        // Either the modify flow or a private OEM build hides the agreement block; the next-step
        // handler checks this visibility, so hiding it also drops the checkbox requirement.
        if(isForModify){
            mAgreementLayout.setVisibility(View.GONE);
        }
        if (OemTypeEnumBiz.isPrivateOem()){
            mAgreementLayout.setVisibility(View.GONE);
        }
        // Next is enabled only while the phone field is non-empty, and this subscription ends with
        // the destroy event.
        RxViewUtil.multiInputNotEmpty(mEtRegisterPhoneNum)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mBtnRegisterNextStep.setEnabled(enable);
                    }
                });
        // The country row opens the country picker; the chosen country comes back as a
        // SelectCountryEvent handled by changeCountryCode.
        RxViewUtil.clicks(mRlRegisterCountry)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.countrySelectActivity().start(getActivity());
                    }
                });
        RxViewUtil.clicks(mBtnRegisterNextStep)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        KeyBoardUtils.hideKeyboard(mEtRegisterPhoneNum);
                        // The checkbox is only enforced while the agreement block is visible; when
                        // it is GONE, this check is skipped.
                        if (mAgreementLayout.getVisibility() == View.VISIBLE &&
                                !checkPoliciesSelected()) {
                            showMsg(R.string.please_read_and_select_privacy_policies);
                            return;
                        }
                        // Read at tap time, so the request uses the values shown when next was
                        // pressed.
                        final String countryCode = mTvRegisterCountryCode.getText().toString();
                        final String account = mEtRegisterPhoneNum.getText().toString();
                        new MyTencentCodeDialog(getActivity(),new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randstr, String appId) {
                                // Stored so a later showGetOftenAction can go to the code page
                                // with the same ticket and randstr.
                                RegisterAccountFragment.this.ticket = ticket;
                                RegisterAccountFragment.this.randstr = randstr;
                                if (isForModify) {
                                    mRegisterAccountPresenter.sendModifyCode(countryCode, account, ticket, RegisterAccountFragment.this.randstr);
                                    // Disabled so repeat requests can't be sent while one is
                                    // pending; the presenter can turn it back on through
                                    // setBtnEnabled.
                                    mBtnRegisterNextStep.setEnabled(false);
                                } else {
                                    mRegisterAccountPresenter.sendRegisterCode(countryCode, account, ticket, RegisterAccountFragment.this.randstr);
                                    mBtnRegisterNextStep.setEnabled(false);
                                }
                            }
                        }).show();
                        KeyBoardUtils.hideKeyboard(mEtRegisterPhoneNum);
                    }
                });
        // Each link opens the web view activity with the URL that OemTypeEnumBiz returns for the
        // current build.
        RxViewUtil.clicks(mTvPrivacyPolicies)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        NetConstant.getPoliciedUrl();
                        Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivaceAgreeUrl())
                                .start(getActivity());
                    }
                });
        RxViewUtil.clicks(mTvPrivacyPolicies2)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        NetConstant.getPoliciedUrl();
                        Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivacePolicyUrl())
                                .start(getActivity());
                    }
                });

        // The clear icon empties the field; the text-change subscription below then removes the
        // icon, because the length drops to 0.
        mEtRegisterPhoneNum.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                mEtRegisterPhoneNum.setText("");
            }
        });

        RxTextView.textChanges(mEtRegisterPhoneNum)
                .compose(this.<CharSequence>bindToDestroyEvent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // The clear icon shows only when there is text and the field has focus,
                        // and -1 removes it; this is re-checked only on text changes, not on focus
                        // changes alone.
                        if (charSequence.length() > 0 && mEtRegisterPhoneNum.isFocused()) {
                            mEtRegisterPhoneNum.setInnerIconRight(R.drawable.btn_close_dark);
                        } else {
                            mEtRegisterPhoneNum.setInnerIconRight(-1);
                        }
                    }
                });
        RxViewUtil.buttonAutoClick(mEtRegisterPhoneNum, mBtnRegisterNextStep);
        RxViewUtil.autoClearError(mEtRegisterPhoneNum);
        // Registered here and unregistered in onDestroyView, so SelectCountryEvent reaches
        // changeCountryCode only while the views are bound.
        MDEventBus.getBus().register(this);
        KeyBoardUtils.showKeyboard(mEtRegisterPhoneNum);
    }

    @Override
    protected void initData() {
        // Passing null takes the default branch of changeCountryCode.
        changeCountryCode(null);//中国
    }

    @Override
    public void showAccountExistError() {
        mEtRegisterPhoneNum.setError(getString(R.string.register_account_exists));
    }

    @Override
    public void gotoVerifyCodePage(String ticket, String randstr) {
        FragmentActivity activity = getActivity();
        if (activity instanceof IRegisterRouteView) {
            ((IRegisterRouteView) activity).
                    gotoIdentifyCodePage(
                            mTvRegisterCountryCode.getText().toString(),
                            mEtRegisterPhoneNum.getText().toString(),
                            ticket, randstr);
        } else if (activity instanceof IModifyMobileView) {
            ((IModifyMobileView) activity).
                    gotoCaptchaVerifyPage(
                            mTvRegisterCountryCode.getText().toString(),
                            mEtRegisterPhoneNum.getText().toString());
        }
    }

    @Override
    public void setBtnEnabled(boolean enable) {
        // The presenter may call back after onDestroyView has unbound the views; the field is then
        // null and the call does nothing.
        if(mBtnRegisterNextStep!=null){
            mBtnRegisterNextStep.setEnabled(true);
        }
    }

    @Override
    public void showGetOftenAction(String errorMsg) {
        // The positive button goes to the code page with the ticket and randstr saved from the
        // last dialog result, and the negative callback adds no action.
        new DialogBuilder(getActivity())
                .title(errorMsg)
                .content(R.string.get_register_code_often)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        gotoVerifyCodePage(ticket, randstr);
                    }
                })
                .show();
    }

    @Subscribe
    public void changeCountryCode(SelectCountryEvent selectCountryEvent) {
        // With an event, the country label is the English or Chinese name (chosen by system
        // language) followed by " +", and the code view gets the numeric code as text, so a code
        // of 44 shows as "44".
        if (selectCountryEvent != null) {
            if (LanguageUtil.isSystemEnglish()) {
                mTvRegisterCountry.setText(selectCountryEvent.getCountryCodeVM().getData().en + " +");
            } else {
                mTvRegisterCountry.setText(selectCountryEvent.getCountryCodeVM().getData().zh + " +");
            }
            mTvRegisterCountryCode.setText("" + selectCountryEvent.getCountryCodeVM().getData().code);
        } else {
            // With no event, both views fall back to the default country strings from resources.
            mTvRegisterCountry.setText(String.format(getString(R.string.register_country_format), getString(R.string.register_country_china)));
            mTvRegisterCountryCode.setText(R.string.register_country_china_code);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding means no event is delivered to changeCountryCode after
        // its views have been set to null.
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, and onDestroyView releases
        // the Unbinder kept here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
