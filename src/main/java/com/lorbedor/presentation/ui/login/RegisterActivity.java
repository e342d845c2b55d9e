/*
 * Hosts the registration flow in one container and swaps in the account, identify-code and
 * set-password fragments as the IRegisterRouteView methods are called; initData shows the account
 * page first. Each page method stores its new fragment and clears the field of the page it
 * replaces. mRegisterIdentifyCodeFragment is set by the identify-code page and cleared by the
 * set-password page, and while it is set, back asks for confirmation before leaving.
 */
package com.lorbedor.presentation.ui.login;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class RegisterActivity extends BaseActivityV2 implements IRegisterRouteView {
    private RegisterAccountFragment mRegisterAccountFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;
    private RegisterSetPasswordFragment mRegisterSetPasswordFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    /**
     * This activity has no presenter of its own.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        gotoInputAccountPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    public void gotoInputAccountPage() {
        // The title is the register string with the current app name formatted in.
        setTitle(String.format(getString(R.string.register_ming_dao), OemTypeEnumBiz.mCurrentAppName));
        mRegisterAccountFragment = Bundler.registerAccountFragment().create();
        // replace is used without addToBackStack, so back does not step through earlier pages; it
        // goes to onBackPressed below.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, mRegisterAccountFragment)
                .commit();
    }

    @Override
    public void gotoIdentifyCodePage(String countryCode, String account, String ticket, String randstr) {
        setTitle(getString(R.string.register_identify_code_title));
        // Only the account and country code are passed to the identify-code fragment; ticket and
        // randstr are not used here.
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(account).countryCode(countryCode).create();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, mRegisterIdentifyCodeFragment)
                .commit();
        mRegisterAccountFragment = null;
    }

    @Override
    public void gotoSetPasswordPage(String countryCode, String account, String identifyCode) {
        setTitle(getString(R.string.register_set_password_title));
        mRegisterSetPasswordFragment = Bundler.registerSetPasswordFragment(countryCode, account, identifyCode).create();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, mRegisterSetPasswordFragment)
                .commit();
        mRegisterIdentifyCodeFragment = null;
    }

    /**
     * Confirming runs the default back handling; otherwise the user stays on the identify-code
     * page.
     */
    private void showVoiceIdentifyConfirmDialog() {
        new DialogBuilder(this)
                .content(getString(R.string.register_identify_code_voice_confirm))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        onSuperBackPressed();
                    }
                })
                .build()
                .show();
    }

    /**
     * Lets the dialog callback, an anonymous inner class, reach the superclass back handling.
     */
    private void onSuperBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mRegisterIdentifyCodeFragment != null) {
            showVoiceIdentifyConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }
}
