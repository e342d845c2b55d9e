/*
 * Adds no calls; guide screens use the worksheet list presenter contract.
 */
package com.lorbedor.presentation.ui.app.presenter;

public interface IAppGuidePresenter extends IAppWorksheetListPresenter {
}
