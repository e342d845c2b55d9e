/*
 * Adds nothing to IBaseLoadMoreView, so an implementer meets only the load-more contract, under a
 * distinct type.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IWorkSheetLogView extends IBaseLoadMoreView{

}
