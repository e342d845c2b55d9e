/*
 * Contract for a Wi-Fi sending screen: toggle Wi-Fi, pick a network, clear scan results and report
 * success or failure.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISendWifiView extends IBaseView {
    void closeWifi();
    void openWifi();
    void selectedwifi();
    void clearScanResult();
    void showSuccessMsg();
    void showFailMsg(String msg);

}
