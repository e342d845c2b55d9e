package com.lorbedor.presentation.ui.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.view.IGuideToSelectUserKindView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J05 the guide after registration: the chosen kind of use is sent, then a person goes home and a
 * team or organization goes on to create one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuideToSelectUserKindPresenterTest {

    private final ViewCalls mCalls = new ViewCalls();
    private Integer mSentKind;
    private final CurUser mUser = new CurUser();
    private GuideToSelectUserKindPresenter mPresenter;

    @Before
    public void setUp() {
        ViewCalls.immediateSchedulers();
        mUser.contactId = "u1";
        mUser.selectScale = true;
        PassportViewData passport = new PassportViewData(null) {
            @Override
            public Observable<Void> selectPassportScale(int scaleType) {
                mSentKind = scaleType;
                return Observable.just(null);
            }
        };
        CurUserViewData users = new CurUserViewData(null, null) {
            @Override
            public Observable<Boolean> updateLocalUser(CurUser curUser) {
                return Observable.just(true);
            }
        };
        final IGuideToSelectUserKindView view = mCalls.view(IGuideToSelectUserKindView.class);
        mPresenter = new GuideToSelectUserKindPresenter(passport, users) {
            {
                mView = view;
            }

            @Override
            public CurUser getCurUser() {
                return mUser;
            }
        };
    }

    @Test
    public void personalUseGoesHome() {
        mPresenter.gotoNextPage();
        assertEquals(null, mSentKind);

        mPresenter.selectUserKind(1);
        mPresenter.gotoNextPage();
        assertEquals(Integer.valueOf(1), mSentKind);
        assertFalse(mUser.selectScale);
        assertTrue(mCalls.calls.contains("gotoHomePage"));
    }

    @Test
    public void organizationUseGoesOnToCreateOne() {
        mPresenter.selectUserKind(3);
        mPresenter.gotoNextPage();
        assertTrue(mCalls.calls.contains("gotoCreateCompany"));
        assertFalse(mCalls.calls.contains("gotoHomePage"));
    }
}
