/*
 * Adds no members, so any implementer must satisfy the whole IAppWorksheetListView contract
 * unchanged.
 */
package com.lorbedor.presentation.ui.app.view;

public interface IAppBottomGuideView extends IAppWorksheetListView {
}
