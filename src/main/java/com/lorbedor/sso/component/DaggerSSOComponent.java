/*
 * Wires the SSO screen's objects together and injects them into FirstActivity. The builder
 * collects a ViewDataModule, an SSOModule and a required ApplicationComponent, then initialize
 * chains providers in dependency order. Data sources and repositories are fetched from the
 * application component on every request, while the company view data, the application view data
 * and the presenter are each created once and cached per component instance. build must run before
 * inject, and each component instance holds its own cached presenter.
 */
package com.lorbedor.sso.component;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideApplicationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.sso.FirstActivity_MembersInjector;
import com.lorbedor.sso.module.SSOModule;
import com.lorbedor.sso.module.SSOModule_ProvideSSOAccountPresenterFactory;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSSOComponent implements SSOComponent {
  /**
   * These provider fields are assigned only inside initialize, which the constructor calls once,
   * and are never reassigned afterwards.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IApplicationDataSource> applicationDataSourceProvider;

  private Provider<IApplicationRepository> applicationRepositoryProvider;

  private Provider<ApplicationViewData> provideApplicationViewDataProvider;

  private Provider<ISSOAccountPresenter> provideSSOAccountPresenterProvider;

  private MembersInjector<FirstActivity> firstActivityMembersInjector;

  private DaggerSSOComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each of the four data-layer factories forwards to the application component on every get()
    // without caching, so the application component decides how long those objects live; a null
    // result throws NullPointerException at once instead of reaching the view data.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          // The component is copied from the builder when the factory is created, so setting it
          // again on a reused builder does not affect this instance.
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

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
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

    // The data source and repository providers must already be assigned above, because they are
    // passed as values here; ScopedProvider makes the first get() create one CompanyViewData and
    // every later get() on this component return that same object.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    this.applicationDataSourceProvider =
        new Factory<IApplicationDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
          public IApplicationDataSource get() {  
            IApplicationDataSource provided = applicationComponent.applicationDataSource();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same pattern as the company view data: both application data-layer providers must exist
    // before this line, and the result is cached for the component's lifetime.
    this.provideApplicationViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideApplicationViewDataFactory.create(builder.viewDataModule, applicationDataSourceProvider, applicationRepositoryProvider));

    // The presenter depends on both cached view data providers, so it has to come after them;
    // because it is cached, repeated inject calls on one component share one presenter, which
    // registered itself on the event bus when created.
    this.provideSSOAccountPresenterProvider =
        ScopedProvider.create(SSOModule_ProvideSSOAccountPresenterFactory.create(builder.sSOModule, provideCompanyRViewDataProvider, provideApplicationViewDataProvider));

    // The no-op supertype injector means nothing in FirstActivity's superclasses is filled by this
    // injector; only FirstActivity's own injected fields get the presenter.
    this.firstActivityMembersInjector =
        FirstActivity_MembersInjector.create(MembersInjectors.noOp(), provideSSOAccountPresenterProvider);
  }

  @Override
  public void inject(FirstActivity ssoAccountActivity) {  
    firstActivityMembersInjector.injectMembers(ssoAccountActivity);
  }

  public static final class Builder {
    private ViewDataModule viewDataModule;

    private SSOModule sSOModule;

    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Both modules have no-argument constructors and are defaulted, but the application component
     * has no default: builder().build() throws IllegalStateException, while
     * builder().applicationComponent(app).build() succeeds with fresh modules.
     */
    public SSOComponent build() {  
      if (viewDataModule == null) {
         this.viewDataModule = new ViewDataModule();
      }
      if (sSOModule == null) {
         this.sSOModule = new SSOModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSSOComponent(this);
    }
  
    /**
     * All three setters reject null with a NullPointerException named after the argument, so null
     * cannot be used to fall back to a default; leave the call out instead.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }
  
    public Builder sSOModule(SSOModule sSOModule) {  
      if (sSOModule == null) {
        throw new NullPointerException("sSOModule");
      }
      this.sSOModule = sSOModule;
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
