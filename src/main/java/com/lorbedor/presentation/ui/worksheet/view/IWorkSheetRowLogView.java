/*
 * Adds no methods to IBaseLoadMoreView; implementers only get a distinct type.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IWorkSheetRowLogView extends IBaseLoadMoreView{
}
