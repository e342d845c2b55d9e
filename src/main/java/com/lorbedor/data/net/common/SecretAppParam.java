package com.lorbedor.data.net.common;

/**
 * The client key and secret are not part of the source: they are read from the setting that
 * NetConstant restores from the preferences ("app_key", "app_secret").
 */
public class SecretAppParam implements IAppParam {

    @Override
    public String getAppKey() {
        return NetConstant.APP_KEY;
    }

    @Override
    public String getAppSecret() {
        return NetConstant.APP_SECRET;
    }
}
