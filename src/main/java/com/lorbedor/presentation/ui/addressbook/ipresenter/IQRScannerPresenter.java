/*
 * Presenter contract behind the QR scanner screen. It resolves a scanned code or a share id, and
 * loads a worksheet before opening search for a button. It also reads a company's server settings
 * and starts a process for a button on a worksheet row.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IQRScannerPresenter extends IPresenter {
    /**
     * Receives the raw scanned text as read; any parsing of it belongs to the implementation.
     */
    void getQrCodeEntity(String qrCode);

    void getShareInfoByShareId(String shareId);

    /**
     * 根据工作表Id获取详情
     */
    void getWorkSheetInfoAndIntoSearchActivity(ComponentButton.ButtonListBean buttonBean, String workSheetId);

    /**
     * 获取公司服务器设置
     */
    void getCompanySetting(Company company);

    /**
     * 启动流程
     *
     * @param buttonBean  当前button
     * @param processId   流程id
     * @param workSheetId 表id
     * @param rowId       行id
     */
    void startProcessByPbc(ComponentButton.ButtonListBean buttonBean, String processId, String workSheetId, String rowId, String companyId);
}
