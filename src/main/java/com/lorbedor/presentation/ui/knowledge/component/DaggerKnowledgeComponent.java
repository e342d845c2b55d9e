/*
 * Wires the knowledge screens, fragments and services to their presenters through Dagger
 * providers. The Builder collects a KnowledgeModule, a ViewDataModule and an ApplicationComponent,
 * and the private constructor runs initialize once to build a chain of providers. The chain runs
 * from application-level sources, through cached view data, to cached presenters, and ends in one
 * members injector per target type. Each inject method hands its target to the matching injector,
 * which sets the presenter on it. Because the view data and presenter providers cache their first
 * value, every target injected through one component instance shares those objects, while targets
 * injected through a different component instance get their own.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFolderMemberPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideICreateShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIEditShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKcActivityPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadedPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideINodeDetailPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFileFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideKnowledgePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideNodeListPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideSaveLinkPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService_MembersInjector;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Keeps one provider or members injector per binding. Every field is assigned only in initialize,
 * which only the constructor calls, so after construction the wiring does not change.
 */
public final class DaggerKnowledgeComponent implements KnowledgeComponent {
  /**
   * This and the other application-level providers forward to the ApplicationComponent on every
   * get and keep nothing themselves. Caching happens only in the scoped providers that wrap them.
   */
  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  /**
   * A single KnowledgeViewData per component instance. Every presenter below that takes it shares
   * the same object. The select-file presenter and the knowledge presenter are the only ones built
   * without it.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IKnowledgeSettingPresenter> provideIKnowledgeSettingPresenterProvider;

  private MembersInjector<KnowledgeSettingActivity> knowledgeSettingActivityMembersInjector;

  private Provider<INodeDetailPresenter> provideINodeDetailPresenterProvider;

  private MembersInjector<NodeDetailActivity> nodeDetailActivityMembersInjector;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * A single CompanyViewData per component instance. It is used by the create-share-folder,
   * select-folder, select-file and Kc activity presenters.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ICreateShareFolderPresenter> provideICreateShareFolderPresenterProvider;

  private MembersInjector<CreateShareFolderActivity> createShareFolderActivityMembersInjector;

  private Provider<IEditShareFolderPresenter> provideIEditShareFolderPresenterProvider;

  private MembersInjector<EditShareFolderActivity> editShareFolderActivityMembersInjector;

  private Provider<ISelectFolderPresenter> provideISelectFolderPresenterProvider;

  private MembersInjector<SelectFolderActivity> selectFolderActivityMembersInjector;

  private Provider<ISelectFilePresenter> provideISelectFilePresenterProvider;

  private MembersInjector<SelectFileActivity> selectFileActivityMembersInjector;

  private Provider<ISelectFolderFragmentPresenter> provideISelectFolderFragmentPresenterProvider;

  private MembersInjector<SelectFolderFragment> selectFolderFragmentMembersInjector;

  private Provider<ISelectFileFragmentPresenter> provideISelectFileFragmentPresenterProvider;

  private MembersInjector<SelectFileFragment> selectFileFragmentMembersInjector;

  /**
   * This injector reuses the knowledge setting presenter provider, so the service and
   * KnowledgeSettingActivity receive the same presenter instance within one component.
   */
  private MembersInjector<DownloadUploadService> downloadUploadServiceMembersInjector;

  /**
   * Feeds both DownloadedFragment and UploadedFragment, so the two fragments share one presenter
   * object.
   */
  private Provider<ILoadedPresenter> provideILoadedPresenterProvider;

  private MembersInjector<DownloadedFragment> downloadedFragmentMembersInjector;

  private MembersInjector<UploadedFragment> uploadedFragmentMembersInjector;

  private Provider<ILoadingPresenter> provideILoadingPresenterProvider;

  private MembersInjector<LoadingFragment> loadingFragmentMembersInjector;

  private Provider<IKnowledgePresenter> provideKnowledgePresenterProvider;

  private MembersInjector<KnowledgeActivity> knowledgeActivityMembersInjector;

  /**
   * Shared by KCRecentUsedFileFragment, SelectFileV4Fragment and MultipleFileSelectFragment, which
   * all receive the same cached presenter.
   */
  private Provider<IKCRecentUsedFilePresenter> provideKCRecentUsedFilePresenterProvider;

