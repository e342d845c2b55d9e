/*
 * Builds the dependency graph behind RegisterComponent. The Builder collects the two modules and
 * the required ApplicationComponent, the constructor runs initialize once to link providers, and
 * each inject method hands its target to a members injector that fills it from a presenter
 * provider. Repositories and data sources come from ApplicationComponent on demand, ViewDataModule
 * turns them into view-data objects, and RegisterModule turns those into presenters. View data and
 * presenters are cached per component instance, so screens injected by the same component share
 * one RegisterViewData, one PassportViewData and one presenter of each type.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideCountrySelectPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideGuideToContactPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideGuideToSelectUserKindPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterAccountPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterIdentifyCodePresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterSetPasswordPresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds no state besides the provider and injector fields set in initialize; nothing is resolved
 * until an inject call reaches a provider's get.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private MembersInjector<CountrySelectFragment> countrySelectFragmentMembersInjector;

  private Provider<IGuideToContactPresenter> provideGuideToContactPresenterProvider;

  private MembersInjector<GuideToContactActivity> guideToContactActivityMembersInjector;

  /**
   * Scoped, so the same RegisterViewData object reaches the account, identify-code, set-password
   * and country-select presenters of this component.
   */
  private Provider<RegisterViewData> provideRegisterViewDataProvider;

  private Provider<IRegisterDataSource> registerDataSourceProvider;

  private Provider<IRegisterRepository> registerRepositoryProvider;

  private Provider<PassportViewData> providePassportViewDataProvider;

  private Provider<IPassportRepository> passportRepositoryProvider;

  private Provider<ICountrySelectPresenter> provideCountrySelectPresenterProvider;

  private Provider<IGuideToSelectUserKindPresenter> provideGuideToSelectUserKindPresenterProvider;

  private MembersInjector<GuideToSelectUserKindActivity> guideToSelectUserKindActivityMembersInjector;

  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IUserDataSource> userDataSourceProvider;

  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<OauthViewData> provideOauthViewDataProvider;

  private Provider<IOauthRepository> oauthRepositoryProvider;

  private Provider<IRegisterSetPasswordPresenter> provideRegisterSetPasswordPresenterProvider;

  private MembersInjector<RegisterSetPasswordFragment> registerSetPasswordFragmentMembersInjector;

  private MembersInjector<RegisterIdentifyCodeFragment> registerIdentifyCodeFragmentMembersInjector;

  private Provider<IRegisterIdentifyCodePresenter> provideRegisterIdentifyCodePresenterProvider;

  private MembersInjector<RegisterAccountFragment> registerAccountFragmentMembersInjector;

  private Provider<IRegisterAccountPresenter> provideRegisterAccountPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already ensured
   * applicationComponent is non-null before initialize reads it.
   */
  private DaggerRegisterComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each component built from one gets its own scoped
   * caches.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: every provider field is assigned before it is passed to a factory's create,
   * because create receives the field's current value. Moving, for example,
   * provideRegisterViewDataProvider above registerDataSourceProvider would hand it null. Only
   * links are made here; no object is created yet.
   */
  private void initialize(final Builder builder) {  
    // Unscoped: every get asks applicationComponent again, so any caching is up to
    // ApplicationComponent. A null result fails at once with NullPointerException instead of
    // flowing into a view-data object.
    this.registerDataSourceProvider = new Factory<IRegisterDataSource>() {
      // Read when initialize runs, so later changes to the builder do not reach this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IRegisterDataSource get() {    
        IRegisterDataSource provided = applicationComponent.registerDataSource();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.registerRepositoryProvider = new Factory<IRegisterRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IRegisterRepository get() {    
        IRegisterRepository provided = applicationComponent.registerRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ScopedProvider keeps the first result, so the data source and repository are fetched only
    // once for RegisterViewData, on the first presenter request that needs it.
    this.provideRegisterViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideRegisterViewDataFactory.create(builder.viewDataModule, registerDataSourceProvider, registerRepositoryProvider));
    this.passportRepositoryProvider = new Factory<IPassportRepository>() {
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
    this.providePassportViewDataProvider = ScopedProvider.create(ViewDataModule_ProvidePassportViewDataFactory.create(builder.viewDataModule, passportRepositoryProvider));
    // Takes RegisterViewData and PassportViewData. Because it is scoped, repeated injections of
    // RegisterAccountFragment from this component receive one presenter instance.
    this.provideRegisterAccountPresenterProvider = ScopedProvider.create(RegisterModule_ProvideRegisterAccountPresenterFactory.create(builder.registerModule, provideRegisterViewDataProvider, providePassportViewDataProvider));
    // noOp is the supertype injector, so no members declared in the fragment's superclass are
    // injected; only this provider's presenter is used.
    this.registerAccountFragmentMembersInjector = RegisterAccountFragment_MembersInjector.create(MembersInjectors.noOp(), provideRegisterAccountPresenterProvider);
    this.provideRegisterIdentifyCodePresenterProvider = ScopedProvider.create(RegisterModule_ProvideRegisterIdentifyCodePresenterFactory.create(builder.registerModule, provideRegisterViewDataProvider, providePassportViewDataProvider));
    this.registerIdentifyCodeFragmentMembersInjector = RegisterIdentifyCodeFragment_MembersInjector.create(MembersInjectors.noOp(), provideRegisterIdentifyCodePresenterProvider);
    // Same null-checked, unscoped pattern as registerDataSourceProvider, reading
    // ApplicationComponent.useRepository.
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
    // CurUserViewData is built by the login view-data factory from the user repository and data
    // source. It is shared by the set-password and select-user-kind presenters.
    this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));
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
    this.provideOauthViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideOauthViewDataFactory.create(builder.viewDataModule, oauthRepositoryProvider));
    // The only presenter here taking three view-data providers: register, current user and oauth.
    // All three are scoped, so it sees the same objects as the other presenters.
    this.provideRegisterSetPasswordPresenterProvider = ScopedProvider.create(RegisterModule_ProvideRegisterSetPasswordPresenterFactory.create(builder.registerModule, provideRegisterViewDataProvider, provideLoginViewDataProvider, provideOauthViewDataProvider));
    this.registerSetPasswordFragmentMembersInjector = RegisterSetPasswordFragment_MembersInjector.create(MembersInjectors.noOp(), provideRegisterSetPasswordPresenterProvider);
    this.provideCountrySelectPresenterProvider = ScopedProvider.create(RegisterModule_ProvideCountrySelectPresenterFactory.create(builder.registerModule, provideRegisterViewDataProvider));
    this.countrySelectFragmentMembersInjector = CountrySelectFragment_MembersInjector.create(MembersInjectors.noOp(), provideCountrySelectPresenterProvider);
    // Takes nothing but the module, so creating it never calls ApplicationComponent.
    this.provideGuideToContactPresenterProvider = ScopedProvider.create(RegisterModule_ProvideGuideToContactPresenterFactory.create(builder.registerModule));
    this.guideToContactActivityMembersInjector = GuideToContactActivity_MembersInjector.create(MembersInjectors.noOp(), provideGuideToContactPresenterProvider);
    // Needs no RegisterViewData; it shares the PassportViewData and CurUserViewData instances held
    // by this component.
    this.provideGuideToSelectUserKindPresenterProvider = ScopedProvider.create(RegisterModule_ProvideGuideToSelectUserKindPresenterFactory.create(builder.registerModule, providePassportViewDataProvider, provideLoginViewDataProvider));
    this.guideToSelectUserKindActivityMembersInjector = GuideToSelectUserKindActivity_MembersInjector.create(MembersInjectors.noOp(), provideGuideToSelectUserKindPresenterProvider);
  }

  /**
   * The first injection creates the scoped presenter together with any view data and
   * ApplicationComponent objects it needs; later injections reuse them.
   */
  @Override
  public void inject(RegisterAccountFragment fragment) {  
    registerAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterIdentifyCodeFragment fragment) {  
    registerIdentifyCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterSetPasswordFragment fragment) {  
    registerSetPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CountrySelectFragment fragment) {  
    countrySelectFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GuideToContactActivity activity) {  
    guideToContactActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideToSelectUserKindActivity activity) {  
    guideToSelectUserKindActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the modules and the parent component for build; each setter returns this so calls can
   * be chained.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Missing modules default to new instances stored in the builder, so a second build reuses
     * those same module objects. applicationComponent has no default, and leaving it unset gives
     * IllegalStateException. Every call constructs a separate component with its own caches.
     */
    public RegisterComponent build() {  
      if (registerModule == null) {    
        this.registerModule = new RegisterModule();
      }
      if (viewDataModule == null) {    
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {    
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; leaving the call out instead lets build
     * create a default module.
     */
    public Builder registerModule(RegisterModule registerModule) {  
      if (registerModule == null) {    
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {    
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Required: build throws if this was never called, since no default exists.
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
