/*
 * Fills the injectable members of a ProjectConfigActivity. Everything BaseActivityV2 declares is
 * injected first through the supertype injector, then mPresenter is taken from its provider. A
 * null instance is rejected with NullPointerException before either step runs.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectConfigActivity_MembersInjector implements MembersInjector<ProjectConfigActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectConfigPresenter> mPresenterProvider;

  public ProjectConfigActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectConfigPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so whether activities share a presenter depends on
    // that provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectConfigActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectConfigPresenter> mPresenterProvider) {
    return new ProjectConfigActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
