/*
 * Presenter contract with one call that loads template types for adding a project.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewAddProjectPresenter extends IPresenter {
    void loadTemplateType();
}
