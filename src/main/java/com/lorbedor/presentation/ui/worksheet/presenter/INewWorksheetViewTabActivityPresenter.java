/*
 * Declares a watermark check for a project id and a getter that returns the user's watermark as a
 * String.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewWorksheetViewTabActivityPresenter extends IPresenter {

    void checkProjectEanbledWaterMark(String projectId);

    String getUserWaterMark();
}
