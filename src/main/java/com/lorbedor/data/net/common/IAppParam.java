package com.lorbedor.data.net.common;

/**
 * The OAuth client credentials sent with the login, refresh and third-party sign-in calls.
 */
public interface IAppParam {

    String getAppKey();

    String getAppSecret();
}
