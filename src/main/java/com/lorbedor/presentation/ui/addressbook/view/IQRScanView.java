/*
 * Callbacks for a QR scan screen: the scanned text, no camera, or no code found.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IQRScanView extends IBaseView {
    void handleScanResult(String scanResult);
    void onCameraNotFound();
    void onQRCodeNotFoundOnCamImage();
}
