/*
 * Dagger members injector for ProjectTaskListActivity: it runs the BaseActivityV2 injector for the
 * inherited fields first, then puts the object from the presenter Provider into mPresenter.
 * Instances are made through create() with the supertype injector and the provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProjectTaskListActivity_MembersInjector implements MembersInjector<ProjectTaskListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IProjectTaskListPresenter> mPresenterProvider;

  public ProjectTaskListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectTaskListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTaskListActivity instance) {
    // A null activity fails here with this message before either injector runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Inherited fields are filled before this class's own field, the same order as the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the Provider again, so the scope of that Provider decides whether
    // activities share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTaskListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectTaskListPresenter> mPresenterProvider) {
    return new ProjectTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
