/*
 * Callback contract for a view that receives loaded worksheet detail, with a row-fetch flag and
 * row id, or opens a custom page.
 */
package com.lorbedor.widget.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWidgetCustomBtnClickView extends IBaseView {


    void renderWorkSheetDetail(WorkSheetDetail data, boolean needFetchRowDetail, String rowId);

    void intoCustomPage(String appId, String pageId);
}
