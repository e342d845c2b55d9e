/*
 * Adds no members to IBaseView, so it exists only as a distinct type for implementers.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetRowBatchOperationValueView extends IBaseView {

}
