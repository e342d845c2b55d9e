package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Callbacks for the new-message tab. NewMessageTabPresenter calls showAddContactDialog,
 * showGroupCreateDialog, renderAppSetting and gotoChatView; it calls none of the unread-count or
 * floating-button methods.
 */
public interface INewMessageTabView extends IBaseView {
    void setUnReadCount(int count);
    void showQuickFam();
    void hideQuickFam();
    void showAddContactFab();
    void hideContactFab();
    void showAddContactDialog(List<Company> companies);
    void showGroupCreateDialog(Boolean hasCompany);
    void renderAppSetting(AppSetting appSetting);
    void gotoChatView(Session session);
}
