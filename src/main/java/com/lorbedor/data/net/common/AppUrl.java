package com.lorbedor.data.net.common;

/**
 * The API address is the one NetConstant holds, which comes from the server setting (the
 * private-deployment preferences), so the app is pointed at another server by that setting.
 */
public class AppUrl implements IAppUrl {

    @Override
    public String getHttpHostAddress() {
        String api = NetConstant.API;
        if (api != null && !api.endsWith("/")) {
            api = api + "/";
        }
        return api;
    }
}
