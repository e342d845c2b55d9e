/*
 * Checks the entered password with the passport data layer and, on success, hands the same
 * password back to the view.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class PasswordVerifyPresenter<T extends IPasswordVerifyView> extends BasePresenter<T> implements IPasswordVerifyPresenter {

    PassportViewData mPassportViewData;

    public PasswordVerifyPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void checkPassword(final String password) {
        mPassportViewData.checkPassword(password)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    // Any failure, network or otherwise, is shown as a password error, because
                    // this subscriber overrides onError itself.
                    @Override
                    public void onError(Throwable e) {
                        mView.showPasswordError();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // The password is passed to verifySuccess only when the result is true;
                        // false leaves the view unchanged.
                        if (success) {
                            mView.verifySuccess(password);
                        }
                    }
                });
    }

}
