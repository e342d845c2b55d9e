/*
 * Declares two navigation callbacks and extends no base view, so an implementer needs nothing
 * beyond these two methods.
 */
package com.lorbedor.presentation.ui.worksheet.view;

public interface IWorkSheetFilterSortView {

    void goBack();

    void enterSortFragment2(String controlName, String[] controlNames, String controlId, int defaultNewFieldItem);
}
