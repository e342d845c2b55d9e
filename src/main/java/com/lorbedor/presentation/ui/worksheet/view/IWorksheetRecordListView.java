package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the callbacks the worksheet record list screen receives. Rows arrive in pages through
 * loadData. Single rows or values are refreshed by position through updateRow and updateValue.
 * Filters, relevance rows, process starts and transfer prompts each have their own callback. Added
 * rows arrive through two renderAddSuccess overloads, one with a parent int and one without.
 */
public interface IWorksheetRecordListView extends IBaseView{
    /**
     * 设置模板信息
     */
    void setTemplate(WorksheetTemplateEntity worksheetTemplateEntity);

    /**
     * pageIndex, isFirst and hasMore describe the page of rows carried in the call.
     */
    void loadData(List<WorksheetRecordListEntity> rows, int pageIndex, boolean isFirst, boolean hasMore);

    void showLoadMoreError(boolean isLoadMore);

    void updateRow(int position, WorksheetRecordListEntity row);

    void setMoreItemVisible(int position, boolean visible);

    void setWorksheetInfo(WorkSheetDetail workSheetDetail);

    void updateEntityName(String name);

    void showFilterDialog();

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> searchWorkSheetList);

    void createFilterSuccess(WorkSheetFilterList filterList);

    void refreshFilterList();

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows);

    /**
     * Takes an index in addition to the position that updateRow uses.
     */
    void updateValue(int position, int index, WorksheetRecordListEntity row);

    void renderFilterItems(WorkSheetFilterItemData filterItems);

    void intoErrorActivity(int errorCode, String errorMessage);

    /**
     * Overload of renderAddSuccess; callers select it by passing the extra parent int.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows, int parent);

    void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn button, WorkSheetRelevanceRowData workSheetRelevanceRowData);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn button, boolean isEditCharge, RowDetailData rowDetailData);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn button);

    void showDeleteWorksheetSuccess();

    void refreshFilterData(WorksheetRecordFilter worksheetRecordFilter);

    /**
     * success is a boxed Boolean and may be null.
     */
    void startProcessResult(Boolean success, WorkSheetRowBtn button);

    void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn button, WorkSheetRelevanceRowData relevanceRowData);

    /**
     * ruleId is a boxed Integer and may be null; pusheCode is passed as given.
     */
    void showTransferDialog(Integer ruleId, String pusheCode);
}
