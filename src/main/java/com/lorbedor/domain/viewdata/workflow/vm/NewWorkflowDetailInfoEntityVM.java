/*
 * Wraps a NewWorkflowDetailInfoEntity as a list item whose getType reports 0, unlike the worksheet
 * view models that report 2.
 */
package com.lorbedor.domain.viewdata.workflow.vm;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class NewWorkflowDetailInfoEntityVM extends ViewModel<NewWorkflowDetailInfoEntity> implements IListItem{

    @Override
    public int getType() {
        return 0;
    }
}
