/*
 * Presenter contract for uploading a list of Wi-Fi scan results under a given id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import android.net.wifi.ScanResult;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ISendWifiPresenter extends IPresenter {
    /**
     * 上传wifi
     */
    void uploadwifi(List<ScanResult> data, String id);
}