  private MembersInjector<KCRecentUsedFileFragment> kCRecentUsedFileFragmentMembersInjector;

  private Provider<IKcActivityPresenter> provideIKcActivityPresenterProvider;

  private MembersInjector<KnowledgeCenterFragment> knowledgeCenterFragmentMembersInjector;

  private Provider<IFolderMemberPresenter> provideFolderMemberPresenterProvider;

  private MembersInjector<FolderMemberActivity> folderMemberActivityMembersInjector;

  private Provider<INodeListPresenter> provideNodeListPresenterProvider;

  private MembersInjector<NodeListActivity> nodeListActivityMembersInjector;

  private Provider<ISaveLinkPresenter> provideSaveLinkPresenterProvider;

  private MembersInjector<SaveLinkActivity> saveLinkActivityMembersInjector;

  private MembersInjector<SelectFileV4Fragment> selectFileV4FragmentMembersInjector;

  private MembersInjector<MultipleFileSelectFragment> multipleFileSelectFragmentMembersInjector;

  /**
   * Reachable only through Builder.build. That method has already defaulted both modules and
   * rejected a missing application component, so initialize can read all three builder fields
   * directly.
   */
  private DaggerKnowledgeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set applicationComponent on the returned Builder before calling build. The two
   * modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the current value of the provider fields it depends on at the moment it
   * is created. A provider must therefore be assigned above every factory that takes it. Moving
   * provideKnowledgeViewDataProvider below a presenter factory, for example, would pass that
   * factory a null field. Nothing is built here: module methods and application component methods
   * run only later, when an inject call triggers a get.
   */
  private void initialize(final Builder builder) {
    // Each get calls knowledgeRepository on the application component anew. A null result throws
    // NullPointerException with the given message instead of letting a null flow into the view
    // data.
    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          // The builder's component is read once, when this factory is constructed, so later
          // changes to the builder do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided =
                Objects.requireNonNull(
                    applicationComponent.knowledgeRepository(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Follows the same pattern as the repository factory. The GlobalEntity is fetched from the
    // application component on each get and must not be null.
    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            GlobalEntity provided =
                Objects.requireNonNull(
                    applicationComponent.globalEntity(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Follows the same pattern: the download/upload data source is fetched fresh on each get, with
    // a null check.
    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource provided =
                Objects.requireNonNull(
                    applicationComponent.downloadUploadDataSource(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // ScopedProvider caches the first value and returns it on every later get. As a trace,
    // inject(NodeListActivity) calls the node list presenter provider. On that first get its
    // factory asks this provider, which asks ViewDataModule to build KnowledgeViewData from the
    // repository, the global entity and the data source, each fetched once from the application
    // component. A later inject(FolderMemberActivity) reuses this same KnowledgeViewData.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    // Cached per component. The same instance also goes to DownloadUploadService further down.
    this.provideIKnowledgeSettingPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    // MembersInjectors.noOp() is passed as the supertype injector, so no fields declared in
    // superclasses of the activity are injected. Only the presenter from this provider is set.
    this.knowledgeSettingActivityMembersInjector =
        KnowledgeSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideIKnowledgeSettingPresenterProvider);

    this.provideINodeDetailPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideINodeDetailPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.nodeDetailActivityMembersInjector =
        NodeDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideINodeDetailPresenterProvider);

    // Fetched from the application component on each get, with a null check. The only consumer is
    // the company view data below.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided =
                Objects.requireNonNull(
                    applicationComponent.companyDataSource(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Fetched from the application component on each get, with a null check, like the company data
    // source.
    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            ICompanyRepository provided =
                Objects.requireNonNull(
                    applicationComponent.companyRepository(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Cached per component. The first get builds CompanyViewData from the company data source and
    // repository, and later gets return that object.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // Takes both view data providers, so both must already be assigned at this point.
    this.provideICreateShareFolderPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideICreateShareFolderPresenterFactory.create(
                builder.knowledgeModule,
                provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));

    this.createShareFolderActivityMembersInjector =
        CreateShareFolderActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideICreateShareFolderPresenterProvider);

    this.provideIEditShareFolderPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideIEditShareFolderPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.editShareFolderActivityMembersInjector =
        EditShareFolderActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideIEditShareFolderPresenterProvider);

    // Like the create-share-folder presenter, this depends on both view data objects.
    this.provideISelectFolderPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideISelectFolderPresenterFactory.create(
                builder.knowledgeModule,
                provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));

    this.selectFolderActivityMembersInjector =
        SelectFolderActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideISelectFolderPresenterProvider);

    // Depends only on company view data, so injecting SelectFileActivity never causes
    // KnowledgeViewData to be built.
    this.provideISelectFilePresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideISelectFilePresenterFactory.create(
                builder.knowledgeModule, provideCompanyRViewDataProvider));

    this.selectFileActivityMembersInjector =
      SelectFileActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideISelectFilePresenterProvider);

    // The fragment has its own presenter type and provider, separate from the SelectFolderActivity
    // presenter.
    this.provideISelectFolderFragmentPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.selectFolderFragmentMembersInjector =
        SelectFolderFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideISelectFolderFragmentPresenterProvider);

    this.provideISelectFileFragmentPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideISelectFileFragmentPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.selectFileFragmentMembersInjector =
        SelectFileFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideISelectFileFragmentPresenterProvider);

