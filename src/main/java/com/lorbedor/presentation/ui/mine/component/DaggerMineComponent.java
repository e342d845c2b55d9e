/*
 * Connects the screens of the mine package (activities and fragments) to their presenters.
 * Providers adapt dependencies exposed by an ApplicationComponent, ViewDataModule factories turn
 * those into view-data objects, and MineModule factories turn view data into presenters. A
 * MembersInjector per screen then supplies that screen's presenter. Builder collects the two
 * modules and the required ApplicationComponent; build() fills in missing modules and the
 * constructor runs initialize once to assemble the whole graph. Most view-data and presenter
 * providers are wrapped in ScopedProvider, so one component reuses them across injections, while
 * ContactPatch, ContactViewData, InvitationViewData and the application adapters produce a fresh
 * result on each request.
 */
package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.module.MineModule;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideBindEmailPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyCheckPendingListPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyInvitationPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyNetworkPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanySuccessPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideEditCompanyCardPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideJoinCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideNewPasswordPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideOwnPushTestPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePasswordVerifyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePersonalProfilePresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePrivacySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePushSettingsPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSecuritySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSelectDepartmentPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSelectJobsPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSystemSettingPresenterFactory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Every inject method is a single delegation to a MembersInjector prepared in initialize, so all
 * wiring decisions live in that one method.
 */
public final class DaggerMineComponent implements MineComponent {
  /**
   * Adapter over ApplicationComponent.passportRepository(); its only consumer here is the
   * PassportViewData factory.
   */
  private Provider<IPassportRepository> passportRepositoryProvider;

  /**
   * Scoped, so one PassportViewData is shared by the PersonalProfile, SecuritySetting,
   * PasswordVerify, NewPassword, BindEmail, EditCompanyCard and PrivacySetting presenters for as
   * long as this component lives; state kept in it is visible across all of those screens.
   */
  private Provider<PassportViewData> providePassportViewDataProvider;

  /**
   * Scoped: injecting two PersonalProfileActivity instances through the same component gives both
   * the same presenter object.
   */
  private Provider<IPersonalProfilePresenter> providePersonalProfilePresenterProvider;

  private MembersInjector<PersonalProfileActivity> personalProfileActivityMembersInjector;

  private Provider<IChatRepository> chatRepositoryProvider;

  private Provider<IGroupRepository> groupRepositoryProvider;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Not scoped: ContactPatch_Factory builds a new ContactPatch on every get(), so the
   * SystemSetting and CompanyCheckPendingList presenters each hold their own instance.
   */
  private Provider<ContactPatch> contactPatchProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Scoped ChatViewData shared by the SystemSetting, PushSettings and OwnPushTest presenters.
   */
  private Provider<ChatViewData> provideChatViewDataProvider;

  /**
   * Scoped CompanyViewData, the most widely shared object here: ten presenters (SystemSetting,
   * CompanyNetwork, JoinCompany, EditCompanyCard, CompanyInvitation, CreateCompany,
   * CreateCompanySuccess, CompanyCheckPendingList, SelectDepartment, SelectJobs) receive the same
   * instance.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ISystemSettingPresenter> provideSystemSettingPresenterProvider;

  private MembersInjector<SystemSettingActivity> systemSettingActivityMembersInjector;

  private Provider<ISecuritySettingPresenter> provideSecuritySettingPresenterProvider;

  private MembersInjector<SecuritySettingActivity> securitySettingActivityMembersInjector;

  private Provider<IPasswordVerifyPresenter> providePasswordVerifyPresenterProvider;

  private MembersInjector<PasswordVerifyFragment> passwordVerifyFragmentMembersInjector;

  private Provider<INewPasswordPresenter> provideNewPasswordPresenterProvider;

  private MembersInjector<NewPasswordFragment> newPasswordFragmentMembersInjector;

  private Provider<IBindEmailPresenter> provideBindEmailPresenterProvider;

  private MembersInjector<BindEmailFragment> bindEmailFragmentMembersInjector;

  private Provider<ICompanyNetworkPresenter> provideCompanyNetworkPresenterProvider;

  private MembersInjector<CompanyNetworkActivity> companyNetworkActivityMembersInjector;

  private Provider<IUserDataSource> userDataSourceProvider;

  /**
   * Adapter over ApplicationComponent.useRepository(); feeds only the CurUserViewData provider.
   */
  private Provider<IUserRepository> useRepositoryProvider;

