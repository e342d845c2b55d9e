/*
 * View contract extending IBaseView with navigation callbacks (gotoFist, close, back) and
 * jumpToLog. jumpToLog carries a name, field log entries, work, node and instance ids, and control
 * values.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IProgressFragmentView extends IBaseView {
    void gotoFist();

    void close();

    void back();

    void jumpToLog(String name,
                   ArrayList<WorkflowFiledLogEntity> filedExtends,
                   String workId,
                   String flowNodeId,
                   String instanceId,
                   ArrayList<String> controlValue);
}
