/*
 * Exposes a JavaScript bridge method that a WebView page calls with a JSON string to open a
 * worksheet record. openSheetRow parses the string into row, worksheet, app and view ids and
 * starts the record detail screen through Bundler, using the Context given at construction.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.worksheet.WorkSheetGunterOpenRow;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

public class WorkSheetGutterInterface {
    Context mContext;

    public WorkSheetGutterInterface(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The annotation makes this method callable from page script on API level 17 and above.
     */
    @JavascriptInterface
    public void openSheetRow(String intent) {
        L.d("");
        Gson gson = new Gson();
        try {
            WorkSheetGunterOpenRow workSheetGunterOpenRow = gson.fromJson(intent, WorkSheetGunterOpenRow.class);
            // The worksheet id serves as both target and source id, a view is passed only when
            // viewId is non-empty, and any parse or launch exception is caught and printed, so the
            // script call returns without an error.
            Bundler.workSheetRecordDetailFragmentActivity(workSheetGunterOpenRow.worksheetId, 1, 2)
                    .mRowId(workSheetGunterOpenRow.rowId)
                    .mSourceId(workSheetGunterOpenRow.worksheetId) //sourceId 传值
                    .isFromHistoryList(true)
                    .mClass(WorkSheetRecordHistoryListActivity.class)
                    .mAppId(workSheetGunterOpenRow.appId)
                    .mWorkSheetView(workSheetGunterOpenRow != null && !TextUtils.isEmpty(workSheetGunterOpenRow.viewId) ? new WorkSheetView(workSheetGunterOpenRow.viewId) : null)
                    .start(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
