/*
 * Work sheet list view adding nothing beyond the base load-more contract.
 */
package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IAppEntityWorkSheetListView extends IBaseLoadMoreView {
}
