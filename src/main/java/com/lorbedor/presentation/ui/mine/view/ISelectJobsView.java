/*
 * Load-more list view for job selection, fed by SelectJobsPresenter; it adds no members.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface ISelectJobsView extends IBaseLoadMoreView {
}
