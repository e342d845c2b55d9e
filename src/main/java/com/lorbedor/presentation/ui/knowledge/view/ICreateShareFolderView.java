/*
 * Callbacks for a shared-folder creation screen: it receives the created ShareFolder and the
 * chosen Company, and gets member-list changes as CreateFolderMemberUpdateEvent objects.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

import org.greenrobot.eventbus.Subscribe;

public interface ICreateShareFolderView extends IBaseView {
    void onCreateSuccess(ShareFolder shareFolder);

    void updateSelectedCompany(Company company);

    /**
     * Carries the EventBus Subscribe annotation, so member updates are delivered as events.
     */
    @Subscribe
    void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent event);
}