    // Reuses the knowledge setting presenter provider rather than a service-specific one.
    this.downloadUploadServiceMembersInjector =
        DownloadUploadService_MembersInjector.create(
            MembersInjectors.noOp(), provideIKnowledgeSettingPresenterProvider);

    // One cached presenter that the two injectors below both use.
    this.provideILoadedPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideILoadedPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.downloadedFragmentMembersInjector =
        DownloadedFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideILoadedPresenterProvider);

      // Shares provideILoadedPresenterProvider with DownloadedFragment, so both fragments see the
      // same presenter state.
      this.uploadedFragmentMembersInjector =
          UploadedFragment_MembersInjector.create(
                  MembersInjectors.noOp(), provideILoadedPresenterProvider);

      this.provideILoadingPresenterProvider =
          ScopedProvider.create(
            KnowledgeModule_ProvideILoadingPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.loadingFragmentMembersInjector =
        LoadingFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideILoadingPresenterProvider);

    // The factory takes only the module, so this presenter is built without any view data.
    this.provideKnowledgePresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideKnowledgePresenterFactory.create(builder.knowledgeModule));

    this.knowledgeActivityMembersInjector =
        KnowledgeActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideKnowledgePresenterProvider);

    this.provideKCRecentUsedFilePresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.kCRecentUsedFileFragmentMembersInjector =
        KCRecentUsedFileFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);

    // Takes both view data providers, the same as the create-share-folder and select-folder
    // presenters.
    this.provideIKcActivityPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideIKcActivityPresenterFactory.create(
                builder.knowledgeModule,
                provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));

    this.knowledgeCenterFragmentMembersInjector =
        KnowledgeCenterFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideIKcActivityPresenterProvider);

    this.provideFolderMemberPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideFolderMemberPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.folderMemberActivityMembersInjector =
        FolderMemberActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideFolderMemberPresenterProvider);

    this.provideNodeListPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideNodeListPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.nodeListActivityMembersInjector =
        NodeListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideNodeListPresenterProvider);

    // Cached per component and built from KnowledgeViewData alone.
    this.provideSaveLinkPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideSaveLinkPresenterFactory.create(builder.knowledgeModule,
                    provideKnowledgeViewDataProvider));

    this.saveLinkActivityMembersInjector =
        SaveLinkActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSaveLinkPresenterProvider);

    // Wires this fragment to the KCRecentUsedFile presenter provider instead of a dedicated one.
    this.selectFileV4FragmentMembersInjector = SelectFileV4Fragment_MembersInjector.
            create(MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);

    // Also uses the KCRecentUsedFile presenter, so three fragment types share one presenter
    // instance per component.
    this.multipleFileSelectFragmentMembersInjector = MultipleFileSelectFragment_MembersInjector.
            create(MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);

  }

  /**
   * Each inject method forwards its target to the injector built in initialize. On the first
   * inject of any type that needs them, the cached presenter and its view data are created.
   */
  @Override
  public void inject(KnowledgeSettingActivity knowledgeSettingActivity) {
    knowledgeSettingActivityMembersInjector.injectMembers(knowledgeSettingActivity);
  }

  @Override
  public void inject(NodeDetailActivity nodeDetailActivity) {
    nodeDetailActivityMembersInjector.injectMembers(nodeDetailActivity);
  }

  @Override
  public void inject(CreateShareFolderActivity createShareFolderActivity) {
    createShareFolderActivityMembersInjector.injectMembers(createShareFolderActivity);
  }

  @Override
  public void inject(EditShareFolderActivity editShareFolderActivity) {
    editShareFolderActivityMembersInjector.injectMembers(editShareFolderActivity);
  }

  @Override
  public void inject(SelectFolderActivity selectFolderActivity) {
    selectFolderActivityMembersInjector.injectMembers(selectFolderActivity);
  }

  @Override
  public void inject(SelectFileActivity selectFileActivity) {
    selectFileActivityMembersInjector.injectMembers(selectFileActivity);
  }

  @Override
  public void inject(SelectFolderFragment selectFolderFragment) {
    selectFolderFragmentMembersInjector.injectMembers(selectFolderFragment);
  }

  @Override
  public void inject(SelectFileFragment selectFileFragment) {
    selectFileFragmentMembersInjector.injectMembers(selectFileFragment);
  }

  /**
   * Sets the shared knowledge setting presenter on the service.
   */
  @Override
  public void inject(DownloadUploadService downloadUploadService) {
    downloadUploadServiceMembersInjector.injectMembers(downloadUploadService);
  }

  /**
   * Sets the presenter shared with UploadedFragment.
   */
  @Override
  public void inject(DownloadedFragment loadedFragment) {
    downloadedFragmentMembersInjector.injectMembers(loadedFragment);
  }

  @Override
  public void inject(UploadedFragment uploadedFragment) {
    uploadedFragmentMembersInjector.injectMembers(uploadedFragment);
  }

  @Override
  public void inject(LoadingFragment loadingFragment) {
    loadingFragmentMembersInjector.injectMembers(loadingFragment);
  }

  @Override
  public void inject(KnowledgeActivity knowledgeActivity) {
    knowledgeActivityMembersInjector.injectMembers(knowledgeActivity);
  }

  @Override
  public void inject(KCRecentUsedFileFragment kCRecentUsedFileFragment) {
    kCRecentUsedFileFragmentMembersInjector.injectMembers(kCRecentUsedFileFragment);
  }

  @Override
  public void inject(KnowledgeCenterFragment knowledgeCenterFragment) {
    knowledgeCenterFragmentMembersInjector.injectMembers(knowledgeCenterFragment);
  }

  @Override
  public void inject(FolderMemberActivity folderMemberActivity) {
    folderMemberActivityMembersInjector.injectMembers(folderMemberActivity);
  }

  @Override
  public void inject(NodeListActivity nodeListActivity) {
    nodeListActivityMembersInjector.injectMembers(nodeListActivity);
  }

  @Override
  public void inject(SaveLinkActivity saveLinkActivity) {
    saveLinkActivityMembersInjector.injectMembers(saveLinkActivity);
  }

  /**
   * Sets the KCRecentUsedFile presenter shared with the other file-selection fragments.
   */
  @Override
  public void inject(SelectFileV4Fragment fragment) {
    selectFileV4FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MultipleFileSelectFragment fragment) {
    multipleFileSelectFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The no-op injector does nothing with the service, so no provider is consulted and its fields
   * stay as they were.
   */
  @Override
  public void inject(WorkSheetAttachmentUploadService service) {
    MembersInjectors.noOp().injectMembers(service);
  }

  /**
   * Holds the inputs for one component instance. Each setter returns the builder for chaining, and
   * build can be called after any of them.
   */
  public static final class Builder {
    private KnowledgeModule knowledgeModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * For example, builder().applicationComponent(app).build() succeeds with fresh default
     * modules, while builder().build() throws, because every application-level factory reads from
     * that component.
     */
    public KnowledgeComponent build() {
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerKnowledgeComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException naming the parameter. A null passed here
     * therefore fails instead of being silently replaced by the default in build.
     */
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      this.knowledgeModule = Objects.requireNonNull(knowledgeModule, "knowledgeModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    /**
     * Required. A null is rejected here with a NullPointerException, and leaving it unset is
     * rejected in build with an IllegalStateException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
