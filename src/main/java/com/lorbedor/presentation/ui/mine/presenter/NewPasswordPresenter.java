/*
 * Validates a new password locally, then asks the passport data layer to change it and tells the
 * view on success.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

public class NewPasswordPresenter<T extends INewPasswordView> extends BasePresenter<T> implements INewPasswordPresenter {

    PassportViewData mPassportViewData;

    public NewPasswordPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void modifyPassword(String oldPwd, String newPwd, String confirmPwd) {
        // The local checks run in order, format before match, so a badly formatted new password
        // reports the format error even if confirmPwd differs; neither failed check sends a
        // request.
        if (!StringUtil.isPasswordValid(newPwd)) {
            mView.showPasswordFormatError();
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            mView.showPasswordConfirmError();
            return;
        }
        mPassportViewData.modifyPassword(oldPwd, newPwd, confirmPwd)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // A false result is not reported here; only true triggers the success
                        // message.
                        if (success) {
                            mView.showModifySuccess();
                        }
                    }
                });
    }
}
