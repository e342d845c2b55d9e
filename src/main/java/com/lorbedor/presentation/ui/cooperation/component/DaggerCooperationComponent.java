/*
 * Builds and holds the object graph that CooperationComponent declares, then fills the presenters
 * of its four screens on each inject call. Builder collects two modules and a required
 * ApplicationComponent, and the private constructor runs initialize. initialize wires providers in
 * dependency order: thin factories that forward each get() to the ApplicationComponent come first,
 * then view-data providers from ViewDataModule factories, then presenters from CooperationModule
 * factories, and last one members injector per screen. All four presenter providers and every
 * view-data provider except the post one are wrapped in ScopedProvider, so within one component
 * instance each is created once and shared. The component must be fully built before any inject
 * call, and every inject reuses the wiring set up at construction.
 */
package com.lorbedor.presentation.ui.cooperation.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideApplicationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleListViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.PostViewData_Factory;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideExtendAppsPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideNewCooperationPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideNewCooperationV5PresenterFactory;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideSetScheduleCategoryPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and only read afterwards; Java does not allow them to
 * be final, because they are assigned in a helper method rather than directly in the constructor.
 */
public final class DaggerCooperationComponent implements CooperationComponent {
  /**
   * Providers of this kind forward each get() to the ApplicationComponent and cache nothing
   * themselves, so any reuse of the returned object depends on the ApplicationComponent.
   */
  private Provider<IApplicationDataSource> applicationDataSourceProvider;

  private Provider<IApplicationRepository> applicationRepositoryProvider;

  /**
   * Scoped and passed to both the new-cooperation presenter and the extend-apps presenter, so both
   * see the same ApplicationViewData within one component.
   */
  private Provider<ApplicationViewData> provideApplicationViewDataProvider;

  /**
   * Forwards to ApplicationComponent.useRepository(), the method it is named after.
   */
  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IUserDataSource> userDataSourceProvider;

  private Provider<CurUserViewData> provideLoginViewDataProvider;
  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<INewCooperationPresenter> provideNewCooperationPresenterProvider;

  /**
   * Pairs a no-op supertype injector with this screen's scoped presenter provider; the other three
   * screens have the same kind of injector.
   */
  private MembersInjector<NewCooperationFragment> newCooperationFragmentMembersInjector;

  private Provider<IExtendAppsPresenter> provideExtendAppsPresenterProvider;

  private MembersInjector<ExtendAppsActivity> extendAppsActivityMembersInjector;

  /**
   * Passed to both the schedule-list and the schedule view-data factories.
   */
  private Provider<IScheduleRepository> scheduleRepositoryProvider;

  private Provider<IResUtil> resProvider;

  private Provider<IPreferenceManager> preferenceManagerProvider;

  private Provider<ScheduleListViewData> provideScheduleListViewDataProvider;

  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  /**
   * Passed to three view-data factories: task, knowledge and schedule.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<IPostRepository> postRepositoryProvider;

  /**
   * The only view-data provider not wrapped in ScopedProvider, so this component caches nothing
   * for it and each get() goes straight to PostViewData_Factory.
   */
  private Provider<PostViewData> postViewDataProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<INewCooperationV5Presenter> provideNewCooperationV5PresenterProvider;

  private MembersInjector<NewCooperationFragmentV5> newCooperationFragmentV5MembersInjector;

  private Provider<ScheduleViewData> provideScheduleViewDataProvider;

  private Provider<ISetScheduleCategoryPresenter> provideSetScheduleCategoryPresenterProvider;

