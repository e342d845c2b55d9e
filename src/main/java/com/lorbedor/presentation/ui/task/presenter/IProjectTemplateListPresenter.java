/*
 * Declares a presenter that loads project templates for one type id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectTemplateListPresenter extends IPresenter {

    void getTemplates(String typeId);
}
