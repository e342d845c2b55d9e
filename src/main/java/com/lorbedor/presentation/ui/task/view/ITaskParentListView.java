/*
 * Paged list contract for picking a parent task; it adds no methods.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface ITaskParentListView extends IBaseLoadMoreView {
}
