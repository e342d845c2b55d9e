/*
 * Wires the object graph for SearchActivity using Dagger providers. Each dependency taken from
 * ApplicationComponent is wrapped in a Factory that asks the application component again on every
 * get and rejects null. The search, company, APK and task view data and the search presenter are
 * wrapped in ScopedProvider, so each is built once and then reused for the life of this component.
 * ContactViewData and ContactPatch are unscoped and built anew on each request. inject hands the
 * presenter provider's instance to SearchActivity through its members injector, and the Builder
 * must be given an ApplicationComponent while modules default to new instances.
 */
package com.lorbedor.presentation.ui.search.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.search.module.SearchModule;
import com.lorbedor.presentation.ui.search.module.SearchModule_ProvideGlobalSearchPresenterFactory;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Every provider field below is assigned once in initialize and read afterwards only by other
   * providers or the members injector.
   */
  private Provider<SearchViewData> provideSearchViewDataProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ISearchRepository> searchRepositoryProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<ISearchPresenter> provideGlobalSearchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<ContactViewData> contactViewDataProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private Provider<ContactPatch> contactPatchProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Private, so the only way in is Builder.build, which has already made sure applicationComponent
   * and both modules are non-null.
   */
  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.searchRepositoryProvider =
        new Factory<ISearchRepository>() {
          // Captured once when the Factory is built, so later changes to the builder do not affect
          // this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ISearchRepository get() {
            // Called on each get, with no caching here; if the application component returns null,
            // Objects.requireNonNull throws NullPointerException with this message, not handing
            // null onward.
            return Objects.requireNonNull(
                applicationComponent.searchRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider keeps the first SearchViewData it gets from the module factory and returns
    // that same instance on later calls.
    this.provideSearchViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideSearchViewDataFactory.create(
                builder.viewDataModule, searchRepositoryProvider));

    // Shared by CompanyViewData, ContactViewData and ContactPatch below, which is why it is
    // defined before all three.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.companyDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            return Objects.requireNonNull(
                applicationComponent.companyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both the company data source and company repository, so both Factories above must
    // exist first.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    this.contactDataSourceProvider =
        new Factory<IContactDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.contactDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contactRepositoryProvider =
        new Factory<IContactRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactRepository get() {
            return Objects.requireNonNull(
                applicationComponent.contactRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IChatDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.chatDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not scoped, so each get builds a new ContactViewData; the no-op members injector means
    // nothing is injected into its fields after construction.
    this.contactViewDataProvider =
        ContactViewData_Factory.create(
            MembersInjectors.<ContactViewData>noOp(),
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            chatDataSourceProvider);

    // Also unscoped; it combines the contact and company sources and repositories, reusing the
    // same Factories as ContactViewData and CompanyViewData.
    this.contactPatchProvider =
        ContactPatch_Factory.create(
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            companyRepositoryProvider);

    this.apkRepositoryProvider =
        new Factory<IAPKRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAPKRepository get() {
            return Objects.requireNonNull(
                applicationComponent.apkRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.previewAppDataSourceProvider =
        new Factory<IAppDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAppDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.previewAppDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Scoped APK view data built from the APK repository and the preview app data source defined
    // just above.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            return Objects.requireNonNull(
                applicationComponent.taskRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.discussionRepositoryProvider =
        new Factory<IDiscussionRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDiscussionRepository get() {
            return Objects.requireNonNull(
                applicationComponent.discussionRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            return Objects.requireNonNull(
                applicationComponent.globalEntity(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Scoped task view data needing the task repository, the discussion repository and the global
    // entity, all three defined just above.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule,
                taskRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    // Assigned last among the providers because it takes six of the providers above; being scoped,
    // every injection from this component gets the same presenter.
    this.provideGlobalSearchPresenterProvider =
        ScopedProvider.create(
            SearchModule_ProvideGlobalSearchPresenterFactory.create(
                builder.searchModule,
                provideSearchViewDataProvider,
                provideCompanyRViewDataProvider,
                contactViewDataProvider,
                contactPatchProvider,
                providerAPKViewDataProvider,
                provideTaskViewDataProvider));

    // The no-op injector covers SearchActivity's supertype, so only the presenter from
    // provideGlobalSearchPresenterProvider is injected by this component.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            (MembersInjector)MembersInjectors.noOp(), provideGlobalSearchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    // Injecting two activities with one component instance gives both the same presenter, since
    // its provider is scoped.
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  /**
   * Gathers the two modules and the required ApplicationComponent before build creates the
   * component.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced with new default instances, but a missing applicationComponent
     * throws IllegalStateException because nothing can stand in for it.
     */
    public SearchComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException; to get the default module, skip the
     * setter and do not pass null.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Objects.requireNonNull(searchModule, "searchModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
