/*
 * Injects the presenter into a ProjectMemberActivity. The base activity's members are injected
 * first through supertypeInjector, then mPresenter gets a new value from its provider. A null
 * instance is refused with a NullPointerException before anything is injected.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectMemberActivity_MembersInjector implements MembersInjector<ProjectMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IProjectMemberPresenter> mPresenterProvider;

  public ProjectMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMemberPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the activity's own field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so the presenter's scope is whatever the provider gives.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMemberPresenter> mPresenterProvider) {
    // Static factory that only forwards both injectors to the constructor.
    return new ProjectMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
