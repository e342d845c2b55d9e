/*
 * Builds and holds the Dagger object graph for the company list, API setting, web view, dialog,
 * rich text editor and camera recording screens, then fills their presenter fields on request.
 * Builder collects three modules and a required ApplicationComponent, and build passes itself to
 * the constructor. The constructor's initialize step wires providers in dependency order.
 * Application-level objects are pulled through wrappers around ApplicationComponent, view data
 * objects and presenters are cached per component by ScopedProvider, and members injectors hand
 * those presenters to screens. Each inject method just runs the matching members injector, so
 * cached presenters and view data are shared by every screen injected from one component instance.
 */
package com.lorbedor.presentation.ui.other.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity_MembersInjector;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProviderIGetNodePresenterFactory;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragment_MembersInjector;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.module.OtherModule;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideApiSettingPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideCompanyListPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideICamera2RecordPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideIRichTextPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideWebViewPresenterFactory;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerOtherComponent implements OtherComponent {
  /**
   * Wrapper that asks ApplicationComponent for the knowledge repository on every get; nothing here
   * caches it, so reuse depends on how ApplicationComponent provides it.
   */
  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Unlike the view data providers beside it, this one is not wrapped in ScopedProvider, so no
   * caching is applied to it at this level.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICamera2RecordPresenter> provideICamera2RecordPresenterProvider;

  /**
   * Members injectors like this one are built once in initialize and reused by every inject call
   * of the matching type.
   */
  private MembersInjector<Camera2RecordActivity> camera2RecordActivityMembersInjector;

  private MembersInjector<CompanyListActivity> companyListActivityMembersInjector;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Shared CompanyViewData: the same cached instance feeds the company list, web view and camera
   * recording presenters.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ICompanyListPresenter> provideCompanyListPresenterProvider;

  private MembersInjector<CompanyListFragment> companyListFragmentMembersInjector;

  private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

  private Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<APKViewData> providerAPKViewDataProvider;

  /**
   * Shared KnowledgeViewData, used by the web view, dialog and camera recording presenters.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IWebViewPresenter> provideWebViewPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<ApiSettingActivity> apiSettingActivityMembersInjector;

  private Provider<IApiSettingPresenter> provideApiSettingPresenterProvider;

  private Provider<DispatchViewData> provideDiapatchViewDataProvider;

  private Provider<IRichTextPresenter> provideIRichTextPresenterProvider;

  private MembersInjector<RichTextEditorActivity> richTextEditorActivityMembersInjector;

  /**
   * Holds the IDialogActivityPresenter supplied by KnowledgeModule, which is injected into
   * DialogActivity.
   */
  private Provider<IDialogActivityPresenter> providerIGetNodePresenterProvider;

  private MembersInjector<DialogActivity> dialogActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked
   * applicationComponent and filled the default modules; all wiring finishes here, before any
   * inject call.
   */
  private DaggerOtherComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: callers chain the module setters and applicationComponent, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field so that each one is set before it is passed to a later factory. A
   * factory receives the field's current value, so moving a block above its dependencies would
   * hand that factory null. Modules and applicationComponent are read from the builder once, here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into its own final field. On
    // every get it asks ApplicationComponent again and throws NullPointerException with this
    // message if the result is null.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.companyDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            return Objects.requireNonNull(
                applicationComponent.companyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider keeps the first CompanyViewData it gets and returns it on later calls, so the
    // three presenters that take this provider share one instance per component.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // Also scoped, so a CompanyListActivity and a CompanyListFragment injected from the same
    // component receive the same presenter.
    this.provideCompanyListPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideCompanyListPresenterFactory.create(
                builder.otherModule, provideCompanyRViewDataProvider));

    // The noOp injector passed as the supertype injector injects nothing, so this component fills
    // only the presenter field handled by CompanyListActivity_MembersInjector and nothing declared
    // in superclasses.
    this.companyListActivityMembersInjector =
        CompanyListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCompanyListPresenterProvider);

    this.companyListFragmentMembersInjector =
        CompanyListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCompanyListPresenterProvider);

    // Needs nothing beyond OtherModule itself, yet is still scoped, so there is one API setting
    // presenter per component.
    this.provideApiSettingPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideApiSettingPresenterFactory.create(builder.otherModule));

    this.apiSettingActivityMembersInjector =
        ApiSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideApiSettingPresenterProvider);

    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            return Objects.requireNonNull(
                applicationComponent.knowledgeRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            return Objects.requireNonNull(
                applicationComponent.taskRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            return Objects.requireNonNull(
                applicationComponent.globalEntity(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.downloadUploadDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the knowledge repository, global entity and download/upload data source; because it
    // is scoped, the web view, dialog and camera recording presenters all see the same instance.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    this.discussionRepositoryProvider =
        new Factory<IDiscussionRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IDiscussionRepository get() {
            return Objects.requireNonNull(
                applicationComponent.discussionRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // discussionRepositoryProvider and globalEntityProvider are reused by the worksheet view data
    // below, but those wrappers do not cache, so each view data asks ApplicationComponent
    // separately.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule,
                taskRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    this.worksheetRepositoryProvider =
        new Factory<IWorksheetRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IWorksheetRepository get() {
            return Objects.requireNonNull(
                applicationComponent.worksheetRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWorksheetViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorksheetViewDataFactory.create(
                builder.viewDataModule,
                worksheetRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    this.apkRepositoryProvider =
        new Factory<IAPKRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IAPKRepository get() {
            return Objects.requireNonNull(
                applicationComponent.apkRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.previewAppDataSourceProvider =
        new Factory<IAppDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IAppDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.previewAppDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    // Depends on five view data providers. All five fields must be assigned above this point,
    // which is why the knowledge, task, worksheet, APK and company blocks come first.
    this.provideWebViewPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideWebViewPresenterFactory.create(
                builder.otherModule,
                provideKnowledgeViewDataProvider,
                provideTaskViewDataProvider,
                provideWorksheetViewDataProvider,
                providerAPKViewDataProvider,
                provideCompanyRViewDataProvider));

    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideWebViewPresenterProvider);

    this.qiNiuRepositoryProvider =
        new Factory<IQiNiuRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IQiNiuRepository get() {
            return Objects.requireNonNull(
                applicationComponent.qiNiuRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Comes from KnowledgeModule rather than OtherModule, and reuses the same cached knowledge
    // view data as the web view presenter.
    this.providerIGetNodePresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProviderIGetNodePresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.dialogActivityMembersInjector =
        DialogActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerIGetNodePresenterProvider);

    // Dispatch view data uses only the QiNiu repository; the rich text presenter below takes both
    // this view data and the repository provider directly.
    this.provideDiapatchViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideDiapatchViewDataFactory.create(
                builder.viewDataModule, qiNiuRepositoryProvider));

    this.provideIRichTextPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideIRichTextPresenterFactory.create(
                builder.otherModule, provideDiapatchViewDataProvider, qiNiuRepositoryProvider));

    this.richTextEditorActivityMembersInjector =
        RichTextEditorActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideIRichTextPresenterProvider);

    this.invitationRepositoryProvider =
        new Factory<IInvitationRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IInvitationRepository get() {
            return Objects.requireNonNull(
                applicationComponent.invitationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built through InvitationViewData_Factory with a no-op members injector and without
    // ScopedProvider, so any reuse of its result comes from the scoped camera presenter that
    // consumes it.
    this.invitationViewDataProvider =
        InvitationViewData_Factory.create(
            MembersInjectors.<InvitationViewData>noOp(), invitationRepositoryProvider);

    // Combines invitation, worksheet, company and knowledge view data. The last three are the same
    // cached instances shared with the other presenters of this component.
    this.provideICamera2RecordPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideICamera2RecordPresenterFactory.create(
                builder.otherModule,
                invitationViewDataProvider,
                provideWorksheetViewDataProvider,
                provideCompanyRViewDataProvider,
                provideKnowledgeViewDataProvider));

    this.camera2RecordActivityMembersInjector =
        Camera2RecordActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideICamera2RecordPresenterProvider);
  }

  /**
   * Fills the activity's presenter from the scoped provider, so repeated calls, or calls for
   * another CompanyListActivity, get the same presenter while this component is kept.
   */
  @Override
  public void inject(CompanyListActivity companyListActivity) {
    companyListActivityMembersInjector.injectMembers(companyListActivity);
  }

  @Override
  public void inject(CompanyListFragment companyListFragment) {
    companyListFragmentMembersInjector.injectMembers(companyListFragment);
  }

  @Override
  public void inject(ApiSettingActivity apiSettingActivity) {
    apiSettingActivityMembersInjector.injectMembers(apiSettingActivity);
  }

  /**
   * The web view presenter injected here holds the five shared view data objects wired in
   * initialize.
   */
  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(DialogActivity activity) {
    dialogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RichTextEditorActivity activity) {
    richTextEditorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each call reuses the one scoped camera presenter, together with the worksheet, company and
   * knowledge view data it shares with other screens.
   */
  @Override
  public void inject(Camera2RecordActivity activity) {
    camera2RecordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the modules and the parent ApplicationComponent. Setters return this for chaining and
   * reject null with NullPointerException.
   */
  public static final class Builder {
    private OtherModule otherModule;

    private ViewDataModule viewDataModule;

    private KnowledgeModule knowledgeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced with fresh default instances, but a missing
     * applicationComponent throws IllegalStateException because every application-level provider
     * reads from it. Example: builder().applicationComponent(app).build() gets a new OtherModule,
     * ViewDataModule and KnowledgeModule.
     */
    public OtherComponent build() {
      if (otherModule == null) {
        this.otherModule = new OtherModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerOtherComponent(this);
    }

    /**
     * Optional; supplies a prepared OtherModule instead of the default created in build. Passing
     * null throws at once rather than falling back to the default.
     */
    public Builder otherModule(OtherModule otherModule) {
      this.otherModule = Objects.requireNonNull(otherModule, "otherModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      this.knowledgeModule = Objects.requireNonNull(knowledgeModule, "knowledgeModule");
      return this;
    }

    /**
     * Required before build. It stays in the builder until initialize copies it into each wrapper,
     * so changing the builder afterwards does not affect a built component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
