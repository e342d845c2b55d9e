/*
 * Load-more list view for pending company checks; it adds nothing to IBaseLoadMoreView.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface ICompanyCheckPendingListView extends IBaseLoadMoreView {
}
