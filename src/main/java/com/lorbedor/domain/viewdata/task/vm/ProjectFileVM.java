/*
 * Wraps a ProjectFile as a list item that reports type 2 from getType, like ProjectDetailVM and
 * TaskVM.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ProjectFileVM extends ViewModel<ProjectFile> implements IListItem {
    @Override
    public int getType() {
        return 2;
    }
}
