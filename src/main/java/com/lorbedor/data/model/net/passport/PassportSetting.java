package com.lorbedor.data.model.net.passport;

import com.google.gson.annotations.SerializedName;

/**
 * The account's settings page as the server returns it; the screen reloads its rows from local preferences.
 */
public class PassportSetting {

    public PassportSetting() {
    }
}
