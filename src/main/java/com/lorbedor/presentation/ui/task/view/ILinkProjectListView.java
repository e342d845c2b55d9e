package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Marker contract that adds no methods to IBaseLoadMoreView.
 */
public interface ILinkProjectListView extends IBaseLoadMoreView {
}
