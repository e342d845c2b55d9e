/*
 * Loads and changes the mobile and email privacy flags. initData refreshes the current user from
 * the server and renders its two flags, falling back to the stored CurUser on failure. Both update
 * methods share update. It sends a numeric setting type to the passport layer and, once the server
 * responds, copies the new flag into the stored CurUser and posts a UserProfileUpdateEvent.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

public class PrivacySettingPresenter<T extends IPrivacySettingView> extends BasePresenter<T> implements IPrivacySettingPresenter {

    PassportViewData mPassportViewData;

    CurUserViewData mCurUserViewData;

    public PrivacySettingPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        mPassportViewData = passportViewData;
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void updateMobilePrivacy(boolean isPPrivateMobile) {
        // Type 9 is the value that update maps to isPrivateMobile; 10 below maps to
        // isPrivateEmail.
        update(9, isPPrivateMobile);
    }

    @Override
    public void updateEmailPrivacy(boolean isPrivateEmail) {
        update(10, isPrivateEmail);
    }

    @Override
    public void initData() {
        mCurUserViewData.updateCurUserInfo()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        mView.renderView(curUser.isPrivateMobile, curUser.isPrivateEmail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed refresh, the locally stored user still gives the view values
                        // to show, so the screen is rendered either way.
                        CurUser curUser = getCurUser();
                        mView.renderView(curUser.isPrivateMobile, curUser.isPrivateEmail);
                    }
                });
    }

    /**
     * The local write happens in doOnNext, only after the server call emits. A type other than 9
     * or 10 changes no flag but still saves the user. On error the doOnNext is skipped, so the
     * stored flags are left unchanged.
     */
    private void update(final int type, final boolean isPrivate) {
        mPassportViewData.updatePassportSetting(type, isPrivate)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        final CurUser curUser = getCurUser();
                        switch (type) {
                            case 9:
                                curUser.isPrivateMobile = isPrivate;
                                break;
                            case 10:
                                curUser.isPrivateEmail = isPrivate;
                                break;
                        }
                        curUser.save();
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Void>() {

                    @Override
                    public void onNext(Void o) {
                        // The view itself gets no callback on success; only the event is posted.
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                    }
                });
    }

}
