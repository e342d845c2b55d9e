/*
 * Builds a LoginPresenter with all four dependencies null, a recording view and a map-backed util,
 * and feeds validateAndLogin bad input, checking which warning reaches the view. The absence of
 * showLoginAnim shows that no login began. Once IS_LDAP_LOGIN is true in the prefs, a bare user
 * name passes the checks.
 */
package com.lorbedor.presentation.ui.login.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.view.ILoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login form's rules stop a login before any request (the logins themselves run against
 * the server stand-in in LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginPresenterTest {

    @Test
    public void formRulesStopTheLoginBeforeAnyRequest() {
        final ViewCalls calls = new ViewCalls();
        final ILoginView view = calls.view(ILoginView.class);
        final UtilComponent util = calls.util();
        // The anonymous subclass sets mView directly and overrides util(), so no attach step or
        // application component is needed.
        LoginPresenter<ILoginView> presenter = new LoginPresenter<ILoginView>(null, null, null, null) {
            {
                mView = view;
            }

            @Override
            public UtilComponent util() {
                return util;
            }
        };
        presenter.validateAndLogin("", "secret1");
        assertTrue(calls.calls.contains("showAccountRequired"));
        presenter.validateAndLogin("not an account", "secret1");
        assertTrue(calls.calls.contains("showAccountInvalid"));
        // calls builds up across attempts, so each assert checks only that its warning was
        // recorded at some point.
        presenter.validateAndLogin("+86 138 0000 0000", "");
        assertTrue(calls.calls.contains("showPasswordInvalid"));
        assertFalse(calls.calls.contains("showLoginAnim"));

        // an LDAP account is a plain user name
        calls.prefs.put("IS_LDAP_LOGIN", true);
        // The flag goes into the map that util's preference manager reads, so it takes effect on
        // this call without rebuilding the presenter.
        presenter.validateAndLogin("ann", "secret1");
        assertTrue(calls.calls.contains("showLoginAnim"));
    }
}
