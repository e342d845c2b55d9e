/*
 * Declares the container for record filtering and sorting: it opens filter or sort fragments,
 * resets, goes back, returns to the first page and exposes its current filter.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorksheetRecordFilterContainerView extends IBaseView {

    void enterFilterFragment2(ArrayList<TaskProjectOption> taskProjectOptions, String keyWords, int filterType, int lowOrder);

    void enterSortFragment2(String sortControlId, String[] itemList, int sortType, int lowOrder);

    /**
     * Unlike enterSortFragment2, which takes separate fields, this variant takes the whole filter
     * object.
     */
    void enterSortFragment(WorksheetRecordFilter filter);

    void reset();

    void goBack();

    void gotoFirstPage();

    WorksheetRecordFilter getFilter();
}
