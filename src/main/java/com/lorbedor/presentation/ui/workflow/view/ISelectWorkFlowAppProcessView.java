/*
 * View contract extending IBaseView whose single callback renders a WorkFlowProcessOutData result.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectWorkFlowAppProcessView extends IBaseView {

    void renderAppProcessData(WorkFlowProcessOutData data);
}
