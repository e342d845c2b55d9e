/*
 * Project-detail fragment contract: load a ProjectDetail, confirm title and charger changes,
 * redraw the description and send a reply. It receives rich-editor results over EventBus and
 * accepts an OnFolderInfoCallback from its host.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.interfaces.OnFolderInfoCallback;

import org.greenrobot.eventbus.Subscribe;

public interface IProjectDetailFragmentView extends IBaseView {

    void loadData(ProjectDetail projectDetail);

    void changedTitleSuccess(String name);

    void updateChargerSuccess(Contact contact);

    @Subscribe
    void onEventDescriptionSubmit(EventRichEditorResult event);

    void renderDescription();

    void sendProjectReply();

    void setOnFolderInfoCallback(OnFolderInfoCallback callback);
}
