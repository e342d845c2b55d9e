/*
 * Presenter contract for sharing a worksheet or a row. Setters take the share URL, the row image
 * URL and the names. The no-argument getShareUrl returns the URL as a String, and the share calls
 * pick a channel by ShareType.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IShareSettingPresenter extends IPresenter {
    /**
     * SOURCE retention keeps ShareType out of class files, so it documents the allowed codes 0
     * through 8 without enforcing them; any int still compiles where it is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType {
        int MESSAGE = 0;
        int TASK = 1;
        int POST = 2;
        int WX = 3;
        int WX_CIRCLE = 4;
        int QQ = 5;
        int COPY_LINK = 6;
        int MORE = 7;
        int VIEW_QR_CODE = 8;// 查看二维码
    }

    /**
     * This four-argument overload returns void, unlike the no-argument getShareUrl below, which
     * returns a String.
     */
    void getShareUrl(String url, String appId, String viewId, String paramStr_);
    void share(@ShareType int shareType, boolean isWorkSheet);
    void setShareUrl(String shareUrl);
    void setShareRowImageUrl(String shareRowImageUrl);
    void setWorksheetName(String workSheetId, String workSheetName);
    void setWorksheetRowName(String worksheetId, String rowId, String rowName);
    String getShareUrl();
    /**
     * Same as the two-argument share with an added isRow flag.
     */
    void share(@ShareType int shareType, boolean isWorkSheet, boolean isRow);
    void editShareRange(String sheetId, boolean isWorkSheet);
    void editWorksheetRowShareRange(String worksheetId, String rowId, boolean isWorkSheet);
    void shareWorkSheetViewWxProgram(@ShareType int shareType, boolean isWorkSheet, String shareId, String shareUrl, String workSheetName, String rowId, String appId, String viewId, int viewType);
}
