/*
 * Adds no methods to IBaseView and serves only as a distinct view type.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IClipBoardStringSplitView extends IBaseView {
}
