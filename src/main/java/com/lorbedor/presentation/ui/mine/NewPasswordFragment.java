/*
 * Collects a new password and its confirmation and hands them, with the old password, to an
 * injected presenter. setView wires the inputs so the confirm button is enabled only while the
 * observed inputs are non-empty, and a click submits. The presenter reports back through
 * INewPasswordView: format or mismatch errors mark one field, and success shows a toast and logs
 * the user out.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewPasswordFragment extends BaseFragmentV2 implements INewPasswordView {
    MaterialEditText mEtNewPassword;
    MaterialEditText mEtPasswordConfirm;
    Button mBtnConfirm;

    @Inject
    INewPasswordPresenter mPresenter;

    /**
     * The old password that ModifyPasswordActivity passes when it builds this fragment through
     * Bundler.
     */
    String mOldPassword;

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder().applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_password;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Both subscriptions are tied to the destroy event so they stop with the fragment.
        RxViewUtil.multiInputNotEmpty(mEtNewPassword, mEtPasswordConfirm)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnConfirm.setEnabled(aBoolean);
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends both entries unchanged. Validation and matching are left to the
                        // presenter, which answers with the error methods below.
                        mPresenter.modifyPassword(mOldPassword,
                                mEtNewPassword.getText().toString(),
                                mEtPasswordConfirm.getText().toString());
                    }
                });
        RxViewUtil.buttonAutoClick(mEtPasswordConfirm, mBtnConfirm);
        RxViewUtil.autoClearError(mEtNewPassword);
        RxViewUtil.autoClearError(mEtPasswordConfirm);
        KeyBoardUtils.showKeyboard(mEtNewPassword);
    }

    @Override
    public void showPasswordFormatError() {
        // Clears both fields first so that only one error shows at a time.
        resetFormError();
        mEtNewPassword.setError(getString(R.string.password_format_error));
    }

    @Override
    public void showPasswordConfirmError() {
        resetFormError();
        mEtPasswordConfirm.setError(getString(R.string.password_not_same));
    }

    @Override
    public void resetFormError() {
        mEtNewPassword.setError(null);
        mEtPasswordConfirm.setError(null);
    }

    @Override
    public void showModifySuccess() {
        util().toastor().showToast(R.string.modify_password_success);
        // A successful change ends the session by logging out.
        util().globalManager().logout(null);
    }
}
