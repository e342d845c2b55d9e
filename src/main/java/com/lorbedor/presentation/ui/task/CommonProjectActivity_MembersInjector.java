/*
 * Fills the injected fields of the project activity. The supertype injector fills the base
 * activity's members first, then the presenter field is set from its provider. create builds the
 * injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CommonProjectActivity_MembersInjector implements MembersInjector<CommonProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICommonProjectPresenter> mPresenterProvider;

  public CommonProjectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICommonProjectPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommonProjectActivity instance) {
    // A null instance throws here with this message before anything is injected.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The presenter is asked for on every injectMembers call, after the base class members are
    // filled.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that builds the injector from the base-class injector and the presenter
   * provider.
   */
  public static MembersInjector<CommonProjectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICommonProjectPresenter> mPresenterProvider) {
    return new CommonProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
