/*
 * Declares a load-more contract for a screen that selects relevance rows. It receives worksheet
 * detail, templates, share info and row lists, and it reports back through getters: the selected
 * entities, and the filter and sort as JSON strings. Because those getters return state, the
 * implementation owns the current selection, filter and sort.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public interface ISelectRelevanceRowView extends IBaseLoadMoreView {

    void setRelationControls(ArrayList<WorksheetTemplateControl> relationControls);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderShareInfo(WorkSheetShareIds data);

    /**
     * rowIds is a history entity, not a plain id list. insertPos is an int position, and isAdd and
     * isContinue are two separate flags that travel with it.
     */
    void renderAddSuccess(WorkSheetRecordHistoryEntity rowIds, boolean isAdd, int insertPos, boolean isContinue);

    /**
     * setOrginDatalist and setList both take view-model lists. Only setList also carries a
     * viewIndex, so an implementation can tell a list for a particular view apart from the first,
     * unindexed list.
     */
    void setOrginDatalist(List<WorksheetRecordListEntityVM> entityVMList);

    void setList(List<WorksheetRecordListEntityVM> list, int viewIndex);

    void renderAppDetail(AppDetailData appDetailData);

    void showNoPermission();

    void setWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void setTemplate(WorksheetTemplateEntity templateEntity);

    /**
     * Returns entity objects, while the set methods take view-model wrappers. The implementation
     * has to map from one to the other.
     */
    ArrayList<WorksheetRecordListEntity> getSelectedList();

    /**
     * The filter and the sort are handed over as JSON strings rather than objects. Whatever the
     * implementation returns has to be valid for whoever parses it.
     */
    String getFilterControlItemsJson();

    String getSortJsonString();

    void addRelevanceRowData(WorkSheetRelevanceRowData data, ArrayList<WorksheetTemplateControl> worksheetTemplateControl);

    /**
     * checkIds is an array and rowLimit a plain int. The interface sets no range on rowLimit, and
     * it does not say what zero means.
     */
    void setDatas(String[] checkIds, int rowLimit);

    void refreshEmptyShow();
}
