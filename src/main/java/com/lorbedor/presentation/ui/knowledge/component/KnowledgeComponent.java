/*
 * A Dagger component that injects the knowledge screens and services, plus a few post and
 * worksheet classes. It draws on KnowledgeModule, ViewDataModule and whatever ApplicationComponent
 * exposes. It is scoped PerActivity, so a binding with that scope is created once per built
 * component and is then shared by everything that component injects. Each inject method fills the
 * @Inject members of its declared parameter type. A subclass passed in gets only those members,
 * not fields it declares itself.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;

import dagger.Component;

/**
 * Building this component needs an ApplicationComponent instance. Only the bindings that component
 * exposes through provision methods are visible here.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}
        , modules = {KnowledgeModule.class, ViewDataModule.class})
public interface KnowledgeComponent {

    void inject(CreateShareFolderActivity activity);

    void inject(DownloadedFragment fragment);

    void inject(EditShareFolderActivity activity);

    void inject(FolderMemberActivity activity);

    void inject(KCRecentUsedFileFragment fragment);

    void inject(KnowledgeActivity activity);

    void inject(KnowledgeCenterFragment fragment);

    void inject(KnowledgeSettingActivity activity);

    void inject(LoadingFragment fragment);

    void inject(NodeDetailActivity activity);

    void inject(NodeListActivity activity);

    void inject(SaveLinkActivity activity);

    void inject(SelectFileActivity activity);

    void inject(SelectFileFragment fragment);

    void inject(SelectFolderActivity activity);

    void inject(SelectFolderFragment fragment);

    void inject(UploadedFragment fragment);

    // Services are injected through the same method style as screens. The caller must build a
    // component and pass itself in before using injected fields.
    void inject(DownloadUploadService downloadUploadService);

    // These classes live outside the knowledge package but are injected from this component and
    // its modules.
    void inject(MultipleFileSelectFragment fragment);

    void inject(SelectFileV4Fragment fragment);

    void inject(WorkSheetAttachmentUploadService workSheetAttachmentUploadService);

}
