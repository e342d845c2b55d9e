/*
 * Contract for a QR scanner screen. Its presenter may hand back a raw command, a scan result with
 * an invitation entity, worksheet row ids to open, or a company setting with its company, and can
 * also report camera and no-code failures.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IQRScannerView extends IBaseView {
    void onQRCodeRead(String command);

    void handleScanResult(String scanResult, InvitationQrcodeEntity qrInvitation);
    void jumpToRowDetailActivity(WorkSheetShareIds ids);
    void intoBtnScanResultActivity();
    void onCameraNotFound();
    void onQRCodeNotFoundOnCamImage();
    void renderCompanySetting(CompanySetting setting, Company company);
}
