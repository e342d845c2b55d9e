/*
 * Fills the injected fields of a ProjectTaskStageViewActivity. injectMembers rejects a null
 * instance, runs the BaseActivityV2 injector first so the base class fields are set, and then
 * assigns mPresenter from the provider; create is a static factory taking the same two
 * dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTaskStageViewActivity_MembersInjector implements MembersInjector<ProjectTaskStageViewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IProjectTasksStageViewPresenter> mPresenterProvider;

  public ProjectTaskStageViewActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTaskStageViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection, so each injectMembers call reassigns the
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTaskStageViewActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {  
      return new ProjectTaskStageViewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
