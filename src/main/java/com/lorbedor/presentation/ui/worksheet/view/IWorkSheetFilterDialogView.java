/*
 * Adds no members to IBaseView, so an implementer takes on only that base contract, under a
 * separate type.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetFilterDialogView extends IBaseView {

}
