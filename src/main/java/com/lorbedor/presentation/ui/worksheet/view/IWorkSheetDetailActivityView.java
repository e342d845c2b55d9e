/*
 * Declares one callback, on top of IBaseView, that passes a list of row id strings to the
 * implementing screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetDetailActivityView extends IBaseView {

    void renderMoreRowIds(ArrayList<String> rowIds);
}
