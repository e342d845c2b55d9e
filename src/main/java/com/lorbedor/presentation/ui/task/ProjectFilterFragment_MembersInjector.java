/*
 * Fills the injected fields of a ProjectFilterFragment: first those of BaseFragmentV2 through the
 * supertype injector, then mPresenter from its provider. create wraps the same two dependencies
 * for callers that need a MembersInjector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFilterFragment_MembersInjector implements MembersInjector<ProjectFilterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectFilterPresenter> mPresenterProvider;

  public ProjectFilterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFilterFragment instance) {
    // A null instance is rejected before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider decides whether each injection gets a new presenter or a shared one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    return new ProjectFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
