/*
 * Dagger component interface that injects dependencies into the listed activities and fragments;
 * Dagger generates its implementation. It takes app-wide bindings from ApplicationComponent and
 * its own bindings from APKModule and ViewDataModule. A built instance therefore needs an
 * ApplicationComponent supplied to its builder before any inject call. Each inject method fills
 * the injectable members of its argument.
 */
package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;

import dagger.Component;

/**
 * Bindings in the modules that carry this same scope are created once per component instance, so
 * building one component per screen gives per-screen shared objects.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {APKModule.class, ViewDataModule.class})
public interface APKComponent {
    // Dagger picks an inject overload by the argument's declared type and injects only the members
    // known to that type, so a subclass passed through a base-typed reference would miss its own
    // fields.
    void inject(AppEntityFilesListActivity appEntityFilesListActivity);

    void inject(AppEntityProjectListActivity appEntityProjectListActivity);

    void inject(AppEntityWorkSheetListActivity appEntityWorkSheetListActivity);

    void inject(SelectAddApkFolderTemplatesActivity selectAddApkFolderTemplatesActivity);

    // Fragments and activities share this one component, so every target draws on the same set of
    // module bindings.
    void inject(HRFragment fragment);

    void inject(ApkLibraryDetailActivity activity);

    void inject(AppApplyRoleManagerActivity activity);

    void inject(AppDetailActivity activity);

    void inject(AppLibraryListActivity activity);

    void inject(AppRoleMemberHideSettingActivity activity);

    void inject(AppRoleMembersListActivity activity);

    void inject(AppRolesActivity activity);

    void inject(AppWorkSheetSectionSortActivity activity);

    void inject(CustomAppGuideConfigActivity activity);

    void inject(EditAppDescriptionActivity activity);

    void inject(EditAppDetailActivity activity);

    void inject(AppBottomGuideStyleFragment fragment);

    void inject(AppBottomGuideStyleMoreSettingFragment fragment);

    void inject(AppWorkSheetListFragment fragment);

    void inject(AppCategoryListH5Fragment fragment);

    void inject(HomeAppCategoryListFragment fragment);


}
