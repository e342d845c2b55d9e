/*
 * Declares the contract for a quick-search screen, on top of IBaseView. It receives worksheet
 * detail, filter lists, and result lists that are each paired with the filter item that produced
 * them, plus a loading hook.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IQucikSearchFiledView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilters);

    /**
     * Each result list comes with the WorkSheetFilterItem it belongs to, so an implementation can
     * tell which item a list answers.
     */
    void setList(List<WorksheetRecordListEntity> list, WorkSheetFilterItem item);

    void setLoading(boolean defaultUrl);
}
