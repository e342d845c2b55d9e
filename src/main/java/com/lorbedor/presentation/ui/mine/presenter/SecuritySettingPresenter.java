/*
 * Backs the security settings screen with three passport-layer calls: the email verification
 * status, sending an email-binding verification message, and a check whether the account can be
 * deleted. Each result goes straight to a matching view render method, and the verification status
 * is also written into the stored CurUser. Each chain uses a dialog helper from RxUtil and leaves
 * onCompleted and onError empty, so only successful results reach the view from here.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class SecuritySettingPresenter<T extends ISecuritySettingView> extends BasePresenter<T> implements ISecuritySettingPresenter {
    private final PassportViewData mPassportViewData;

    public SecuritySettingPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        // The view renders its static state first, before the verification status arrives
        // asynchronously.
        mView.renderView();
        mPassportViewData.getProjectEmailIsVerify()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<EmailVerfyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EmailVerfyData emailVerfyData) {
                        // Stores isverify into the cached user and saves it before rendering, so
                        // later reads of CurUser.isVerify match what the screen shows.
                        getCurUser().isVerify = emailVerfyData.isverify;
                        getCurUser().save();
                        mView.renderData(emailVerfyData);
                    }
                });
    }

    @Override
    public void sendEmailVerifyMsg(String ticket, String randstr) {
        // The ticket and randstr are forwarded with the captcha type taken from OemTypeEnumBiz.
        mPassportViewData.newSendProjectBindEmail(ticket, randstr, OemTypeEnumBiz.getCaptchaType())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderSendResult(aBoolean);
                    }
                });
    }

    @Override
    public void checkAllCompanyUnRegister() {
        // Uses the delayed dialog helper, unlike the other two calls; the Integer result is passed
        // to the view unchanged for it to interpret.
        mPassportViewData.checkCanDeleteAccount()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer i) {
                        mView.renderCanDeleteAccount(i);
                    }
                });
    }

}
