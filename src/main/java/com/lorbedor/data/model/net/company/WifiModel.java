package com.lorbedor.data.model.net.company;

import com.google.gson.annotations.SerializedName;

/**
 * A Wi-Fi network offered as the company's attendance network: its name and access point address.
 */
public class WifiModel {

    @SerializedName("wifi_name")
    public String wifiName;

    @SerializedName("mac")
    public String mac;

    public WifiModel() {
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
