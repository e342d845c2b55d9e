/*
 * Declares the Dagger component that injects the personal-settings and company screens. Dagger
 * generates its implementation, which builds presenters from MineModule and view data from
 * ViewDataModule, and takes any remaining dependencies from the ApplicationComponent it is given.
 * A screen calls the inject overload for its own type to get its fields filled.
 */
package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.module.MineModule;

import dagger.Component;

/**
 * PerActivity scope ties scoped bindings to one component instance, so every screen injected
 * through the same instance receives the same scoped presenter objects.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {MineModule.class, ViewDataModule.class})
public interface MineComponent {

    // Dagger chooses the overload by the argument's static type, so each screen must pass itself
    // as its concrete class for its own @Inject members to be filled.
    void inject(PersonalProfileActivity activity);

    void inject(SystemSettingActivity activity);

    // Fragments follow the same pattern as activities; whichever component instance the caller
    // uses decides which scoped presenters they share.
    void inject(PasswordVerifyFragment fragment);

    void inject(NewPasswordFragment fragment);

    void inject(BindEmailFragment fragment);

    void inject(CompanyNetworkActivity activity);

    void inject(JoinCompanyActivity activity);

    void inject(EditCompanyCardActivity activity);

    void inject(CompanyInvitationActivity activity);

    void inject(CreateCompanyActivity activity);

    void inject(CreateCompanySuccessActivity activity);

    void inject(PrivacySettingActivity activity);

    void inject(CompanyCheckPendingListActivity activity);

    void inject(SelectDepartmentActivity activity);

    void inject(SelectJobsActivity activity);

    void inject(SecuritySettingActivity activity);

    void inject(PushSettingsActivity activity);

    void inject(OwnPushTestActivity activity);
}
