/*
 * Wires presenters for the app, worksheet, role and guide screens and injects them into their
 * activities and fragments, using repositories and data sources that an ApplicationComponent
 * exposes. Control starts at builder(), where the caller must supply the ApplicationComponent
 * before build(). build() then runs the private constructor, and initialize() assigns every
 * provider in dependency order. Raw dependencies come through unscoped wrappers that ask the
 * application component again on each get(). ViewDataModule and APKModule factories turn them into
 * view data and presenters, each wrapped in a ScopedProvider, so one component instance builds
 * every view data object and presenter at most once and shares it. Each inject overload then hands
 * its target to the members injector that was built over the matching presenter provider.
 */
package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment_MembersInjector;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderApkLibraryDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityFilesListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityProjectsListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityWorkSheetListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppWorksheetListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderHrPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppApplyRoleManagerPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppGuidePresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppLibraryListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRoleMembersListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRolesPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderICustomAppGuideConfigPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIEditAppDescriptionPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIEditAppDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIHomeAppCategoryListH5PresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIHomeAppCategoryListPresenterFactory;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Implements APKComponent with one provider field per binding and one members injector per
 * injectable screen. initialize() is the only code that writes these fields, so after construction
 * the component changes only through the instances cached inside its scoped providers.
 */
public final class DaggerAPKComponent implements APKComponent {
  /**
   * Unscoped, so every get() asks the application component again. Its only consumer is the
   * knowledge view data provider.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Feeds only provideCompanyRViewDataProvider, together with companyRepositoryProvider.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Together with previewAppDataSourceProvider, feeds only providerAPKViewDataProvider.
   */
  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  /**
   * Scoped APKViewData. It is passed to every presenter provider in initialize(), so all
   * presenters created by one component share the same APKViewData instance.
   */
  private Provider<APKViewData> providerAPKViewDataProvider;

  /**
   * Scoped CompanyViewData. It is shared by eight presenter providers: HR, app detail, role
   * members list, library list, apk library detail, worksheet list, guide and the H5 category
   * list.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  /**
   * Scoped, so the HR presenter is built once per component no matter how many HRFragment
   * instances are injected.
   */
  private Provider<IHrPresenter> providerHrPresenterProvider;

  /**
   * Built over a no-op supertype injector, so only HRFragment's own injected members are set.
   */
  private MembersInjector<HRFragment> hRFragmentMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  /**
   * Scoped knowledge view data. Its only consumer is the files list presenter provider.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IAppEntityFilesListPresenter> providerAppEntityFilesListPresenterProvider;

  private MembersInjector<AppEntityFilesListActivity> appEntityFilesListActivityMembersInjector;

  private Provider<IAppEntityProjectsListPresenter> providerAppEntityProjectsListPresenterProvider;

  private MembersInjector<AppEntityProjectListActivity> appEntityProjectListActivityMembersInjector;

  private Provider<IAppEntityWorkSheetListPresenter> providerAppEntityWorkSheetListPresenterProvider;

  private MembersInjector<AppEntityWorkSheetListActivity> appEntityWorkSheetListActivityMembersInjector;

  private Provider<IAppDetailPresenter> providerIAppDetailPresenterProvider;

  private MembersInjector<AppDetailActivity> appDetailActivityMembersInjector;

  /**
   * Unscoped and used twice: inside the dispatch view data and passed directly to the edit
   * description presenter. Each get() calls the application component again.
   */
  private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  /**
   * Scoped dispatch view data. Its only consumer is the edit description presenter provider.
   */
  private Provider<DispatchViewData> provideDiapatchViewDataProvider;

  private Provider<IEditAppDescriptionPresenter> providerIEditAppDescriptionPresenterProvider;

  private MembersInjector<EditAppDescriptionActivity> editAppDescriptionActivityMembersInjector;

  private Provider<IEditAppDetailPresenter> providerIEditAppDetailPresenterProvider;

  private MembersInjector<EditAppDetailActivity> editAppDetailActivityMembersInjector;

  private Provider<IAppWorkSheetSectionSortPresenter> providerIAppWorkSheetSectionSortPresenterProvider;

  private MembersInjector<AppWorkSheetSectionSortActivity> appWorkSheetSectionSortActivityMembersInjector;

  private Provider<IAppRolesPresenter> providerIAppRolesPresenterProvider;

  private MembersInjector<AppRolesActivity> appRolesActivityMembersInjector;

  private Provider<IAppRoleMembersListPresenter> providerIAppRoleMembersListPresenterProvider;

  private MembersInjector<AppRoleMembersListActivity> appRoleMembersListActivityMembersInjector;

