/*
 * Declares relevance-control lookups for a filter item and a control, worksheet detail and filter
 * loading by filterId, and two further lookups for more relevance controls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IQucikSearchFiledPresenter extends IPresenter {

    void getRelevanceControls(WorkSheetFilterItem item, WorksheetTemplateControl control, String appId, String worksheetId);

    void getWorkSheetDetail(String filterId);

    void getWorkSheetFilters(String filterId);

    /**
     * This lookup takes an already loaded WorkSheetDetail, while
     * getMoreRelevanceControlsWithDetail has no such parameter.
     */
    void getMoreRelevanceControls(WorkSheetFilterItem item, WorksheetTemplateControl control, String appId, String worksheetId, WorkSheetDetail workSheetDetailInfo);

    void getMoreRelevanceControlsWithDetail(WorkSheetFilterItem item, WorksheetTemplateControl control, String appId, String worksheetId);
}
