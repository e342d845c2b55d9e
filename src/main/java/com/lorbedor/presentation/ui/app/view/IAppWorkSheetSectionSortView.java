/*
 * Marker contract with no members beyond those inherited from IBaseView.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppWorkSheetSectionSortView extends IBaseView {
}