  private Provider<IAppApplyRoleManagerPresenter> providerIAppApplyRoleManagerPresenterProvider;

  private MembersInjector<AppApplyRoleManagerActivity> appApplyRoleManagerActivityMembersInjector;

  private Provider<IHomeAppCategoryListPresenter> providerIHomeAppCategoryListPresenterProvider;

  private MembersInjector<HomeAppCategoryListFragment> homeAppCategoryListFragmentMembersInjector;

  private Provider<IAppLibraryListPresenter> providerIAppLibraryListPresenterProvider;

  private MembersInjector<AppLibraryListActivity> appLibraryListActivityMembersInjector;

  private Provider<IAppRoleMemberHideSettingPresenter> providerIAppRoleMemberHideSettingPresenterProvider;

  private MembersInjector<AppRoleMemberHideSettingActivity> appRoleMemberHideSettingActivityMembersInjector;

  private Provider<IApkLibraryDetailPresenter> providerApkLibraryDetailPresenterProvider;

  private MembersInjector<ApkLibraryDetailActivity> apkLibraryDetailActivityMembersInjector;

  private Provider<IAppWorksheetListPresenter> providerAppWorksheetListPresenterProvider;

  private MembersInjector<AppWorkSheetListFragment> appWorkSheetListFragmentMembersInjector;

  private Provider<IAppGuidePresenter> providerIAppGuidePresenterProvider;

  private MembersInjector<AppBottomGuideStyleFragment> appBottomGuideStyleFragmentMembersInjector;

  private Provider<IAppBottomGuideStyleMoreSettingPresenter> providerIAppBottomGuideStyleMoreSettingPresenterProvider;

  private MembersInjector<AppBottomGuideStyleMoreSettingFragment> appBottomGuideStyleMoreSettingFragmentMembersInjector;

  private Provider<ICustomAppGuideConfigPresenter> providerICustomAppGuideConfigPresenterProvider;

  private MembersInjector<CustomAppGuideConfigActivity> customAppGuideConfigActivityMembersInjector;

  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IUserDataSource> userDataSourceProvider;

  /**
   * Scoped current-user view data built from the user repository and user data source. Its only
   * consumer is the H5 category list presenter provider.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<IHomeAppCategoryListH5Presenter> providerIHomeAppCategoryListH5PresenterProvider;

  private MembersInjector<AppCategoryListH5Fragment> appCategoryListH5FragmentMembersInjector;

  /**
   * Reachable only through Builder.build(). By then the modules have been defaulted and
   * applicationComponent has been checked, so initialize() reads the builder fields without null
   * checks.
   */
  private DaggerAPKComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder. Callers set applicationComponent, and optionally the modules, then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create() call receives the current value of the provider fields
   * it is given, so a provider must be assigned before any line that passes it on. Moving a line
   * above its inputs would hand null to a factory. For example, providerAPKViewDataProvider is
   * created only after apkRepositoryProvider and previewAppDataSourceProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts applicationComponent.apkRepository() into a Provider. There is no caching here, so
    // each get() delegates again, and caching happens only in the scoped view data that wraps it.
    this.apkRepositoryProvider = new Factory<IAPKRepository>() {
      // Copies the component reference from the builder once, when the wrapper is created. Later
      // get() calls do not read the builder again.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAPKRepository get() {
        IAPKRepository iAPKRepository = applicationComponent.apkRepository();
        // Turns a null from the application component into an immediate NullPointerException at
        // get() time, instead of letting null flow into a view data factory.
        if (iAPKRepository == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iAPKRepository;
      }
    };

    this.previewAppDataSourceProvider = new Factory<IAppDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAppDataSource get() {
        IAppDataSource iAppDataSource = applicationComponent.previewAppDataSource();
        if (iAppDataSource == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iAppDataSource;
      }
    };

