/*
 * Presenter contract with one call that sets a project's template scope to a boolean value.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectCustomConfigPresenter extends IPresenter {
    void updateTemplateScope(String projectId, boolean newValue);
}
