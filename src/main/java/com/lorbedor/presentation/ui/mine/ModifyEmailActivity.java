/*
 * Runs a three-step email bind or change flow inside one container: password verification, then
 * email entry, then captcha verification of the new address. Each goto method sets mStep, rebuilds
 * the title from isForBind and mStep, and swaps in that step's fragment. The fragments move the
 * flow forward through the IModifyEmailView calls. The back key asks for confirmation only on the
 * last step.
 */
package com.lorbedor.presentation.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class ModifyEmailActivity extends BaseActivityV2 implements IModifyEmailView {
    public static final int TOTAL_STEP = 3;
    /**
     * Picks the bind wording over the modify wording for the title. It stays false unless the
     * launch extras carry the flag.
     */
    boolean isForBind;

    /**
     * Current step, from 1 to TOTAL_STEP. It is 0 until setView opens the first page, and package
     * access lets the Bundler class save and restore it.
     */
    int mStep = 0;

    private PasswordVerifyFragment mPasswordVerifyFragment;
    private BindEmailFragment mBindEmailFragment;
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
    public void gotoEmailBindPage() {
        mStep = 2;
        setTitle();
        mBindEmailFragment = Bundler.bindEmailFragment().create();
        switchFragment(mBindEmailFragment);
        // The password page has just been replaced, so its reference is dropped.
        mPasswordVerifyFragment = null;
    }

    @Override
    public void gotoCaptchaVerifyPage(String email) {
        mStep = 3;
        setTitle();
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(email)
                .isForModify(true)
                .notNeedVoiceCode(true)
                .create();
        switchFragment(mRegisterIdentifyCodeFragment);
        mBindEmailFragment = null;
    }

    private void switchFragment(Fragment fragment) {
        // No addToBackStack, so the container holds only the current step and the back key never
        // returns to an earlier step.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }

    public void setTitle() {
        // For example, with isForBind false on the email page the title is the modify_email text
        // followed by "2/3".
        setTitle(getString(isForBind ? R.string.bind_email : R.string.modify_email) + mStep + "/" + TOTAL_STEP);
    }

    @Override
    public void onBackPressed() {
        // Only the captcha step asks before leaving. Earlier steps use default back handling,
        // which leaves the activity because no transaction is on the back stack.
        if (mStep == TOTAL_STEP) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.content(R.string.bind_email_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .build().show();
    }
}
