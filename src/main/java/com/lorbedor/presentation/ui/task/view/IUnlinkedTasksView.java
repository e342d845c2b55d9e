/*
 * Callbacks for the unlinked task list: scroll to the top or add data.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IUnlinkedTasksView extends IBaseView {
    void scrollToTop();

    void addData();
}