  /**
   * Scoped OauthViewData shared by the JoinCompany and EditCompanyCard presenters.
   */
  private Provider<OauthViewData> provideOauthViewDataProvider;

  private Provider<IOauthRepository> oauthRepositoryProvider;

  private Provider<IJoinCompanyPresenter> provideJoinCompanyPresenterProvider;

  private MembersInjector<JoinCompanyActivity> joinCompanyActivityMembersInjector;

  /**
   * Not scoped, so the EditCompanyCard and CompanyCheckPendingList presenters each get a separate
   * ContactViewData.
   */
  private Provider<ContactViewData> contactViewDataProvider;

  /**
   * Scoped CurUserViewData; the PrivacySetting presenter is its only consumer.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<IEditCompanyCardPresenter> provideEditCompanyCardPresenterProvider;

  private MembersInjector<EditCompanyCardActivity> editCompanyCardActivityMembersInjector;

  private Provider<ICompanyInvitationPresenter> provideCompanyInvitationPresenterProvider;

  private MembersInjector<CompanyInvitationActivity> companyInvitationActivityMembersInjector;

  private Provider<ICreateCompanyPresenter> provideCreateCompanyPresenterProvider;

  private MembersInjector<CreateCompanyActivity> createCompanyActivityMembersInjector;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  /**
   * Not scoped; a new InvitationViewData is built whenever the CreateCompanySuccess presenter
   * factory asks for one, which happens once because that presenter is scoped.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<ICreateCompanySuccessPresenter> provideCreateCompanySuccessPresenterProvider;

  private MembersInjector<CreateCompanySuccessActivity> createCompanySuccessActivityMembersInjector;

  private Provider<IPrivacySettingPresenter> providePrivacySettingPresenterProvider;

  private MembersInjector<PrivacySettingActivity> privacySettingActivityMembersInjector;

  private Provider<ICompanyCheckPendingListPresenter> provideCompanyCheckPendingListPresenterProvider;

  private MembersInjector<CompanyCheckPendingListActivity> companyCheckPendingListActivityMembersInjector;

  private Provider<ISelectDepartmentPresenter> provideSelectDepartmentPresenterProvider;

  private MembersInjector<SelectDepartmentActivity> selectDepartmentActivityMembersInjector;

  private Provider<ISelectJobsPresenter> provideSelectJobsPresenterProvider;

  private MembersInjector<SelectJobsActivity> selectJobsActivityMembersInjector;

  private Provider<IPushSettingsPresenter> providePushSettingsPresenterProvider;

  private MembersInjector<PushSettingsActivity> pushSettingsActivityMembersInjector;

  private Provider<IOwnPushTestPresenter> provideOwnPushTestPresenterProvider;

  private MembersInjector<OwnPushTestActivity> ownPushTestActivityMembersInjector;

  /**
   * Private so that only Builder.build() can create a component, and build() has already confirmed
   * applicationComponent is set, which the adapters in initialize capture.
   */
  private DaggerMineComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Entry point: set applicationComponent (required) and optionally the modules, then call
   * build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the Provider references it is given at creation
   * time, so a provider must be assigned before any factory that takes it is created; moving a
   * consumer above its dependency would hand it a null provider. No object is built during this
   * method; every get() call happens later, when an inject method runs.
   */
  private void initialize(final Builder builder) {
    // Each get() asks the application component again, with no caching at this level; a null
    // result becomes a NullPointerException when the dependent object is first built, instead of a
    // null hidden inside PassportViewData.
    this.passportRepositoryProvider = new Factory<IPassportRepository>() {
      // Copied from the builder when the adapter is created, so later changes to the builder do
      // not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPassportRepository get() {
        IPassportRepository provided = applicationComponent.passportRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider calls the wrapped factory on the first get() and returns that cached
    // PassportViewData on every later call; builder.viewDataModule is non-null because build()
    // supplies a default.
    this.providePassportViewDataProvider = ScopedProvider.create(ViewDataModule_ProvidePassportViewDataFactory.create(builder.viewDataModule, passportRepositoryProvider));

    // The presenter depends only on the shared PassportViewData provider, so it is built lazily on
    // the first injection of PersonalProfileActivity.
    this.providePersonalProfilePresenterProvider = ScopedProvider.create(MineModule_ProvidePersonalProfilePresenterFactory.create(builder.mineModule, providePassportViewDataProvider));

    // MembersInjectors.noOp() is the superclass injector, meaning the activity's parent class
    // receives nothing from this component; only the presenter provider is applied.
    this.personalProfileActivityMembersInjector = PersonalProfileActivity_MembersInjector.create(MembersInjectors.noOp(), providePersonalProfilePresenterProvider);

    // Same adapter pattern as the passport one: calls contactDataSource() on each get() and
    // rejects null.
    this.contactDataSourceProvider = new Factory<IContactDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactDataSource get() {
        IContactDataSource provided = applicationComponent.contactDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        ICompanyDataSource provided = applicationComponent.companyDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Adapter for contactRepository(); ContactPatch and ContactViewData both draw from it.
    this.contactRepositoryProvider = new Factory<IContactRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactRepository get() {
        IContactRepository provided = applicationComponent.contactRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyRepository get() {
        ICompanyRepository provided = applicationComponent.companyRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Must follow the four adapters above it: ContactPatch combines the contact and company data
    // sources with the contact and company repositories.
    this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);

    // Adapter for chatRepository(); first consumer is the ChatViewData factory below.
    this.chatRepositoryProvider = new Factory<IChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatRepository get() {
        IChatRepository provided = applicationComponent.chatRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupRepository get() {
        IGroupRepository provided = applicationComponent.groupRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.chatDataSourceProvider = new Factory<IChatDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatDataSource get() {
        IChatDataSource provided = applicationComponent.chatDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Adapter for downloadInteractor(); used only as the fourth input of ChatViewData.
    this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadInteractor get() {
        IDownloadInteractor provided = applicationComponent.downloadInteractor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ChatViewData is built once from the chat repository, group repository, chat data source and
    // download interactor, in that argument order.
    this.provideChatViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));

    // CompanyViewData takes the company data source and company repository; the factory name is
    // used as it stands.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // The only presenter that combines ContactPatch, ChatViewData and CompanyViewData; its first
    // injection therefore triggers building all three, and later screens reuse the two scoped
    // view-data objects.
    this.provideSystemSettingPresenterProvider = ScopedProvider.create(MineModule_ProvideSystemSettingPresenterFactory.create(builder.mineModule, contactPatchProvider, provideChatViewDataProvider, provideCompanyRViewDataProvider));

    this.systemSettingActivityMembersInjector = SystemSettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideSystemSettingPresenterProvider);

    // SecuritySetting, PasswordVerify, NewPassword and BindEmail presenters below each get their
    // own scoped presenter but all wrap the one shared PassportViewData.
    this.provideSecuritySettingPresenterProvider = ScopedProvider.create(MineModule_ProvideSecuritySettingPresenterFactory.create(builder.mineModule, providePassportViewDataProvider));

    this.securitySettingActivityMembersInjector = SecuritySettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideSecuritySettingPresenterProvider);

    this.providePasswordVerifyPresenterProvider = ScopedProvider.create(MineModule_ProvidePasswordVerifyPresenterFactory.create(builder.mineModule, providePassportViewDataProvider));

    // Fragments use the same injector shape as activities: a no-op superclass injector plus the
    // presenter provider.
    this.passwordVerifyFragmentMembersInjector = PasswordVerifyFragment_MembersInjector.create(MembersInjectors.noOp(), providePasswordVerifyPresenterProvider);

    this.provideNewPasswordPresenterProvider = ScopedProvider.create(MineModule_ProvideNewPasswordPresenterFactory.create(builder.mineModule, providePassportViewDataProvider));

    this.newPasswordFragmentMembersInjector = NewPasswordFragment_MembersInjector.create(MembersInjectors.noOp(), provideNewPasswordPresenterProvider);

    this.provideBindEmailPresenterProvider = ScopedProvider.create(MineModule_ProvideBindEmailPresenterFactory.create(builder.mineModule, providePassportViewDataProvider));

    this.bindEmailFragmentMembersInjector = BindEmailFragment_MembersInjector.create(MembersInjectors.noOp(), provideBindEmailPresenterProvider);

    // CompanyNetwork presenter needs only the shared CompanyViewData.
    this.provideCompanyNetworkPresenterProvider = ScopedProvider.create(MineModule_ProvideCompanyNetworkPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider));

    this.companyNetworkActivityMembersInjector = CompanyNetworkActivity_MembersInjector.create(MembersInjectors.noOp(), provideCompanyNetworkPresenterProvider);

    // Adapter for userDataSource(); consumed only by CurUserViewData at the login view-data
    // factory.
    this.userDataSourceProvider = new Factory<IUserDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserDataSource get() {
        IUserDataSource provided = applicationComponent.userDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.useRepositoryProvider = new Factory<IUserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserRepository get() {
        IUserRepository provided = applicationComponent.useRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Adapter for oauthRepository(); must exist before the OauthViewData factory on the next
    // statement captures it.
    this.oauthRepositoryProvider = new Factory<IOauthRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IOauthRepository get() {
        IOauthRepository provided = applicationComponent.oauthRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Scoped OauthViewData built from the oauth repository alone.
    this.provideOauthViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideOauthViewDataFactory.create(builder.viewDataModule, oauthRepositoryProvider));

    // JoinCompany presenter takes the shared CompanyViewData and OauthViewData.
    this.provideJoinCompanyPresenterProvider = ScopedProvider.create(MineModule_ProvideJoinCompanyPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider, provideOauthViewDataProvider));

    this.joinCompanyActivityMembersInjector = JoinCompanyActivity_MembersInjector.create(MembersInjectors.noOp(), provideJoinCompanyPresenterProvider);

    // The no-op argument means ContactViewData's superclass gets no members from this component;
    // the factory builds a new instance from the contact data source, company data source, contact
    // repository and chat data source each time it is asked.
    this.contactViewDataProvider = ContactViewData_Factory.create(MembersInjectors.noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);

    // Argument order is repository first, data source second; CurUserViewData is cached after the
    // first get().
    this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));

    // Widest presenter dependency set here: company, passport, contact and oauth view data; the
    // first three of those providers must already be assigned above this line.
    this.provideEditCompanyCardPresenterProvider = ScopedProvider.create(MineModule_ProvideEditCompanyCardPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider, providePassportViewDataProvider, contactViewDataProvider, provideOauthViewDataProvider));

    this.editCompanyCardActivityMembersInjector = EditCompanyCardActivity_MembersInjector.create(MembersInjectors.noOp(), provideEditCompanyCardPresenterProvider);

    // CompanyInvitation, CreateCompany, SelectDepartment and SelectJobs presenters all take only
    // CompanyViewData, so actions in one of those screens act on the same view-data object the
    // others see.
    this.provideCompanyInvitationPresenterProvider = ScopedProvider.create(MineModule_ProvideCompanyInvitationPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider));

