package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Reports a config update result along with a date-control flag.
 */
public interface IProjectCustomConfigView extends IBaseView {

    void updateResult(Boolean result, boolean dateControl);
}
