package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Receives a stage update's outcome: an error code, or the changed position.
 */
public interface IModifyStageView extends IBaseView {

    void updateFailed(int errorCode);
    void updateSuccess(int position);
}
