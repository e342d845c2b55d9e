/*
 * Dagger member injector for ScheduleCategorySelectActivity. injectMembers first runs the injector
 * for BaseActivityV2 so inherited fields are set, then assigns mPresenter from the presenter
 * provider. create() is the factory that pairs those two dependencies.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCategorySelectActivity_MembersInjector implements MembersInjector<ScheduleCategorySelectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IScheduleCategorySelectPresenter> mPresenterProvider;

  public ScheduleCategorySelectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleCategorySelectActivity instance) {
    // A null instance fails fast with a NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCategorySelectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
    return new ScheduleCategorySelectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
