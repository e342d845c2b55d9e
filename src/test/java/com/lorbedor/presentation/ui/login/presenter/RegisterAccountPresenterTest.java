package com.lorbedor.presentation.ui.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J04 register: the code goes to the country code and number together, and a number already
 * registered is told apart from other refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterAccountPresenterTest {

    private final ViewCalls mCalls = new ViewCalls();
    private String mSentTo;
    private Observable<Boolean> mAnswer;
    private RegisterAccountPresenter mPresenter;

    @Before
    public void setUp() {
        ViewCalls.immediateSchedulers();
        RegisterViewData viewData = new RegisterViewData(null, null) {
            @Override
            public Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, int type, String ticket, String randStr) {
                mSentTo = account;
                return mAnswer;
            }
        };
        final IRegisterAccountView view = mCalls.view(IRegisterAccountView.class);
        mPresenter = new RegisterAccountPresenter(viewData, null) {
            {
                mView = view;
            }
        };
    }

    @Test
    public void sentCodeOpensTheVerifyPage() {
        mAnswer = Observable.just(true);
        mPresenter.sendRegisterCode("+86", "13800000000", "t1", "r1");
        assertEquals("+8613800000000", mSentTo);
        assertEquals("t1", mCalls.argsOf("gotoVerifyCodePage")[0]);
    }

    @Test
    public void registeredNumberAndOtherRefusalsShowDifferentErrors() {
        mAnswer = Observable.error(new APIException(70003, "exists", null));
        mPresenter.sendRegisterCode("+86", "13800000000", "", "");
        assertTrue(mCalls.calls.contains("showAccountExistError"));
        assertFalse(mCalls.calls.contains("showError"));

        mAnswer = Observable.error(new APIException(1, "down", null));
        mPresenter.sendRegisterCode("+86", "13800000000", "", "");
        assertTrue(mCalls.calls.contains("showError"));
        assertEquals(2, mCalls.calls.stream().filter("setBtnEnabled"::equals).count());
        assertFalse(mCalls.calls.contains("gotoVerifyCodePage"));
    }
}