    // ScopedProvider caches the first result. The first get() runs the ViewDataModule factory with
    // the repository and data source providers, and every later get() returns that same object.
    // For example, the HR and app detail presenters both receive this one instance.
    this.providerAPKViewDataProvider = ScopedProvider.create(ViewDataModule_ProviderAPKViewDataFactory.create(builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        ICompanyDataSource iCompanyDataSource = applicationComponent.companyDataSource();
        if (iCompanyDataSource == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iCompanyDataSource;
      }
    };

    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyRepository get() {
        ICompanyRepository iCompanyRepository = applicationComponent.companyRepository();
        if (iCompanyRepository == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iCompanyRepository;
      }
    };

    // Same caching rule as the APK view data. Company data source and repository are combined once
    // per component.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // First dependent binding to combine both shared view data providers. Both are already
    // assigned on the lines above, as the ordering rule requires.
    this.providerHrPresenterProvider = ScopedProvider.create(APKModule_ProviderHrPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    // The no-op argument means no superclass members are injected. Any presenter this injector
    // draws from providerHrPresenterProvider is the single cached instance.
    this.hRFragmentMembersInjector = HRFragment_MembersInjector.create(MembersInjectors.noOp(), providerHrPresenterProvider);

    // Placed here because its first consumer is the knowledge view data provider below, not any
    // earlier binding. Like the other wrappers, it throws on a null result.
    this.globalEntityProvider = new Factory<GlobalEntity>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GlobalEntity get() {
        GlobalEntity globalEntity = applicationComponent.globalEntity();
        if (globalEntity == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return globalEntity;
      }
    };

    // Same unscoped pattern, wrapping applicationComponent.knowledgeRepository().
    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IKnowledgeRepository get() {
        IKnowledgeRepository iKnowledgeRepository = applicationComponent.knowledgeRepository();
        if (iKnowledgeRepository == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iKnowledgeRepository;
      }
    };

    // Same unscoped pattern, wrapping applicationComponent.downloadUploadDataSource().
    this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadUploadDataSource get() {
        IDownloadUploadDataSource iDownloadUploadDataSource = applicationComponent.downloadUploadDataSource();
        if (iDownloadUploadDataSource == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iDownloadUploadDataSource;
      }
    };

    // Needs all three providers above already assigned: knowledge repository, global entity and
    // download/upload data source. Scoped, so they are combined once.
    this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));

