/*
 * Injects a ProjectFilterChargerFragment. The supertype injector fills the BaseFragmentV2 fields
 * first, and then mPresenter gets an instance from its provider; create builds this injector from
 * those two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFilterChargerFragment_MembersInjector implements MembersInjector<ProjectFilterChargerFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IPresenterFilterChargePresenter> mPresenterProvider;

  public ProjectFilterChargerFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPresenterFilterChargePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFilterChargerFragment instance) {
    // A null instance fails at once with NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter has no access modifier on the fragment, so only a class in the same package can
    // assign it like this.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFilterChargerFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPresenterFilterChargePresenter> mPresenterProvider) {
    return new ProjectFilterChargerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
