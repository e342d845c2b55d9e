/*
 * Callbacks for changes to project filters: responsible account, tag, custom option and subtask
 * sort order, plus a back action.
 */
package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

public interface ProjectFilterChangeListener {

    void onChargesChanged(String accountId);

    void onTagChanged(TaskTagVM tagVM);

    void onCustomTagChanged(TaskProjectOption item);

    void onSubTaskSortChanged(int sortOrder);

    void goBack();
}
