/*
 * Supplies each screen's presenter to the Dagger graph by constructing the concrete presenter
 * behind its interface and passing in the view-data objects or ContactPatch it needs. Those
 * arguments come from other bindings in the component, such as ViewDataModule or the parent
 * ApplicationComponent. Every provider is PerActivity, so within one component instance each
 * presenter type is built once and reused.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.BindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.EditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.JoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.NewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.OwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.PrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SystemSettingPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Holds no state; the generated factory classes call these methods on a module instance they are
 * given.
 */
@Module
public class MineModule {

    /**
     * Screens request the interface type, and this binding maps it to the concrete class. The
     * result must not be null, because the generated factory throws on a null return.
     */
    @PerActivity
    @Provides
    IPersonalProfilePresenter providePersonalProfilePresenter(PassportViewData passportViewData) {
        return new PersonalProfilePresenter(passportViewData);
    }

    /**
     * Each of the three parameters is resolved by Dagger from its own binding; if any type has no
     * binding, the component fails to compile rather than failing at run time.
     */
    @PerActivity
    @Provides
    ISystemSettingPresenter provideSystemSettingPresenter(ContactPatch contactPatch, ChatViewData chatViewData, CompanyViewData companyViewData) {
        return new SystemSettingPresenter(contactPatch, chatViewData, companyViewData);
    }

    /**
     * Password verify, new password and bind email each take only PassportViewData, but each
     * provider constructs its own separate presenter.
     */
    @PerActivity
    @Provides
    IPasswordVerifyPresenter providePasswordVerifyPresenter(PassportViewData passportViewData) {
        return new PasswordVerifyPresenter(passportViewData);
    }

    @PerActivity
    @Provides
    INewPasswordPresenter provideNewPasswordPresenter(PassportViewData passportViewData) {
        return new NewPasswordPresenter(passportViewData);
    }

    @PerActivity
    @Provides
    IBindEmailPresenter provideBindEmailPresenter(PassportViewData passportViewData) {
        return new BindEmailPresenter(passportViewData);
    }

    /**
     * Network, invitation and creation presenters need only CompanyViewData; the parameter names
     * differ, but Dagger binds by type, so all of them receive the same binding.
     */
    @PerActivity
    @Provides
    ICompanyNetworkPresenter provideCompanyNetworkPresenter(CompanyViewData companyViewData) {
        return new CompanyNetworkPresenter(companyViewData);
    }

    @PerActivity
    @Provides
    IJoinCompanyPresenter provideJoinCompanyPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        return new JoinCompanyPresenter(companyViewData, oauthViewData);
    }

    @PerActivity
    @Provides
    IEditCompanyCardPresenter provideEditCompanyCardPresenter(CompanyViewData companyViewData, PassportViewData passportViewData, ContactViewData contactViewData, OauthViewData oauthViewData) {
        return new EditCompanyCardPresenter(companyViewData, passportViewData, contactViewData, oauthViewData);
    }

    @PerActivity
    @Provides
    ICompanyInvitationPresenter provideCompanyInvitationPresenter(CompanyViewData viewData) {
        return new CompanyInvitationPresenter(viewData);
    }

    @PerActivity
    @Provides
    ICreateCompanyPresenter provideCreateCompanyPresenter(CompanyViewData viewData) {
        return new CreateCompanyPresenter(viewData);
    }

    @PerActivity
    @Provides
    ICreateCompanySuccessPresenter provideCreateCompanySuccessPresenter(CompanyViewData viewData, InvitationViewData invitationViewData) {
        return new CreateCompanySuccessPresenter(viewData, invitationViewData);
    }

    @PerActivity
    @Provides
    IPrivacySettingPresenter providePrivacySettingPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        return new PrivacySettingPresenter(passportViewData, curUserViewData);
    }

    @PerActivity
    @Provides
    ICompanyCheckPendingListPresenter provideCompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, ContactPatch contactPatch) {
        return new CompanyCheckPendingListPresenter(companyViewData, contactViewData, contactPatch);
    }

    @PerActivity
    @Provides
    ISelectDepartmentPresenter provideSelectDepartmentPresenter(CompanyViewData companyViewData) {
        return new SelectDepartmentPresenter(companyViewData);
    }

    @PerActivity
    @Provides
    ISelectJobsPresenter provideSelectJobsPresenter(CompanyViewData companyViewData) {
        return new SelectJobsPresenter(companyViewData);
    }

    @PerActivity
    @Provides
    ISecuritySettingPresenter provideSecuritySettingPresenter(PassportViewData passportViewData) {
        return new SecuritySettingPresenter(passportViewData);
    }

    @PerActivity
    @Provides
    IPushSettingsPresenter providePushSettingsPresenter(ChatViewData chatViewData) {
        return new PushSettingsPresenter(chatViewData);
    }

    @PerActivity
    @Provides
    IOwnPushTestPresenter provideOwnPushTestPresenter(ChatViewData chatViewData) {
        return new OwnPushTestPresenter(chatViewData);
    }
}
