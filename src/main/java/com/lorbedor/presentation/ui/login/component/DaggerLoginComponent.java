/*
 * Builds, for one activity, the object graph behind the login-area screens. The builder collects
 * an activity module, optional login and view-data modules and a required application component,
 * and the private constructor wires these into providers. Repositories, data sources, app
 * parameters and the global entity are fetched from the application component on each request.
 * View data, presenters and the activity are each created once per component instance and then
 * reused. Each inject method passes one activity to a members injector built around the matching
 * presenter provider, and the constructor runs initialize before any inject or activity() call can
 * happen.
 */
package com.lorbedor.presentation.ui.login.component;

import android.app.Activity;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.common.di.module.ActivityModule_ActivityFactory;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.RouterActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideIPrivateApiHistoryPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideIPrivateDeploySettingPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideLoginPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideRouterPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideWelcomePresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Scoped to this component, so every call to activity() returns the same Activity object.
   */
  private Provider<Activity> activityProvider;

  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IUserDataSource> userDataSourceProvider;

  /**
   * Shared by the login, welcome, private-deploy-setting and private-API-history presenter
   * providers, so all four receive the same CurUserViewData instance within one component.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<IOauthRepository> oauthRepositoryProvider;

  private Provider<OauthViewData> provideOauthViewDataProvider;

  private Provider<IAppParam> appParamProvider;

  /**
   * Read by both the login presenter and the knowledge view data; each get() asks the application
   * component again rather than caching.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<ILoginPresenter> provideLoginPresenterProvider;

  /**
   * Built once in initialize and reused by every inject(LoginActivity) call.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IWelcomePresenter> provideWelcomePresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IRouterPresenter> provideRouterPresenterProvider;

  private MembersInjector<RouterActivity> routerActivityMembersInjector;

  private Provider<IPrivateDeploySettingPresenter> provideIPrivateDeploySettingPresenterProvider;

  private MembersInjector<PrivateDeploySettingActivity> privateDeploySettingActivityMembersInjector;

  private Provider<IPrivateApiHistoryPresenter> provideIPrivateApiHistoryPresenterProvider;

  private MembersInjector<PrivateApiHistoryActivity> privateApiHistoryActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already filled in default modules and
   * rejected missing required ones, so initialize can read the builder fields without further
   * checks.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order. Each provider field is read by value when a later factory
   * is created, so moving an assignment below its first use would pass a null provider into that
   * factory.
   */
  private void initialize(final Builder builder) {
    // The first get() asks the activity module's factory for the Activity, and later calls return
    // that cached object.
    this.activityProvider = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Delegates to the application component on every get() without caching, so the repository
    // keeps whatever lifetime the application component gives it. A null result becomes a
    // NullPointerException here instead of being injected.
    this.useRepositoryProvider = new Factory<IUserRepository>() {
      // Copied from the builder while wiring, so later changes to the builder do not reach this
      // factory.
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
    // The first request builds CurUserViewData from the user repository and user data source, and
    // later requests return that same object.
    this.provideLoginViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideLoginViewDataFactory.create(
                builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));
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
    // Scoped like the login view data, so the OauthViewData built from the oauth repository is
    // created at most once per component.
    this.provideOauthViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideOauthViewDataFactory.create(
                builder.viewDataModule, oauthRepositoryProvider));
    this.appParamProvider = new Factory<IAppParam>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAppParam get() {
        IAppParam provided = applicationComponent.appParam();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Same null-rejecting delegation as the other application-level factories, applied to the
    // global entity.
    this.globalEntityProvider = new Factory<GlobalEntity>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GlobalEntity get() {
        GlobalEntity provided = applicationComponent.globalEntity();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Combines the user view data, OAuth view data, app parameters and global entity into the
    // login presenter. Because the result is cached, injecting two LoginActivity objects through
    // one component gives both the same presenter.
    this.provideLoginPresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideLoginPresenterFactory.create(
                builder.loginModule,
                provideLoginViewDataProvider,
                provideOauthViewDataProvider,
                appParamProvider,
                globalEntityProvider));
    // The no-op supertype injector fills no inherited members; the only provider passed is the
    // cached login presenter.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideLoginPresenterProvider);
    // Receives the same CurUserViewData object the login presenter gets, because both read the one
    // scoped provider.
    this.provideWelcomePresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideWelcomePresenterFactory.create(
                builder.loginModule, provideLoginViewDataProvider));
    this.welcomeActivityMembersInjector =
        WelcomeActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideWelcomePresenterProvider);
    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IKnowledgeRepository get() {
        IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadUploadDataSource get() {
        IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Knowledge view data draws on the knowledge repository, the shared global entity provider and
    // the download/upload data source, and is cached after the first request.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));
    this.apkRepositoryProvider = new Factory<IAPKRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAPKRepository get() {
        IAPKRepository provided = applicationComponent.apkRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.previewAppDataSourceProvider = new Factory<IAppDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAppDataSource get() {
        IAppDataSource provided = applicationComponent.previewAppDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // APK view data is built from the APK repository and the preview app data source, then cached.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));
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
    // The factory takes the company data source first and the company repository second, matching
    // its create signature.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
    // The router presenter depends only on the knowledge, APK and company view data, none of which
    // the login, welcome or private-setting presenters use.
    this.provideRouterPresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideRouterPresenterFactory.create(
                builder.loginModule,
                provideKnowledgeViewDataProvider,
                providerAPKViewDataProvider,
                provideCompanyRViewDataProvider));
    this.routerActivityMembersInjector =
        RouterActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideRouterPresenterProvider);
    // Built from the shared CurUserViewData provider, like the welcome and private-API-history
    // presenters.
    this.provideIPrivateDeploySettingPresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideIPrivateDeploySettingPresenterFactory.create(
                builder.loginModule, provideLoginViewDataProvider));
    // As with the other activities, the no-op supertype injector leaves inherited members alone.
    this.privateDeploySettingActivityMembersInjector =
        PrivateDeploySettingActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideIPrivateDeploySettingPresenterProvider);
    // Also built from the shared CurUserViewData provider and cached per component.
    this.provideIPrivateApiHistoryPresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideIPrivateApiHistoryPresenterFactory.create(
                builder.loginModule, provideLoginViewDataProvider));
    this.privateApiHistoryActivityMembersInjector =
        PrivateApiHistoryActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideIPrivateApiHistoryPresenterProvider);
  }

  /**
   * Returns the cached Activity; the first call creates it through the activity module.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Hands the activity to the injector built in initialize; any presenter it receives comes from
   * the scoped login presenter provider.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Supplies the welcome presenter, which shares its CurUserViewData with the other login-area
   * presenters in this component.
   */
  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  /**
   * Supplies the router presenter, built on first use from the knowledge, APK and company view
   * data.
   */
  @Override
  public void inject(RouterActivity routerActivity) {
    routerActivityMembersInjector.injectMembers(routerActivity);
  }

  /**
   * Supplies the cached private-deploy-setting presenter.
   */
  @Override
  public void inject(PrivateDeploySettingActivity privateDeploySettingActivity) {
    privateDeploySettingActivityMembersInjector.injectMembers(privateDeploySettingActivity);
  }

  /**
   * Supplies the cached private-API-history presenter.
   */
  @Override
  public void inject(PrivateApiHistoryActivity privateDeploySettingActivity) {
    privateApiHistoryActivityMembersInjector.injectMembers(privateDeploySettingActivity);
  }

  /**
   * Each setter rejects null at once with a NullPointerException naming the argument, so a missing
   * value shows up either in a setter call or as an IllegalStateException in build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private LoginModule loginModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Example: builder().activityModule(a).applicationComponent(c).build() reaches this point with
     * loginModule and viewDataModule still null. Each is replaced with a new default instance
     * before the component is constructed.
     */
    public LoginComponent build() {
      // The activity module has no default and is checked first, so omitting both it and the
      // application component reports the activity module.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Filling defaults here, not in the constructor, lets initialize treat every builder field
      // as non-null.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // The application component supplies every repository and data source, so there is no
      // default and build() fails instead.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Returns this builder so calls can be chained; calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule, "activityModule");
      return this;
    }

    /**
     * Optional; when never called, build() substitutes a new LoginModule.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Objects.requireNonNull(loginModule, "loginModule");
      return this;
    }

    /**
     * Optional; when never called, build() substitutes a new ViewDataModule.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    /**
     * Required; this is the only source of the repositories, data sources, app parameters and
     * global entity used in initialize.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
