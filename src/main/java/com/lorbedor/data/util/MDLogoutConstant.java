package com.lorbedor.data.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * What logout(int) is given: the string resource of the message shown on the sign-in screen after
 * the user is signed out (e.g. R.string.account_delete_success_tips).
 */
public class MDLogoutConstant {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogoutCode {
    }
}
