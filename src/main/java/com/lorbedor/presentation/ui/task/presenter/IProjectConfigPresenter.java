/*
 * Presenter contract with one call that sets a project's stage configuration style, given as an
 * int.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectConfigPresenter extends IPresenter {
    void updateStageConfig(String projectId, int configStyle);
}
