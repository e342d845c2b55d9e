/*
 * Presenter contract for selecting related rows, in which every call returns void. Setters take
 * the search mode, a search key, the selected row id list and a worksheet id. The other calls
 * search, look rows up by id, inner URL or share id, and add a WorkSheetRecordHistoryEntity.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISelectRelevanceRowPresenter extends IPresenter {
    void setIsSearchMode(boolean isSearchMode);
    void search();
    void initNeedId(String selfRowId, String selfWorkSheetId, String viewId, String appId, String relationSearch, String controlName, WorksheetTemplateControl worksheetTemplateControl);
    void addRecord(WorkSheetRecordHistoryEntity record, boolean isSingle, int size, boolean isFromSearch);
    void setSelectedDataList(ArrayList<String> selectedRowDataIdList);
    void setSearchKey(String key);
    void getRowByInnerUrl(String key);
    /**
     * Takes the target row and worksheet ids together with the caller's own row and worksheet ids,
     * which form the same self pair that initNeedId receives, plus a size count.
     */
    void getRelevanceRowByIdCheck(String rowId, String worksheetId, int size, String selfRowId, String selfWorkSheetId);
    void setWorkSheetId(String worksheetId);
    void getWorkSheetDetailInfo(String rowId, String worksheetId);
    void getShareInfoByShareId(String shareId);
}
