/*
 * Dagger component for HRSuiteGuideActivity. The builder requires an ApplicationComponent,
 * defaults the HR and view-data modules to new instances when they are not supplied, and then
 * constructs the component. Injection goes through a no-op members injector, so inject leaves the
 * activity's fields unchanged.
 */
package com.lorbedor.presentation.ui.hr.component;

import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.module.HRSuiteModule;

import dagger.internal.MembersInjectors;

import java.util.Objects;

public final class DaggerHRSuiteComponent implements HRSuiteComponent {
  private DaggerHRSuiteComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * This keeps nothing from the builder, since inject needs no bindings.
   */
  private void initialize(final Builder builder) {
  }


  @Override
  public void inject(HRSuiteGuideActivity hrSuiteActivity) {
    MembersInjectors.<HRSuiteGuideActivity>noOp().injectMembers(hrSuiteActivity);
  }

  public static final class Builder {
    private HRSuiteModule hRSuiteModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder hRSuiteModule(HRSuiteModule hRSuiteModule) {
      // Each setter rejects null at once with a NullPointerException naming the argument.
      this.hRSuiteModule = Objects.requireNonNull(hRSuiteModule, "hRSuiteModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }

    public HRSuiteComponent build() {
      // Missing modules are created with their no-argument constructors. A missing
      // applicationComponent instead makes build throw an IllegalStateException, so the
      // applicationComponent setter must be called before build.
      if (hRSuiteModule == null) {
        this.hRSuiteModule = new HRSuiteModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHRSuiteComponent(this);
    }
  }
}
