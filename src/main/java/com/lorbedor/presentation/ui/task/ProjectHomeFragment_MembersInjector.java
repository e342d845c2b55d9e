/*
 * Fills ProjectHomeFragment's injected fields: BaseFragmentV2's members through the supertype
 * injector first, then mProjectHomePresenter from its provider. Passing null throws a
 * NullPointerException before anything is injected.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectHomeFragment_MembersInjector implements MembersInjector<ProjectHomeFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IProjectHomePresenter> mProjectHomePresenterProvider;

  public ProjectHomeFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectHomePresenter> mProjectHomePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mProjectHomePresenterProvider = mProjectHomePresenterProvider;
  }

  @Override
  public void injectMembers(ProjectHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before the presenter, so when this method returns both are set.
    supertypeInjector.injectMembers(instance);
    // Takes a presenter from the provider on every injection; whether that is a new or shared
    // instance depends on the provider's scope.
    instance.mProjectHomePresenter = mProjectHomePresenterProvider.get();
  }

  public static MembersInjector<ProjectHomeFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectHomePresenter> mProjectHomePresenterProvider) {
    return new ProjectHomeFragment_MembersInjector(supertypeInjector, mProjectHomePresenterProvider);
  }
}
