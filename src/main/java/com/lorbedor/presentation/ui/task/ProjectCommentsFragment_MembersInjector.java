/*
 * Fills a ProjectCommentsFragment's injected members: first the base-class members through the
 * supertype injector, then mPresenter from its provider; create just wraps the two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ProjectCommentsFragment}
 */
public final class ProjectCommentsFragment_MembersInjector implements MembersInjector<ProjectCommentsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectCommentsFragmentPresenter> mPresenterProvider;

  public ProjectCommentsFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectCommentsFragment instance) {
    // A null instance fails at once with NullPointerException, before any member is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, then the presenter is taken from its provider on each
    // injection.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectCommentsFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {
    return new ProjectCommentsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
