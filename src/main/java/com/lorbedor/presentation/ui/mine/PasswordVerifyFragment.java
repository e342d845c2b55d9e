/*
 * Asks the user to re-enter a password and hands a successful check to the activity hosting the
 * fragment. initInjector reads the fragment arguments and gets mPresenter from the Mine component.
 * setView chooses label text from isForPassword and wires the views: confirm is enabled only while
 * the field has text, a click sends the text to the presenter, and the forgot link opens a web
 * page. The presenter answers through showPasswordError or verifySuccess, and verifySuccess routes
 * by which modify-view interface the host activity implements.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.ui.mine.view.IModifyPasswordView;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class PasswordVerifyFragment extends BaseFragmentV2 implements IPasswordVerifyView {

    MaterialEditText mEtPassword;
    Button mBtnConfirm;
    TextView mTvForgetPassword;
    /**
     * True selects the old-password label and error text; false selects the login-password ones.
     * Left at false when the arguments carry no flag.
     */
    boolean isForPassword;
    @Inject
    IPasswordVerifyPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Copies the fragment arguments into isForPassword before the component injects
        // mPresenter.
        Bundler.inject(this);
        DaggerMineComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_verify;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        String floatLabelText = util().res().getString(isForPassword ? R.string.old_password : R.string.login_password);
        mEtPassword.setFloatingLabelText(floatLabelText);
        mEtPassword.setHint(floatLabelText);
        // Each subscription is tied to the destroy event so it stops once the fragment is
        // destroyed and no longer touches its views.
        RxViewUtil.clicks(mTvForgetPassword)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        Bundler.webViewActivity(NetConstant.getFindPwdUrl(), getClass(), null).start(getActivity());
                    }
                });
        // Emits whether the field holds text; while it is empty the confirm button is disabled, so
        // a click cannot send blank input to checkPassword.
        RxViewUtil.multiInputNotEmpty(mEtPassword)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean notEmpty) {
                        mBtnConfirm.setEnabled(notEmpty);
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mPresenter.checkPassword(mEtPassword.getText().toString());
                    }
                });
        RxViewUtil.buttonAutoClick(mEtPassword, mBtnConfirm);
        RxViewUtil.autoClearError(mEtPassword);
    }

    @Override
    public void showPasswordError() {
        mEtPassword.setError(util().res().getString(isForPassword ? R.string.old_password_error : R.string.password_error));
    }

    @Override
    public void verifySuccess(String credential) {
        FragmentActivity activity = getActivity();
        // Only the first matching interface is used, checked in the order password, email, mobile.
        // Only the password flow receives the credential, and an activity implementing none of the
        // three gets no callback.
        if(activity instanceof IModifyPasswordView){
            IModifyPasswordView view = (IModifyPasswordView) activity;
            view.gotoNewPasswordPage(credential);
        }else if(activity instanceof IModifyEmailView){
            IModifyEmailView view = (IModifyEmailView) activity;
            view.gotoEmailBindPage();
        }else if(activity instanceof IModifyMobileView){
            IModifyMobileView view = (IModifyMobileView) activity;
            view.gotoMobileBindPage();
        }
    }
}
