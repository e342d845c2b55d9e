/*
 * Runs a three-step mobile number bind or change flow in a single container: password
 * verification, number entry with country code, then captcha verification of the new number. Each
 * step method records mStep, updates the title and replaces the shown fragment. The fragments
 * advance the flow through IModifyMobileView. Back presses on the final step need confirmation
 * before the activity closes.
 */
package com.lorbedor.presentation.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class ModifyMobileActivity extends BaseActivityV2 implements IModifyMobileView {
    public static final int TOTAL_STEP = 3;
    /**
     * When true, the title uses the bind_mobile_number text instead of modify_mobile_number.
     */
    boolean isForBind;

    /**
     * Step shown now, 1 to 3. onBackPressed compares it with TOTAL_STEP.
     */
    int mStep = 0;

    private PasswordVerifyFragment mPasswordVerifyFragment;
    private RegisterAccountFragment mRegisterAccountFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        gotoPasswordVerifyPage();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    public void gotoPasswordVerifyPage() {
        mStep = 1;
        setTitle();
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(false).create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoMobileBindPage() {
        mStep = 2;
        setTitle();
        // The account fragment is flagged for modification so it hands the number back here
        // instead of registering.
        mRegisterAccountFragment = Bundler.registerAccountFragment()
                .isForModify(true)
                .create();
        switchFragment(mRegisterAccountFragment);
        mPasswordVerifyFragment = null;
    }

    @Override
    public void gotoCaptchaVerifyPage(String countryCode, String account) {
        mStep = 3;
        setTitle();
        // The captcha fragment gets the number and its country code, both entered on step 2.
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(account)
                .countryCode(countryCode)
                .isForModify(true)
                .create();
        switchFragment(mRegisterIdentifyCodeFragment);
        // The number entry fragment has been replaced and is released.
        mRegisterAccountFragment = null;
    }

    public void setTitle() {
        // For example, step 3 in bind mode shows the bind_mobile_number text followed by "3/3".
        setTitle(getString(isForBind ? R.string.bind_mobile_number : R.string.modify_mobile_number) + mStep + "/" + TOTAL_STEP);
    }

    private void switchFragment(Fragment fragment) {
        // The previous step is replaced, not stacked, so back navigation cannot revisit it.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (mStep == TOTAL_STEP) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.content(R.string.bind_mobile_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Closing is the only action taken on confirm. Dismissing the dialog keeps
                        // the user on the captcha step.
                        finishView();
                    }
                })
                .build().show();
    }
}