  private MembersInjector<SetScheduleCategoryActivity> setScheduleCategoryActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that
   * applicationComponent is set.
   */
  private DaggerCooperationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers chain the Builder setters and finish with build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * it names. A field used as a dependency must therefore be assigned above its first use, or null
   * would be captured and a later get() would fail. For example,
   * provideNewCooperationPresenterProvider takes the application, login and APK view-data
   * providers, and all three are set before it.
   */
  private void initialize(final Builder builder) {

    // Exposes applicationComponent.applicationDataSource() as a Provider; each other anonymous
    // Factory below follows the same pattern for a different ApplicationComponent method.
    this.applicationDataSourceProvider =
        new Factory<IApplicationDataSource>() {
          // Read when initialize runs, so changes made to the builder afterwards do not reach this
          // provider; build() has already ensured the value is non-null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IApplicationDataSource get() {
            IApplicationDataSource provided = applicationComponent.applicationDataSource();
            // A null from the ApplicationComponent becomes a NullPointerException at the moment of
            // get(), so it is never handed on into a view-data or presenter object.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.applicationRepositoryProvider =
        new Factory<IApplicationRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IApplicationRepository get() {
            IApplicationRepository provided = applicationComponent.applicationRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // ScopedProvider calls the wrapped factory on the first get() and returns that same
    // ApplicationViewData on later calls, for as long as this component lives.
    this.provideApplicationViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideApplicationViewDataFactory.create(builder.viewDataModule,
                applicationDataSourceProvider,
                applicationRepositoryProvider));
    this.useRepositoryProvider =
        new Factory<IUserRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = applicationComponent.useRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.userDataSourceProvider =
        new Factory<IUserDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IUserDataSource get() {
            IUserDataSource provided = applicationComponent.userDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Combines the user repository and the user data source into CurUserViewData, scoped like the
    // other view data.
    this.provideLoginViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule,
                useRepositoryProvider, userDataSourceProvider));

    this.apkRepositoryProvider =
        new Factory<IAPKRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAPKRepository get() {
            IAPKRepository provided = applicationComponent.apkRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Forwards to previewAppDataSource(); it is paired with the APK repository to build
    // APKViewData.
    this.previewAppDataSourceProvider =
        new Factory<IAppDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAppDataSource get() {
            IAppDataSource provided = applicationComponent.previewAppDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(builder.viewDataModule,
                apkRepositoryProvider, previewAppDataSourceProvider));
    // On the first inject of a NewCooperationFragment, get() here calls the module factory with
    // the three view-data providers. Each of those, on its own first get(), pulls its repositories
    // or data sources through the forwarding factories above. Later calls return the cached
    // presenter.
    this.provideNewCooperationPresenterProvider =
        ScopedProvider.create(
            CooperationModule_ProvideNewCooperationPresenterFactory.create(builder.cooperationModule,
                provideApplicationViewDataProvider, provideLoginViewDataProvider, providerAPKViewDataProvider));
    // MembersInjectors.noOp() covers the supertype step and does nothing, so the fragment's
    // injection draws only on the presenter provider given here.
    this.newCooperationFragmentMembersInjector =
        NewCooperationFragment_MembersInjector.create(MembersInjectors.noOp(),
            provideNewCooperationPresenterProvider);
    // Needs only ApplicationViewData; because that provider is scoped, this presenter shares its
    // view data with the new-cooperation presenter.
    this.provideExtendAppsPresenterProvider =
        ScopedProvider.create(
            CooperationModule_ProvideExtendAppsPresenterFactory.create(builder.cooperationModule,
                provideApplicationViewDataProvider));
    this.extendAppsActivityMembersInjector =
        ExtendAppsActivity_MembersInjector.create(MembersInjectors.noOp(),
            provideExtendAppsPresenterProvider);
    // Assigned before both the schedule-list and the schedule view-data providers, because each of
    // them takes it.
    this.scheduleRepositoryProvider =
        new Factory<IScheduleRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IScheduleRepository get() {
            IScheduleRepository provided = applicationComponent.scheduleRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Exposes applicationComponent.res() under the IResUtil type for the schedule-list view data.
    this.resProvider =
        new Factory<IResUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IResUtil get() {
            IResUtil provided = applicationComponent.res();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.preferenceManagerProvider =
        new Factory<IPreferenceManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IPreferenceManager get() {
            IPreferenceManager provided = applicationComponent.preferenceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Takes its three inputs from forwarding factories; only the outer ScopedProvider caches, so
    // the result is built once per component.
    this.provideScheduleListViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideScheduleListViewDataFactory.create(builder.viewDataModule,
                scheduleRepositoryProvider, resProvider,
                preferenceManagerProvider));
    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            ITaskRepository provided = applicationComponent.taskRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.discussionRepositoryProvider =
        new Factory<IDiscussionRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDiscussionRepository get() {
            IDiscussionRepository provided = applicationComponent.discussionRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Set once here and reused by the task, knowledge and schedule view-data factories rather than
    // being forwarded three times.
    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            GlobalEntity provided = applicationComponent.globalEntity();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Combines task and discussion repositories with the shared GlobalEntity.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(builder.viewDataModule,
                taskRepositoryProvider, discussionRepositoryProvider,
                globalEntityProvider));
    this.postRepositoryProvider =
        new Factory<IPostRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IPostRepository get() {
            IPostRepository provided = applicationComponent.postRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Uses the view data's own factory rather than a ViewDataModule method and has no
    // ScopedProvider around it, so this component keeps no single PostViewData.
    this.postViewDataProvider =
        PostViewData_Factory.create(MembersInjectors.noOp(),
            postRepositoryProvider);
    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Combines the knowledge repository, the shared GlobalEntity and the download/upload data
    // source.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule,
                knowledgeRepositoryProvider, globalEntityProvider,
                downloadUploadDataSourceProvider));
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided = applicationComponent.companyDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            ICompanyRepository provided = applicationComponent.companyRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Takes the company data source first, then the repository; the order must match the
    // parameters of the module factory's create method.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule,
                companyDataSourceProvider, companyRepositoryProvider));
    // The presenter with the most inputs in the graph: five view-data providers, all assigned
    // above. Because it is scoped, the V5 fragment receives the same presenter on every inject
    // through this component.
    this.provideNewCooperationV5PresenterProvider =
        ScopedProvider.create(
            CooperationModule_ProvideNewCooperationV5PresenterFactory.create(builder.cooperationModule,
                provideScheduleListViewDataProvider, provideTaskViewDataProvider,
                postViewDataProvider, provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));
    // Same no-op supertype step as the other screens, fed by the scoped V5 presenter provider.
    this.newCooperationFragmentV5MembersInjector =
        NewCooperationFragmentV5_MembersInjector.create(MembersInjectors.noOp(),
            provideNewCooperationV5PresenterProvider);
    // Reuses scheduleRepositoryProvider and globalEntityProvider instead of adding new forwarding
    // factories.
    this.provideScheduleViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideScheduleViewDataFactory.create(builder.viewDataModule,
                scheduleRepositoryProvider, globalEntityProvider));
    // Depends only on the schedule view data and is scoped like the other presenters.
    this.provideSetScheduleCategoryPresenterProvider =
        ScopedProvider.create(
            CooperationModule_ProvideSetScheduleCategoryPresenterFactory.create(builder.cooperationModule,
                provideScheduleViewDataProvider));
    // Assigned last; the inject methods need every members injector set, which holds once the
    // constructor has returned.
    this.setScheduleCategoryActivityMembersInjector =
        SetScheduleCategoryActivity_MembersInjector.create(MembersInjectors.noOp(),
            provideSetScheduleCategoryPresenterProvider);
  }

  /**
   * Delegates to the matching members injector; injecting two instances through the same component
   * hands each the same scoped presenter.
   */
  @Override
  public void inject(NewCooperationFragment newCooperationFragment) {
    newCooperationFragmentMembersInjector.injectMembers(newCooperationFragment);
  }

  /**
   * Fills the activity from the scoped extend-apps presenter provider.
   */
  @Override
  public void inject(ExtendAppsActivity extendAppsActivity) {
    extendAppsActivityMembersInjector.injectMembers(extendAppsActivity);
  }

  /**
   * Fills the V5 fragment, building its presenter and five view-data objects on first use.
   */
  @Override
  public void inject(NewCooperationFragmentV5 newCooperationFragmentV5) {
    newCooperationFragmentV5MembersInjector.injectMembers(newCooperationFragmentV5);
  }

  /**
   * Fills the activity from the scoped set-schedule-category presenter provider.
   */
  @Override
  public void inject(SetScheduleCategoryActivity activity) {
    setScheduleCategoryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the component's inputs; setters may be called in any order and more than once, and
   * the last value wins.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private CooperationModule cooperationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Modules left unset are replaced by new instances made with their no-argument constructors.
     * applicationComponent has no default, so build() throws IllegalStateException when it was
     * never given. Example: builder().applicationComponent(app).build() yields a component with a
     * fresh CooperationModule and ViewDataModule.
     */
    public CooperationComponent build() {
      if (cooperationModule == null) {
        this.cooperationModule = new CooperationModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCooperationComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException that names the argument, so build() sees
     * null only for modules that were never set.
     */
    public Builder cooperationModule(CooperationModule cooperationModule) {
      Objects.requireNonNull(cooperationModule, "cooperationModule");
      this.cooperationModule = cooperationModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      Objects.requireNonNull(viewDataModule, "viewDataModule");
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * The one required input; every forwarding factory in initialize reads its dependency from it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Objects.requireNonNull(applicationComponent, "applicationComponent");
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