    // The only presenter built from APK view data plus knowledge view data.
    this.providerAppEntityFilesListPresenterProvider = ScopedProvider.create(APKModule_ProviderAppEntityFilesListPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideKnowledgeViewDataProvider));

    this.appEntityFilesListActivityMembersInjector = AppEntityFilesListActivity_MembersInjector.create(MembersInjectors.noOp(), providerAppEntityFilesListPresenterProvider);

    // Depends only on the shared APK view data, as do the worksheet list, edit detail, section
    // sort, roles, apply role manager, category list, hide setting, bottom guide more setting and
    // custom guide config presenters.
    this.providerAppEntityProjectsListPresenterProvider = ScopedProvider.create(APKModule_ProviderAppEntityProjectsListPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.appEntityProjectListActivityMembersInjector = AppEntityProjectListActivity_MembersInjector.create(MembersInjectors.noOp(), providerAppEntityProjectsListPresenterProvider);

    this.providerAppEntityWorkSheetListPresenterProvider = ScopedProvider.create(APKModule_ProviderAppEntityWorkSheetListPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.appEntityWorkSheetListActivityMembersInjector = AppEntityWorkSheetListActivity_MembersInjector.create(MembersInjectors.noOp(), providerAppEntityWorkSheetListPresenterProvider);

    // App detail presenter is built from APK and company view data. It shares both instances with
    // the HR presenter.
    this.providerIAppDetailPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppDetailPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appDetailActivityMembersInjector = AppDetailActivity_MembersInjector.create(MembersInjectors.noOp(), providerIAppDetailPresenterProvider);

    // Same unscoped pattern, wrapping applicationComponent.qiNiuRepository().
    this.qiNiuRepositoryProvider = new Factory<IQiNiuRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IQiNiuRepository get() {
        IQiNiuRepository iQiNiuRepository = applicationComponent.qiNiuRepository();
        if (iQiNiuRepository == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iQiNiuRepository;
      }
    };

    // Scoped dispatch view data built only from the QiNiu repository provider.
    this.provideDiapatchViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideDiapatchViewDataFactory.create(builder.viewDataModule, qiNiuRepositoryProvider));

    // Receives the QiNiu repository twice, once inside the dispatch view data and once directly.
    // Because the raw provider is unscoped, whether both paths see the same repository object
    // depends on the application component.
    this.providerIEditAppDescriptionPresenterProvider = ScopedProvider.create(APKModule_ProviderIEditAppDescriptionPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideDiapatchViewDataProvider, qiNiuRepositoryProvider));

    // Edit description injector built over the scoped presenter provider, with no superclass
    // injection.
    this.editAppDescriptionActivityMembersInjector = EditAppDescriptionActivity_MembersInjector.create(MembersInjectors.noOp(), providerIEditAppDescriptionPresenterProvider);

    this.providerIEditAppDetailPresenterProvider = ScopedProvider.create(APKModule_ProviderIEditAppDetailPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.editAppDetailActivityMembersInjector = EditAppDetailActivity_MembersInjector.create(MembersInjectors.noOp(), providerIEditAppDetailPresenterProvider);

    this.providerIAppWorkSheetSectionSortPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.appWorkSheetSectionSortActivityMembersInjector = AppWorkSheetSectionSortActivity_MembersInjector.create(MembersInjectors.noOp(), providerIAppWorkSheetSectionSortPresenterProvider);

    this.providerIAppRolesPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppRolesPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.appRolesActivityMembersInjector = AppRolesActivity_MembersInjector.create(MembersInjectors.noOp(), providerIAppRolesPresenterProvider);

    // Role members list presenter is built from APK and company view data.
    this.providerIAppRoleMembersListPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppRoleMembersListPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appRoleMembersListActivityMembersInjector = AppRoleMembersListActivity_MembersInjector.create(MembersInjectors.noOp(), providerIAppRoleMembersListPresenterProvider);

    this.providerIAppApplyRoleManagerPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppApplyRoleManagerPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.appApplyRoleManagerActivityMembersInjector = AppApplyRoleManagerActivity_MembersInjector.create(MembersInjectors.noOp(), providerIAppApplyRoleManagerPresenterProvider);

    // Category list presenter uses only APK view data. Its injector below targets
    // HomeAppCategoryListFragment.
    this.providerIHomeAppCategoryListPresenterProvider = ScopedProvider.create(APKModule_ProviderIHomeAppCategoryListPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.homeAppCategoryListFragmentMembersInjector = HomeAppCategoryListFragment_MembersInjector.create(MembersInjectors.noOp(), providerIHomeAppCategoryListPresenterProvider);

    // Library list presenter is built from APK and company view data.
    this.providerIAppLibraryListPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppLibraryListPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appLibraryListActivityMembersInjector = AppLibraryListActivity_MembersInjector.create(MembersInjectors.noOp(), providerIAppLibraryListPresenterProvider);

    this.providerIAppRoleMemberHideSettingPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.appRoleMemberHideSettingActivityMembersInjector = AppRoleMemberHideSettingActivity_MembersInjector.create(MembersInjectors.noOp(), providerIAppRoleMemberHideSettingPresenterProvider);

    // Apk library detail presenter is built from APK and company view data.
    this.providerApkLibraryDetailPresenterProvider = ScopedProvider.create(APKModule_ProviderApkLibraryDetailPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.apkLibraryDetailActivityMembersInjector = ApkLibraryDetailActivity_MembersInjector.create(MembersInjectors.noOp(), providerApkLibraryDetailPresenterProvider);

    // Worksheet list presenter is built from APK and company view data. Its injector below targets
    // AppWorkSheetListFragment.
    this.providerAppWorksheetListPresenterProvider = ScopedProvider.create(APKModule_ProviderAppWorksheetListPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appWorkSheetListFragmentMembersInjector = AppWorkSheetListFragment_MembersInjector.create(MembersInjectors.noOp(), providerAppWorksheetListPresenterProvider);

    // Guide presenter is built from APK and company view data. Its injector below targets
    // AppBottomGuideStyleFragment.
    this.providerIAppGuidePresenterProvider = ScopedProvider.create(APKModule_ProviderIAppGuidePresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appBottomGuideStyleFragmentMembersInjector = AppBottomGuideStyleFragment_MembersInjector.create(MembersInjectors.noOp(), providerIAppGuidePresenterProvider);

    // Bottom guide more setting presenter uses only APK view data.
    this.providerIAppBottomGuideStyleMoreSettingPresenterProvider = ScopedProvider.create(APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.appBottomGuideStyleMoreSettingFragmentMembersInjector = AppBottomGuideStyleMoreSettingFragment_MembersInjector.create(MembersInjectors.noOp(), providerIAppBottomGuideStyleMoreSettingPresenterProvider);

    this.providerICustomAppGuideConfigPresenterProvider = ScopedProvider.create(APKModule_ProviderICustomAppGuideConfigPresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider));

    this.customAppGuideConfigActivityMembersInjector = CustomAppGuideConfigActivity_MembersInjector.create(MembersInjectors.noOp(), providerICustomAppGuideConfigPresenterProvider);

    // Wraps the application component method named useRepository, with the same null check as the
    // other wrappers.
    this.useRepositoryProvider = new Factory<IUserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserRepository get() {
        IUserRepository iUserRepository = applicationComponent.useRepository();
        if (iUserRepository == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iUserRepository;
      }
    };

    // Same unscoped pattern, wrapping applicationComponent.userDataSource().
    this.userDataSourceProvider = new Factory<IUserDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserDataSource get() {
        IUserDataSource iUserDataSource = applicationComponent.userDataSource();
        if (iUserDataSource == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return iUserDataSource;
      }
    };

    // Both user providers must be assigned before this line. Scoped, so the current-user view data
    // is built once per component.
    this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));

    // Has the widest dependency set of any presenter: APK, company and current-user view data. It
    // is placed last because the login view data provider is assigned just above.
    this.providerIHomeAppCategoryListH5PresenterProvider = ScopedProvider.create(APKModule_ProviderIHomeAppCategoryListH5PresenterFactory.create(builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider, provideLoginViewDataProvider));

    // Last assignment in initialize(). After this every field is set, so any inject overload can
    // run.
    this.appCategoryListH5FragmentMembersInjector = AppCategoryListH5Fragment_MembersInjector.create(MembersInjectors.noOp(), providerIHomeAppCategoryListH5PresenterProvider);
  }

  /**
   * Delegates to the injector built in initialize(). Injecting a second HRFragment on the same
   * component reuses the cached HR presenter.
   */
  @Override
  public void inject(HRFragment fragment) {
    hRFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injects the files list activity through its injector over the files list presenter provider.
   */
  @Override
  public void inject(AppEntityFilesListActivity activity) {
    appEntityFilesListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppEntityProjectListActivity activity) {
    appEntityProjectListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppEntityWorkSheetListActivity activity) {
    appEntityWorkSheetListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No injector field exists for this activity. The no-op injector satisfies the interface method
   * and leaves the activity unchanged.
   */
  @Override
  public void inject(SelectAddApkFolderTemplatesActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  /**
   * Injects the app detail activity through its injector.
   */
  @Override
  public void inject(AppDetailActivity activity) {
    appDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the edit description activity through its injector.
   */
  @Override
  public void inject(EditAppDescriptionActivity activity) {
    editAppDescriptionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditAppDetailActivity activity) {
    editAppDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppWorkSheetSectionSortActivity activity) {
    appWorkSheetSectionSortActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the roles activity through its injector.
   */
  @Override
  public void inject(AppRolesActivity activity) {
    appRolesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppRoleMembersListActivity activity) {
    appRoleMembersListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppApplyRoleManagerActivity activity) {
    appApplyRoleManagerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Targets HomeAppCategoryListFragment despite the parameter name, and delegates to its injector.
   */
  @Override
  public void inject(HomeAppCategoryListFragment activity) {
    homeAppCategoryListFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppLibraryListActivity activity) {
    appLibraryListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppRoleMemberHideSettingActivity activity) {
    appRoleMemberHideSettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the apk library detail activity through its injector.
   */
  @Override
  public void inject(ApkLibraryDetailActivity activity) {
    apkLibraryDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Targets AppWorkSheetListFragment and delegates to its injector.
   */
  @Override
  public void inject(AppWorkSheetListFragment activity) {
    appWorkSheetListFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppBottomGuideStyleFragment activity) {
    appBottomGuideStyleFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppBottomGuideStyleMoreSettingFragment activity) {
    appBottomGuideStyleMoreSettingFragmentMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the custom guide config activity through its injector.
   */
  @Override
  public void inject(CustomAppGuideConfigActivity activity) {
    customAppGuideConfigActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Targets AppCategoryListH5Fragment and delegates to the injector whose presenter also depends
   * on the current-user view data.
   */
  @Override
  public void inject(AppCategoryListH5Fragment activity) {
    appCategoryListH5FragmentMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs of initialize(). Only applicationComponent has no default, and both
   * modules fall back to no-argument instances in build().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private APKModule aPKModule;

    private ViewDataModule viewDataModule;

    private Builder() {
    }

    /**
     * Fills missing modules first and then checks applicationComponent. For example,
     * builder().applicationComponent(app).build() constructs a new APKModule and ViewDataModule.
     * If applicationComponent is unset, build() throws IllegalStateException, though the builder
     * keeps the defaulted modules.
     */
    public APKComponent build() {
      if (aPKModule == null) {
        this.aPKModule = new APKModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Each call creates a separate component with its own scoped providers, so two builds from
      // one builder share no cached view data or presenters.
      return new DaggerAPKComponent(this);
    }

    public Builder aPKModule(APKModule aPKModule) {
      // Passing null throws NullPointerException with the message aPKModule at once. To use the
      // default module, do not call this setter.
      this.aPKModule = Objects.requireNonNull(aPKModule, "aPKModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      // Same null rule as aPKModule(). If this setter is never called, build() supplies a new
      // ViewDataModule.
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // The one required input. Rejecting null here means build() can fail only when this setter
      // was never called, and a later call before build() replaces the earlier value.
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
