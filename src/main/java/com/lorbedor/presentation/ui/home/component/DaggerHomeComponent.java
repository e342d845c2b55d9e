/*
 * Builds the object graph for the home screens and fragments and hands each one its presenter.
 * Builder collects an ApplicationComponent and three modules, and the private constructor passes
 * the builder to initialize, which assigns every provider and injector field once, in dependency
 * order. Repositories and data sources are fetched from the ApplicationComponent through small
 * anonymous factories. The module-provided view data and every presenter are wrapped in
 * ScopedProvider, so each exists once per component. The inject methods only forward a screen to
 * its members injector, so a component must come from Builder.build before any inject call.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideHome2PresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideHomePresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideIHomeAppGroupListPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideIHomeAppsV2PresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideIHomeGroupDetailPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideMyFragmentPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideMyHomeAppsPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideNewMessageTabPresenterFactory;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per binding. Every field is assigned only in initialize
 * and never reassigned, so the graph is fixed for the component's lifetime.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * This provider and the other applicationComponent-backed ones ask the parent component again on
   * every get() and cache nothing. The scoped providers built on top of them are what keep a
   * single instance.
   */
  private Provider<IChatRepository> chatRepositoryProvider;

  private Provider<IGroupRepository> groupRepositoryProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Feeds the home, home2 and new-message-tab presenter factories. Because it is scoped, every
   * get() returns the ChatViewData built first, so those presenters share one instance.
   */
  private Provider<ChatViewData> provideChatViewDataProvider;

  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IUserDataSource> userDataSourceProvider;

  /**
   * Feeds four presenter factories: home, home2, my-fragment and new-message-tab. Only the first
   * CurUserViewData it builds is ever returned.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Shared by seven of the eight presenter factories; only the my-fragment presenter does without
   * it.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  /**
   * Not wrapped in ScopedProvider, so nothing in this component caches it; each get() goes back to
   * InvitationViewData_Factory.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<IHomePresenter> provideHomePresenterProvider;

  /**
   * This and the other members injectors are built once in initialize and reused by every inject
   * call for the matching type.
   */
  private MembersInjector<OldHomeActivity> oldHomeActivityMembersInjector;

  private Provider<IPassportRepository> passportRepositoryProvider;

  private Provider<IWorkflowRepository> workflowRepositoryProvider;

  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  private Provider<IHomeV2Presenter> provideHome2PresenterProvider;

  private Provider<ContactPatch> contactPatchProvider;

  private Provider<ContactViewData> contactViewDataProvider;

  private MembersInjector<NewHomeActivity> newHomeActivityMembersInjector;

  private Provider<IMyFragmentPresenter> provideMyFragmentPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private Provider<INewMessageTabPresenter> provideNewMessageTabPresenterProvider;

  private MembersInjector<NewMessageTabFragment> newMessageTabFragmentMembersInjector;

  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  /**
   * The one APKViewData shared by the four app-list presenters, each of which pairs it with the
   * company view data.
   */
  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<IMyHomeAppsPresenter> provideMyHomeAppsPresenterProvider;

  private MembersInjector<MyHomeAppsFragment> myHomeAppsFragmentMembersInjector;

  private Provider<IHomeAppsV2Presenter> provideIHomeAppsV2PresenterProvider;

  private MembersInjector<MyHomeAppsV2Fragment> myHomeAppsV2FragmentMembersInjector;

  private Provider<IHomeAppGroupListPresenter> provideIHomeAppGroupListPresenterProvider;

  private MembersInjector<HomeAppGroupListActivity> homeAppGroupListActivityMembersInjector;

  private Provider<IHomeGroupDetailPresenter> provideIHomeGroupDetailPresenterProvider;

  private MembersInjector<HomeGroupDetailActivity> homeGroupDetailActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing
   * applicationComponent and filled in default modules.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call receives the provider objects held in the
   * fields at that moment, so a provider must be assigned before anything that depends on it.
   * Moving provideChatViewDataProvider below provideHomePresenterProvider, for example, would hand
   * the home presenter factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.chatRepositoryProvider =
        new Factory<IChatRepository>() {
          // Captures the parent component when this factory is built, so later changes to the
          // builder do not reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IChatRepository get() {
            IChatRepository provided = applicationComponent.chatRepository();
            // A null from the parent becomes an immediate NullPointerException here, instead of
            // flowing into the view data or presenter that asked for it. The same check guards
            // every applicationComponent-backed factory below.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.groupRepositoryProvider =
        new Factory<IGroupRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IGroupRepository get() {
            IGroupRepository provided = applicationComponent.groupRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IChatDataSource get() {
            IChatDataSource provided = applicationComponent.chatDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.downloadInteractorProvider =
        new Factory<IDownloadInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IDownloadInteractor get() {
            IDownloadInteractor provided = applicationComponent.downloadInteractor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the first ChatViewData it gets and returns it on later calls.
    // builder.viewDataModule is read here, which works because build has replaced a missing module
    // with a default one.
    this.provideChatViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideChatViewDataFactory.create(
                builder.viewDataModule,
                chatRepositoryProvider,
                groupRepositoryProvider,
                chatDataSourceProvider,
                downloadInteractorProvider));

    this.useRepositoryProvider =
        new Factory<IUserRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    // Scoped like the chat view data, so one CurUserViewData serves every presenter in this
    // component that needs the logged-in user.
    this.provideLoginViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideLoginViewDataFactory.create(
                builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));

    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    // Built from the company data source and company repository; scoping means the company state
    // seen by the home and app-list presenters comes from one CompanyViewData.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    this.invitationRepositoryProvider =
        new Factory<IInvitationRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IInvitationRepository get() {
            IInvitationRepository provided = applicationComponent.invitationRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // MembersInjectors.noOp() means nothing is injected into the new InvitationViewData beyond its
    // constructor arguments. Because this provider is unscoped, the presenters that use it are not
    // tied to one shared instance by this component.
    this.invitationViewDataProvider =
        InvitationViewData_Factory.create(
            MembersInjectors.noOp(), invitationRepositoryProvider);

    // The home presenter and the new-message-tab presenter take the same four providers but sit in
    // separate ScopedProviders. Each screen type therefore gets its own presenter, while both
    // share the scoped chat, login and company view data.
    this.provideHomePresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideHomePresenterFactory.create(
                builder.homeModule,
                provideChatViewDataProvider,
                provideLoginViewDataProvider,
                provideCompanyRViewDataProvider,
                invitationViewDataProvider));

    // The noOp argument is the supertype injector, so only this activity's own fields receive the
    // home presenter.
    this.oldHomeActivityMembersInjector =
        OldHomeActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideHomePresenterProvider);

    this.passportRepositoryProvider =
        new Factory<IPassportRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    this.workflowRepositoryProvider =
        new Factory<IWorkflowRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IWorkflowRepository get() {
            IWorkflowRepository provided = applicationComponent.workflowRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideWorkflowViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorkflowViewDataFactory.create(
                builder.viewDataModule, workflowRepositoryProvider));

    this.contactDataSourceProvider =
        new Factory<IContactDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IContactDataSource get() {
            IContactDataSource provided = applicationComponent.contactDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.contactRepositoryProvider =
        new Factory<IContactRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IContactRepository get() {
            IContactRepository provided = applicationComponent.contactRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Unscoped and built from four providers. Two of them, the contact and company data sources,
    // are also fed to contactViewDataProvider just below.
    this.contactPatchProvider =
        ContactPatch_Factory.create(
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            companyRepositoryProvider);

    this.contactViewDataProvider =
        ContactViewData_Factory.create(
            MembersInjectors.noOp(),
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            chatDataSourceProvider);

    // Takes eight providers: the four the old home presenter uses, plus passport repository,
    // workflow view data, contact patch and contact view data. This keeps NewHomeActivity on a
    // different presenter from OldHomeActivity.
    this.provideHome2PresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideHome2PresenterFactory.create(
                builder.homeModule,
                provideChatViewDataProvider,
                provideLoginViewDataProvider,
                provideCompanyRViewDataProvider,
                invitationViewDataProvider,
                passportRepositoryProvider,
                provideWorkflowViewDataProvider,
                contactPatchProvider,
                contactViewDataProvider));

    this.newHomeActivityMembersInjector =
        NewHomeActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideHome2PresenterProvider);

    // Depends only on the scoped login view data, so MyFragment sees the same current-user object
    // as the home presenters.
    this.provideMyFragmentPresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideMyFragmentPresenterFactory.create(
                builder.homeModule, provideLoginViewDataProvider));

    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideMyFragmentPresenterProvider);

    this.provideNewMessageTabPresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideNewMessageTabPresenterFactory.create(
                builder.homeModule,
                provideChatViewDataProvider,
                provideLoginViewDataProvider,
                provideCompanyRViewDataProvider,
                invitationViewDataProvider));

    this.newMessageTabFragmentMembersInjector =
        NewMessageTabFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideNewMessageTabPresenterProvider);

    this.apkRepositoryProvider =
        new Factory<IAPKRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    // Supplies the app data source that, together with the APK repository, builds APKViewData
    // below.
    this.previewAppDataSourceProvider =
        new Factory<IAppDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    // Scoped, so the four app-list presenters below all work on one APKViewData.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    // This and the next three presenter providers take the same two inputs but are separate
    // ScopedProviders. The example gives four distinct presenters that share one APKViewData and
    // one CompanyViewData.
    this.provideMyHomeAppsPresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideMyHomeAppsPresenterFactory.create(
                builder.homeModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.myHomeAppsFragmentMembersInjector =
        MyHomeAppsFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideMyHomeAppsPresenterProvider);

    // Presenter for MyHomeAppsV2Fragment, kept apart from the MyHomeAppsFragment presenter even
    // though both are built from the same two view-data providers.
    this.provideIHomeAppsV2PresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideIHomeAppsV2PresenterFactory.create(
                builder.homeModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.myHomeAppsV2FragmentMembersInjector =
        MyHomeAppsV2Fragment_MembersInjector.create(
            MembersInjectors.noOp(), provideIHomeAppsV2PresenterProvider);

    // Presenter for HomeAppGroupListActivity; same inputs as the other app-list presenters, with
    // its own scoped instance.
    this.provideIHomeAppGroupListPresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideIHomeAppGroupListPresenterFactory.create(
                builder.homeModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.homeAppGroupListActivityMembersInjector =
        HomeAppGroupListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideIHomeAppGroupListPresenterProvider);

    // Presenter for HomeGroupDetailActivity, the last binding wired, since nothing else here
    // depends on it.
    this.provideIHomeGroupDetailPresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideIHomeGroupDetailPresenterFactory.create(
                builder.homeModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.homeGroupDetailActivityMembersInjector =
        HomeGroupDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideIHomeGroupDetailPresenterProvider);
  }

  /**
   * Uses the injector built in initialize, so any home presenter it draws comes from the scoped
   * provider. Two OldHomeActivity instances injected through one component therefore end up with
   * the same presenter.
   */
  @Override
  public void inject(OldHomeActivity activity) {
    oldHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives NewHomeActivity the home2 presenter, not the one OldHomeActivity receives.
   */
  @Override
  public void inject(NewHomeActivity activity) {
    newHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MyFragment receives the presenter built only from the login view data.
   */
  @Override
  public void inject(MyFragment fragment) {
    myFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The new-message-tab presenter is separate from the home presenter but shares its scoped chat,
   * login and company view data.
   */
  @Override
  public void inject(NewMessageTabFragment fragment) {
    newMessageTabFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injects the MyHomeAppsFragment presenter, which is backed by the shared APK and company view
   * data.
   */
  @Override
  public void inject(MyHomeAppsFragment fragment) {
    myHomeAppsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injects the V2 apps presenter; it shares view data with the other app-list screens but not the
   * presenter object.
   */
  @Override
  public void inject(MyHomeAppsV2Fragment fragment) {
    myHomeAppsV2FragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Forwards to the group-list injector built near the end of initialize.
   */
  @Override
  public void inject(HomeAppGroupListActivity homeAppGroupListActivity) {
    homeAppGroupListActivityMembersInjector.injectMembers(homeAppGroupListActivity);
  }

  /**
   * Forwards to the group-detail injector, the last one wired in initialize.
   */
  @Override
  public void inject(HomeGroupDetailActivity homeGroupDetailActivity) {
    homeGroupDetailActivityMembersInjector.injectMembers(homeGroupDetailActivity);
  }

  /**
   * Collects the parent component and modules before a component exists. Setters reject null at
   * once and return the builder for chaining.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private ChatModule chatModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced by fresh default instances, but the parent component has no
     * default. builder().homeModule(m).build() throws IllegalStateException, while
     * builder().applicationComponent(app).build() succeeds with three new modules.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder itself is handed over and its fields are read in initialize. Calling build
      // twice yields two components with separate scoped instances that share the same module
      // objects.
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null argument makes Objects.requireNonNull throw a NullPointerException naming
      // homeModule, and the field keeps its previous value.
      this.homeModule = Objects.requireNonNull(homeModule, "homeModule");
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      // Same null rule as the other setters; a ChatModule set here replaces the default build
      // would create.
      this.chatModule = Objects.requireNonNull(chatModule, "chatModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      // The module stored here is the one passed to every ViewDataModule factory in initialize.
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // The only required input. Every repository and data source in the graph is fetched from
      // this component, so build refuses to run without it.
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
