/*
 * Callbacks a presenter uses to check for tag changes, report a saved tag, refresh the list, or
 * confirm discarding.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IAddTaskTagView extends IBaseView {
    boolean checkTagChanged();
    void saveTaskTagSuccess();
    void refreshTagList(List<TaskTagVM> taskTagVMList);
    void showCancelSaveTagDialog();
}
