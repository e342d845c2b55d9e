/*
 * Presenter for a profile tab: it tells its view to redraw the user info and to close, driven by
 * two streams from the current-user view data, and neither method keeps state between calls.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.view.IMyFrgmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * The "my" tab: shows the stored profile at once, then again once it is read from the server;
 * logout ends the session (the app's session engine opens the login page) and closes home.
 */
public class MyFragmentPresenter<T extends IMyFrgmentView> extends BasePresenter<T> implements IMyFragmentPresenter {

    private final CurUserViewData mCurUserViewData;

    public MyFragmentPresenter(CurUserViewData curUserViewData) {
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void updateUserInfo() {
        // renderUserInfo takes no data, so the view draws from its own source; calling it before
        // the request starts lets the screen fill without waiting for the network.
        mView.renderUserInfo();
        mCurUserViewData.updateCurUserInfo()
                .compose(RxUtil.<CurUser>common(mView))
                .compose(this.<CurUser>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        mView.renderUserInfo();
                    }
                });
    }

    @Override
    public void logout() {
        mCurUserViewData.logout()
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The cast makes the null a String argument, which picks the String
                        // overload if logout has several.
                        util().globalManager().logout((String) null);
                        // Runs only when the logout stream emits, so if the request fails the view
                        // is not finished here.
                        mView.finishView();
                    }
                });
    }
}
