/*
 * Injects a ProjectOpennessActivity. After a null check it runs the BaseActivityV2 injector for
 * inherited members, then sets mPresenter from its provider. create is a static factory that takes
 * the same two arguments.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectOpennessActivity_MembersInjector implements MembersInjector<ProjectOpennessActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectOpennessPresenter> mPresenterProvider;

  public ProjectOpennessActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectOpennessPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectOpennessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, so the base class is filled in before the presenter
    // field is set.
    supertypeInjector.injectMembers(instance);

    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectOpennessActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectOpennessPresenter> mPresenterProvider) {
    return new ProjectOpennessActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
