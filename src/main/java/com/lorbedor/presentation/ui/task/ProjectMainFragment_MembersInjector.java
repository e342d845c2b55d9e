/*
 * Fills the injected members of ProjectMainFragment for Dagger. injectMembers lets the
 * BaseFragmentV2 injector set the inherited members first, then stores a presenter from
 * mProjectMainPresenterProvider in mProjectMainPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProjectMainFragment_MembersInjector implements MembersInjector<ProjectMainFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IProjectMainPresenter> mProjectMainPresenterProvider;

  public ProjectMainFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectMainPresenter> mProjectMainPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mProjectMainPresenterProvider = mProjectMainPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectMainFragment instance) {
    // A null instance throws NullPointerException with this message before any member is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so the presenter instance depends on how that
    // provider is bound.
    instance.mProjectMainPresenter = mProjectMainPresenterProvider.get();
  }

  public static MembersInjector<ProjectMainFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectMainPresenter> mProjectMainPresenterProvider) {
    // create only wraps the two arguments; no provider is queried until injectMembers runs.
    return new ProjectMainFragment_MembersInjector(supertypeInjector, mProjectMainPresenterProvider);
  }
}
