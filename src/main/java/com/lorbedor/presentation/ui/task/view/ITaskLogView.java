/*
 * Adds no methods to the paged list contract; it serves a task log screen.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface ITaskLogView extends IBaseLoadMoreView {
}
