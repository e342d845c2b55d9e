/*
 * Runs a two-step login password change in one container: verify the current password, then enter
 * the new one. gotoNewPasswordPage hands the verified old password to NewPasswordFragment, which
 * submits the change itself. mStep drives the back key, which asks for confirmation on the final
 * step. Unlike the email and mobile flows, the title is fixed.
 */
package com.lorbedor.presentation.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.view.IModifyPasswordView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class ModifyPasswordActivity extends BaseActivityV2 implements IModifyPasswordView {
    /**
     * Two steps: the first verifies the password, the second sets the new one.
     */
    public static final int TOTAL_STEP = 2;

    /**
     * 0 before setView runs, then 1 or 2. It is package-visible so the Bundler class can persist
     * it.
     */
    int mStep = 0;

    private PasswordVerifyFragment mPasswordVerifyFragment;
    private NewPasswordFragment mNewPasswordFragment;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The title stays constant for both steps.
        setTitle(R.string.modify_login_password);
        gotoVerifyPasswordPage();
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
    public void gotoVerifyPasswordPage() {
        mStep = 1;
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(true).create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoNewPasswordPage(String oldPassword) {
        mStep = 2;
        // The old password travels to the new-password page as a creation argument, which is the
        // only way it reaches the change request.
        mNewPasswordFragment = Bundler.newPasswordFragment(oldPassword).create();
        switchFragment(mNewPasswordFragment);
        // The verification fragment has been swapped out, so its reference is released.
        mPasswordVerifyFragment = null;
    }

    private void switchFragment(Fragment fragment) {
        // Each step replaces the last without a back stack entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // On step 2, backing out could lose the entry, so a dialog confirms it. Step 1 leaves at
        // once.
        if (mStep == TOTAL_STEP) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.content(R.string.modify_password_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button closes the flow.
                        finishView();
                    }
                })
                .build().show();
    }
}
