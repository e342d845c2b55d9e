/*
 * Sends a verification code to a new email address after checking its format, and moves the view
 * to the next step when the request reports success.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

public class BindEmailPresenter<T extends IBindEmailView> extends BasePresenter<T> implements IBindEmailPresenter {
    PassportViewData mPassportViewData;
    public BindEmailPresenter(PassportViewData passportViewData){
        mPassportViewData = passportViewData;
    }

    /**
     * An email that fails the format check stops here with a view error and no request; ticket and
     * randstr are passed on unchanged together with the captcha type from OemTypeEnumBiz.
     */
    public void sendModifyCode(String email, String ticket,String randstr){
        if(!StringUtil.isEmail(email)){
            mView.showEmailFormatError();
            return;
        }
        mPassportViewData.sendNewCaptcha(email, ticket, randstr, OemTypeEnumBiz.getCaptchaType())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aVoid) {
                        // Only a true result advances the view; false leaves it where it is.
                        if(aVoid) mView.gotoNextStep();
                    }
                });
    }
}
