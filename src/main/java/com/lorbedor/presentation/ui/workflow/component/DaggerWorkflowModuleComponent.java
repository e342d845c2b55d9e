/*
 * Assembles the objects that the workflow activities and fragments need, and sets them into those
 * screens on request. The initialize method first wraps calls to the ApplicationComponent in small
 * factories for the repositories and data sources. It then feeds those into view-data and
 * presenter factories, each wrapped in a ScopedProvider so one component instance builds each view
 * data object and presenter at most once. Finally it hands the presenter providers to per-screen
 * members injectors, which the inject overloads call. Screens built from the same component
 * therefore share presenters and view data, and a component can only be obtained through
 * Builder.build.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderDetailInfoPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderPendingPresenterFactory;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerWorkflowModuleComponent implements WorkflowModuleComponent {
  /**
   * Shared by the injectors for WorkflowDetailActivity, WorkflowProgressFragment and
   * WorkflowProgressV2Fragment, so all three screens injected by one component receive the same
   * detail presenter object.
   */
  private Provider<IWorkflowDetailPresenter> providerDetailInfoPresenterProvider;

  private Provider<INewWorkFlowToDoLisPresenter> providerNewWorkFlowToDoLisPresenterProvider;

  private Provider<ISelectWorkFlowFilterAppPresenter> providerISelectWorkFlowFilterAppPresenterProvider;

  private Provider<IWorkFlowToDoFilterFirstPresenter> providerIWorkFlowToDoFilterFirstPresenterProvider;

  private Provider<ISelectWorkFlowAppProcessPresenter> providerISelectWorkFlowAppProcessPresenterProvider;

  /**
   * Not scoped: every get asks the application component again, and caching happens only in the
   * ScopedProvider that wraps the workflow view data factory.
   */
  private Provider<IWorkflowRepository> workflowRepositoryProvider;

  /**
   * Input to six presenter providers (pending, detail, to-do list, to-do activity, filter-first
   * and app-process), which all receive this one cached WorkflowViewData instance.
   */
  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

  private Provider<IPassportRepository> passportRepositoryProvider;

  private Provider<PassportViewData> providePassportViewDataProvider;

  private Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Built from three application-level objects (worksheet repository, discussion repository and
   * GlobalEntity), and used only by the detail presenter.
   */
  private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

  /**
   * Shared by the filter-app presenter and the filter-first presenter, so both see the same
   * APKViewData instance.
   */
  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<INewWorkFlowToDoActivityPresenter> providerINewWorkFlowToDoActivityPresenterProvider;

  /**
   * Feeds only the WorkflowTodoActivity injector.
   */
  private Provider<IWorkflowTodoPresenter> providerPendingPresenterProvider;

  /**
   * Each injector below is created once in initialize and reused for every inject call of its
   * screen type.
   */
  private MembersInjector<WorkflowTodoActivity> workflowTodoActivityMembersInjector;

  private MembersInjector<WorkflowDetailActivity> workflowDetailActivityMembersInjector;

  private MembersInjector<WorkflowProgressFragment> workflowProgressFragmentMembersInjector;

  private MembersInjector<NewWorkFlowToDoListFragment> newWorkFlowToDoListFragmentMembersInjector;

  private MembersInjector<SelectWorkFlowFilterAppFragment>
      selectWorkFlowFilterAppFragmentMembersInjector;

  private MembersInjector<NewWorkFlowToDoFragment> newWorkFlowToDoFragmentMembersInjector;

  private MembersInjector<WorkFlowToDoFilterFirstFragment>
      workFlowToDoFilterFirstFragmentMembersInjector;

  private Provider<IAPKRepository> apkRepositoryProvider;

  /**
   * Filled from the application component's previewAppDataSource method and consumed only by the
   * APK view data factory.
   */
  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private MembersInjector<SelectWorkFlowAppProcessFragment>
      selectWorkFlowAppProcessFragmentMembersInjector;

  private MembersInjector<WorkflowProgressV2Fragment> workflowProgressV2FragmentMembersInjector;

  /**
   * Private, so Builder.build is the only way in, and build has already defaulted the modules and
   * checked the application component before initialize reads them.
   */
  private DaggerWorkflowModuleComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters here: each provider is passed by value into the factory that uses it,
   * so a provider must be assigned before any line that reads its field, or that factory would
   * capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts an application component method to a Provider. The same adapter shape is used for all
    // seven objects taken from ApplicationComponent.
    this.workflowRepositoryProvider =
        new Factory<IWorkflowRepository>() {
          // Copied from the builder when the adapter is created, so later changes to the builder
          // do not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IWorkflowRepository get() {
    IWorkflowRepository provided = applicationComponent.workflowRepository();
    // A null from the application component fails on the first get that needs it, rather than
    // passing null on into a view data constructor.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
          }
        };

    // ScopedProvider calls the wrapped factory on the first get and returns that same object on
    // every later get, giving one WorkflowViewData per component.
    this.provideWorkflowViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorkflowViewDataFactory.create(
                builder.viewDataModule, this.workflowRepositoryProvider));

    // The pending presenter depends only on workflow view data. Requesting it first also builds
    // that view data if it does not exist yet.
    this.providerPendingPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderPendingPresenterFactory.create(
                builder.workflowModule, this.provideWorkflowViewDataProvider));

    // The noOp injector means nothing is injected for superclass members. Only what
    // WorkflowTodoActivity_MembersInjector sets from the pending presenter provider is filled.
    this.workflowTodoActivityMembersInjector =
        WorkflowTodoActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.providerPendingPresenterProvider);

    // Passport data reaches two presenters, the detail presenter and the to-do list presenter,
    // through the scoped passport view data below.
    this.passportRepositoryProvider =
        new Factory<IPassportRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IPassportRepository get() {
    IPassportRepository provided = applicationComponent.passportRepository();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
          }
        };

    // Scoped like the other view data, so the detail and to-do list presenters share one
    // PassportViewData.
    this.providePassportViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvidePassportViewDataFactory.create(
                builder.viewDataModule, this.passportRepositoryProvider));

    // Unscoped adapter: each get calls worksheetRepository on the application component again.
    this.worksheetRepositoryProvider =
        new Factory<IWorksheetRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IWorksheetRepository get() {
    IWorksheetRepository provided = applicationComponent.worksheetRepository();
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

    // GlobalEntity is not held here. It is fetched from the application component whenever the
    // worksheet view data factory asks for it.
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

    // Because this is scoped, the three adapters above are normally asked only once, when the
    // first worksheet view data is built.
    this.provideWorksheetViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorksheetViewDataFactory.create(
                builder.viewDataModule,
                this.worksheetRepositoryProvider,
                this.discussionRepositoryProvider,
                this.globalEntityProvider));

    // The first get of the detail presenter builds whichever of the workflow, passport and
    // worksheet view data objects do not yet exist. Objects already built for other presenters are
    // reused.
    this.providerDetailInfoPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderDetailInfoPresenterFactory.create(
                builder.workflowModule,
                this.provideWorkflowViewDataProvider,
                this.providePassportViewDataProvider,
                this.provideWorksheetViewDataProvider));

    // Passing the same scoped provider to the detail activity and both progress fragments is what
    // makes them share one presenter.
    this.workflowDetailActivityMembersInjector =
        WorkflowDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.providerDetailInfoPresenterProvider);

    this.workflowProgressFragmentMembersInjector =
        WorkflowProgressFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.providerDetailInfoPresenterProvider);

    // Combines the shared workflow and passport view data. It is used only by
    // NewWorkFlowToDoListFragment.
    this.providerNewWorkFlowToDoLisPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory.create(
                builder.workflowModule,
                this.provideWorkflowViewDataProvider,
                this.providePassportViewDataProvider));

    this.newWorkFlowToDoListFragmentMembersInjector =
        NewWorkFlowToDoListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.providerNewWorkFlowToDoLisPresenterProvider);

    // Source for the APK view data, together with the preview app data source below.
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

    // Scoped, so the filter-app and filter-first presenters both receive this single APKViewData.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule,
                this.apkRepositoryProvider,
                this.previewAppDataSourceProvider));

    // Depends only on APK view data, not on workflow data.
    this.providerISelectWorkFlowFilterAppPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory.create(
                builder.workflowModule, this.providerAPKViewDataProvider));

    this.selectWorkFlowFilterAppFragmentMembersInjector =
        SelectWorkFlowFilterAppFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.providerISelectWorkFlowFilterAppPresenterProvider);

    // Despite the activity-style presenter type, this presenter is injected only into
    // NewWorkFlowToDoFragment.
    this.providerINewWorkFlowToDoActivityPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory.create(
                builder.workflowModule, this.provideWorkflowViewDataProvider));

    this.newWorkFlowToDoFragmentMembersInjector =
        NewWorkFlowToDoFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.providerINewWorkFlowToDoActivityPresenterProvider);

    // Receives both the workflow view data and the APK view data. They are the same instances that
    // the other presenters from this component hold.
    this.providerIWorkFlowToDoFilterFirstPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory.create(
                builder.workflowModule,
                this.provideWorkflowViewDataProvider,
                this.providerAPKViewDataProvider));

    this.workFlowToDoFilterFirstFragmentMembersInjector =
        WorkFlowToDoFilterFirstFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.providerIWorkFlowToDoFilterFirstPresenterProvider);

    // Uses the same workflow view data as the other workflow presenters.
    this.providerISelectWorkFlowAppProcessPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory.create(
                builder.workflowModule, this.provideWorkflowViewDataProvider));

    this.selectWorkFlowAppProcessFragmentMembersInjector =
        SelectWorkFlowAppProcessFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.providerISelectWorkFlowAppProcessPresenterProvider);

    // Third user of the detail presenter provider, alongside the detail activity and the first
    // progress fragment.
    this.workflowProgressV2FragmentMembersInjector =
        WorkflowProgressV2Fragment_MembersInjector.create(
            MembersInjectors.noOp(), this.providerDetailInfoPresenterProvider);
  }

  /**
   * Repeated calls, or calls for different screens, return cached presenters from the scoped
   * providers rather than building new ones.
   */
  @Override
  public void inject(WorkflowTodoActivity activity) {
    workflowTodoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkflowDetailActivity activity) {
    workflowDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkflowProgressFragment fragment) {
    workflowProgressFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewWorkFlowToDoListFragment fragment) {
    newWorkFlowToDoListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectWorkFlowFilterAppFragment fragment) {
    selectWorkFlowFilterAppFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewWorkFlowToDoFragment fragment) {
    newWorkFlowToDoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WorkFlowToDoFilterFirstFragment fragment) {
    workFlowToDoFilterFirstFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectWorkFlowAppProcessFragment fragment) {
    selectWorkFlowAppProcessFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WorkflowProgressV2Fragment fragment) {
    workflowProgressV2FragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two modules and the parent component before building. Only the
   * ApplicationComponent is mandatory.
   */
  public static final class Builder {
    private WorkflowModule workflowModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() leaves both modules unset, so build
     * creates a new WorkflowModule and ViewDataModule. Omitting applicationComponent throws
     * IllegalStateException.
     */
    public WorkflowModuleComponent build() {
      if (workflowModule == null) {
        this.workflowModule = new WorkflowModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerWorkflowModuleComponent(this);
    }

    /**
     * Null is rejected at once instead of at build. A second call replaces the earlier module, and
     * returning the builder allows chained calls.
     */
    public Builder workflowModule(WorkflowModule workflowModule) {
      Objects.requireNonNull(workflowModule, "workflowModule");
      this.workflowModule = workflowModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      Objects.requireNonNull(viewDataModule, "viewDataModule");
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Required: every repository, data source and GlobalEntity used by this component is taken
     * from this object.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Objects.requireNonNull(applicationComponent, "applicationComponent");
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
