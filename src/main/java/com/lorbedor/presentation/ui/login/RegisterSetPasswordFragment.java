/*
 * Final registration screen: it collects a display name and a password, checks both with regular
 * expressions when the finish button is clicked, and sends them to the presenter together with the
 * country code, account and verification code received as arguments. initInjector supplies the
 * presenter before setView wires the click, text and icon listeners. The presenter answers through
 * showRegisterError or one of the three navigation methods. Each navigation method starts its
 * target activity, finishes this view and posts ExitLoginPageEvent.
 */
package com.lorbedor.presentation.ui.login;

import android.text.InputType;
import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class RegisterSetPasswordFragment extends BaseFragmentV2 implements IRegisterSetPasswordView {

    Button mBtnRegisterFinish;
    MaterialEditText mEtRegisterSetPasswordName;
    MaterialEditText mEtRegisterSetPassword;

    /**
     * Argument value. RegisterSetPasswordFragmentBundler.Parser.into assigns it only when the
     * bundle contains "country_code", so it stays null otherwise; the same holds for account and
     * identifyCode.
     */
    String countryCode;

    String account;

    String identifyCode;

    @Inject
    IRegisterSetPasswordPresenter mSetPasswordPresenter;

    /**
     * Flipped by the password field's right icon; true means the password is currently shown as
     * plain text.
     */
    private boolean mIsShowPassword;

    @Override
    protected void initInjector() {
        DaggerRegisterComponent
                .builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSetPasswordPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // The click stream is bound to the destroy event, so the subscription ends together with
        // the fragment.
        RxViewUtil.clicks(mBtnRegisterFinish)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The && short-circuits, so the password is validated only after the name
                        // passes, and only one error shows at a time. The password pattern accepts
                        // 8 to 20 letters or digits that are neither all digits nor all letters:
                        // "abcd1234" passes, while "12345678", "abcdefgh" and "abc123" (too short)
                        // fail.
                        if (mEtRegisterSetPasswordName.validateWith(new RegexpValidator(
                                getString(R.string.register_set_password_name_error), getString(R.string.register_set_password_name_regexp))) &&
                                mEtRegisterSetPassword.validateWith(new RegexpValidator(
                                        getString(R.string.register_set_password_error), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$"))) {
                            mSetPasswordPresenter.register(countryCode, account, identifyCode, mEtRegisterSetPasswordName.getText().toString(), mEtRegisterSetPassword.getText().toString());
                        }
                    }
                });

        // The finish button's enabled state follows each Boolean that multiInputNotEmpty emits for
        // the two fields.
        RxViewUtil.multiInputNotEmpty(mEtRegisterSetPasswordName,mEtRegisterSetPassword)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnRegisterFinish.setEnabled(aBoolean);
                    }
                });

        mEtRegisterSetPassword.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                // The flag is flipped first and then the icon and input type are set to match.
                // Visible text shows the closed-eye icon, and hidden text adds the password
                // variation.
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mEtRegisterSetPassword.setInnerIconRight(R.drawable.icon_eye_closed_gray);
                    mEtRegisterSetPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mEtRegisterSetPassword.setInnerIconRight(R.drawable.icon_eye_opened_gray);
                    mEtRegisterSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor back to the end of the text after the input type change, so
                // typing continues after the last character.
                mEtRegisterSetPassword.setSelection(mEtRegisterSetPassword.getText().length());
            }
        });

        RxViewUtil.buttonAutoClick(mEtRegisterSetPassword, mBtnRegisterFinish);
        RxViewUtil.autoClearError(mEtRegisterSetPasswordName);
        RxViewUtil.autoClearError(mEtRegisterSetPassword);
        KeyBoardUtils.showKeyboard(mEtRegisterSetPasswordName);
    }


    @Override
    public void showRegisterError() {
        showMsg(getString(R.string.register_set_password_register_error));
    }

    @Override
    public void gotoUserKindSelectPage() {
        // The home activity starts first and the company activity second, so the company screen
        // sits on top and going back leads to home.
        Bundler.newHomeActivity()
                .start(getActivity());
        Bundler.createOrJoinCompanyActivity()
                .start(getActivity());
        finishView();
        // Posted after finishing so that other login screens subscribed to ExitLoginPageEvent can
        // close as well.
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity()
                .start(getActivity());
        finishView();
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }

    @Override
    public void gotoContactGuidePage() {
        Bundler.guideToContactActivity()
                .start(getActivity());
        finishView();
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_set_password;
    }
}