    this.companyInvitationActivityMembersInjector = CompanyInvitationActivity_MembersInjector.create(MembersInjectors.noOp(), provideCompanyInvitationPresenterProvider);

    this.provideCreateCompanyPresenterProvider = ScopedProvider.create(MineModule_ProvideCreateCompanyPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider));

    this.createCompanyActivityMembersInjector = CreateCompanyActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateCompanyPresenterProvider);

    // Adapter for invitationRepository(); placed just before its only consumer.
    this.invitationRepositoryProvider = new Factory<IInvitationRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IInvitationRepository get() {
        IInvitationRepository provided = applicationComponent.invitationRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Like ContactViewData, built by a constructor factory with a no-op superclass injector and no
    // scoping.
    this.invitationViewDataProvider = InvitationViewData_Factory.create(MembersInjectors.noOp(), invitationRepositoryProvider);

    // CreateCompanySuccess pairs the shared CompanyViewData with its own InvitationViewData.
    this.provideCreateCompanySuccessPresenterProvider = ScopedProvider.create(MineModule_ProvideCreateCompanySuccessPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider, invitationViewDataProvider));

    this.createCompanySuccessActivityMembersInjector = CreateCompanySuccessActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateCompanySuccessPresenterProvider);

    // PrivacySetting is the only presenter that receives CurUserViewData, alongside the shared
    // PassportViewData.
    this.providePrivacySettingPresenterProvider = ScopedProvider.create(MineModule_ProvidePrivacySettingPresenterFactory.create(builder.mineModule, providePassportViewDataProvider, provideLoginViewDataProvider));

    this.privacySettingActivityMembersInjector = PrivacySettingActivity_MembersInjector.create(MembersInjectors.noOp(), providePrivacySettingPresenterProvider);

    // Receives its own ContactViewData and ContactPatch, separate from the ones held by the
    // EditCompanyCard and SystemSetting presenters.
    this.provideCompanyCheckPendingListPresenterProvider = ScopedProvider.create(MineModule_ProvideCompanyCheckPendingListPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider, contactViewDataProvider, contactPatchProvider));

    this.companyCheckPendingListActivityMembersInjector = CompanyCheckPendingListActivity_MembersInjector.create(MembersInjectors.noOp(), provideCompanyCheckPendingListPresenterProvider);

    this.provideSelectDepartmentPresenterProvider = ScopedProvider.create(MineModule_ProvideSelectDepartmentPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider));

    this.selectDepartmentActivityMembersInjector = SelectDepartmentActivity_MembersInjector.create(MembersInjectors.noOp(), provideSelectDepartmentPresenterProvider);

    this.provideSelectJobsPresenterProvider = ScopedProvider.create(MineModule_ProvideSelectJobsPresenterFactory.create(builder.mineModule, provideCompanyRViewDataProvider));

    this.selectJobsActivityMembersInjector = SelectJobsActivity_MembersInjector.create(MembersInjectors.noOp(), provideSelectJobsPresenterProvider);

    // PushSettings and OwnPushTest presenters both read the same ChatViewData built for
    // SystemSetting if that screen was injected first.
    this.providePushSettingsPresenterProvider = ScopedProvider.create(MineModule_ProvidePushSettingsPresenterFactory.create(builder.mineModule, provideChatViewDataProvider));

    this.pushSettingsActivityMembersInjector = PushSettingsActivity_MembersInjector.create(MembersInjectors.noOp(), providePushSettingsPresenterProvider);

    this.provideOwnPushTestPresenterProvider = ScopedProvider.create(MineModule_ProvideOwnPushTestPresenterFactory.create(builder.mineModule, provideChatViewDataProvider));

    this.ownPushTestActivityMembersInjector = OwnPushTestActivity_MembersInjector.create(MembersInjectors.noOp(), provideOwnPushTestPresenterProvider);
  }

  /**
   * Trace of a first call: injectMembers asks the presenter provider, which builds the presenter,
   * which asks for PassportViewData, which calls passportRepository() on the application
   * component; a second call returns the cached presenter without reaching the application
   * component.
   */
  @Override
  public void inject(PersonalProfileActivity personalProfileActivity) {  
    personalProfileActivityMembersInjector.injectMembers(personalProfileActivity);
  }

  /**
   * First injection here builds ContactPatch, ChatViewData and CompanyViewData; a later
   * PushSettingsActivity injection reuses that ChatViewData.
   */
  @Override
  public void inject(SystemSettingActivity systemSettingActivity) {  
    systemSettingActivityMembersInjector.injectMembers(systemSettingActivity);
  }

  /**
   * Reuses PassportViewData if an earlier passport-based screen was injected through this
   * component.
   */
  @Override
  public void inject(SecuritySettingActivity securitySettingActivity) {  
    securitySettingActivityMembersInjector.injectMembers(securitySettingActivity);
  }

  /**
   * Fragment injection behaves like activity injection; the presenter stays cached across repeated
   * fragment instances.
   */
  @Override
  public void inject(PasswordVerifyFragment passwordVerifyFragment) {  
    passwordVerifyFragmentMembersInjector.injectMembers(passwordVerifyFragment);
  }

  @Override
  public void inject(NewPasswordFragment newPasswordFragment) {  
    newPasswordFragmentMembersInjector.injectMembers(newPasswordFragment);
  }

  @Override
  public void inject(BindEmailFragment bindEmailFragment) {  
    bindEmailFragmentMembersInjector.injectMembers(bindEmailFragment);
  }

  /**
   * Any CompanyViewData already built for another screen is reused.
   */
  @Override
  public void inject(CompanyNetworkActivity companyNetworkActivity) {  
    companyNetworkActivityMembersInjector.injectMembers(companyNetworkActivity);
  }

  /**
   * Pulls the shared CompanyViewData and OauthViewData, building either only if not yet cached.
   */
  @Override
  public void inject(JoinCompanyActivity joinCompanyActivity) {  
    joinCompanyActivityMembersInjector.injectMembers(joinCompanyActivity);
  }

  /**
   * May build a fresh ContactViewData the first time, since that dependency is unscoped.
   */
  @Override
  public void inject(EditCompanyCardActivity editCompanyCardActivity) {  
    editCompanyCardActivityMembersInjector.injectMembers(editCompanyCardActivity);
  }

  @Override
  public void inject(CompanyInvitationActivity companyInvitationActivity) {  
    companyInvitationActivityMembersInjector.injectMembers(companyInvitationActivity);
  }

  @Override
  public void inject(CreateCompanyActivity createCompanyActivity) {  
    createCompanyActivityMembersInjector.injectMembers(createCompanyActivity);
  }

  /**
   * Builds an InvitationViewData on first injection only.
   */
  @Override
  public void inject(CreateCompanySuccessActivity createCompanySuccessActivity) {  
    createCompanySuccessActivityMembersInjector.injectMembers(createCompanySuccessActivity);
  }

  /**
   * First injection builds CurUserViewData from the user repository and data source.
   */
  @Override
  public void inject(PrivacySettingActivity privacySettingActivity) {  
    privacySettingActivityMembersInjector.injectMembers(privacySettingActivity);
  }

  /**
   * Its ContactPatch and ContactViewData differ from those of other screens, while its
   * CompanyViewData is shared.
   */
  @Override
  public void inject(CompanyCheckPendingListActivity companyCheckPendingListActivity) {  
    companyCheckPendingListActivityMembersInjector.injectMembers(companyCheckPendingListActivity);
  }

  @Override
  public void inject(SelectDepartmentActivity selectDepartmentActivity) {  
    selectDepartmentActivityMembersInjector.injectMembers(selectDepartmentActivity);
  }

  @Override
  public void inject(SelectJobsActivity selectJobsActivity) {  
    selectJobsActivityMembersInjector.injectMembers(selectJobsActivity);
  }

  @Override
  public void inject(PushSettingsActivity pushSettingsActivity) {  
    pushSettingsActivityMembersInjector.injectMembers(pushSettingsActivity);
  }

  /**
   * Shares ChatViewData with the SystemSetting and PushSettings presenters.
   */
  @Override
  public void inject(OwnPushTestActivity ownPushTestActivity) {  
    ownPushTestActivityMembersInjector.injectMembers(ownPushTestActivity);
  }

  /**
   * Accumulates configuration; nothing is validated until build(), apart from null checks in each
   * setter.
   */
  public static final class Builder {
    /**
     * Optional; build() creates a default MineModule when none was set.
     */
    private MineModule mineModule;
    private ViewDataModule viewDataModule;
    /**
     * Required; build() fails without it because every adapter in initialize reads from it.
     */
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Defaults are filled before the applicationComponent check, so a failing build() still leaves
     * default modules on the builder. Calling build() twice gives two components that share the
     * module objects but keep separate scoped caches, so each would build its own presenters and
     * view data.
     */
    public MineComponent build() {  
      if (mineModule == null) {
        this.mineModule = new MineModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        // Fails at build time rather than later inside an adapter's get().
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMineComponent(this);
    }
  
    /**
     * Null is rejected at once with a NullPointerException naming the argument; returns this for
     * chaining.
     */
    public Builder mineModule(MineModule mineModule) {
      if (mineModule == null) {
        throw new NullPointerException("mineModule");
      }
      this.mineModule = mineModule;
      return this;
    }
  
    /**
     * Same contract as mineModule(): non-null, replaces any earlier value, returns the builder.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }
  
    /**
     * Must be called before build(); a null argument throws NullPointerException here instead of
     * IllegalStateException in build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
