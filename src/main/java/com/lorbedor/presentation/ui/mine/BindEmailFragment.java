/*
 * Fragment screen where the user enters an email address and confirms it to request a code for
 * that address. setView enables the confirm button only while the input is non-empty. A click
 * opens a code dialog, and its result is passed with the typed email to the injected presenter's
 * sendModifyCode. The presenter answers through one of two methods. gotoNextStep hands the email
 * to the hosting activity when that activity implements IModifyEmailView. showEmailFormatError
 * marks the field with an error string.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class BindEmailFragment extends BaseFragmentV2 implements IBindEmailView {

    MaterialEditText mEtEmail;
    Button mBtnConfirm;

    @Inject
    IBindEmailPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, and both bindPresenter and the click handler in setView
        // dereference it, so this injection has to happen before either is used.
        DaggerMineComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RxViewUtil.multiInputNotEmpty(mEtEmail)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mBtnConfirm.setEnabled(enable);
                    }
                });
        RxViewUtil.clicks(mBtnConfirm).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The email text is read inside the dialog callback, not at click time, so
                        // the value sent is whatever the field holds when the dialog reports its
                        // ticket and random string.
                        new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String appId) {
                                mPresenter.sendModifyCode(mEtEmail.getText().toString(), ticket, randStr);
                            }
                        }).show();
                        KeyBoardUtils.hideKeyboard(mEtEmail);
                    }
                });
        RxViewUtil.buttonAutoClick(mEtEmail, mBtnConfirm);
        RxViewUtil.autoClearError(mEtEmail);
        KeyBoardUtils.showKeyboard(mEtEmail);
    }

    @Override
    public void gotoNextStep() {
        FragmentActivity fragmentActivity = getActivity();
        // If the host activity is not an IModifyEmailView, this call does nothing, so the fragment
        // only advances inside such a host.
        if (fragmentActivity instanceof IModifyEmailView) {
            ((IModifyEmailView) fragmentActivity).gotoCaptchaVerifyPage(mEtEmail.getText().toString());
        }
    }

    @Override
    public void showEmailFormatError() {
        mEtEmail.setError(util().res().getString(R.string.error_for_email));
    }
}
