/*
 * Wraps a TaskLog as a list item that always reports list item type 2, the same as TaskVM.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class TaskLogVM extends ViewModel<TaskLog> implements IListItem {
    @Override
    public int getType() {
        return 2;
    }
}
