package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Holds the same load, title, charger and description callbacks as IProjectDetailFragmentView,
 * without the reply, event or folder-callback members.
 */
public interface IProjectDetailInfoView extends IBaseView {

    void loadData(ProjectDetail projectDetail);

    void changedTitleSuccess(String name);

    void updateChargerSuccess(Contact contact);

    void renderDescription();
}
