/*
 * Fills the injected fields of a ProjectTaskListSearchActivity. injectMembers rejects a null
 * instance, runs the BaseActivity3V2 injector first so the base class fields are set, and then
 * assigns mPresenter from the provider; create is a static factory taking the same two
 * dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTaskListSearchActivity_MembersInjector implements MembersInjector<ProjectTaskListSearchActivity> {
  private final MembersInjector<BaseActivity3V2> supertypeInjector;

  private final Provider<IProjectTaskListSearchPresenter> mPresenterProvider;

  public ProjectTaskListSearchActivity_MembersInjector(MembersInjector<BaseActivity3V2> supertypeInjector, Provider<IProjectTaskListSearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTaskListSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection, so each injectMembers call reassigns the
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTaskListSearchActivity> create(MembersInjector<BaseActivity3V2> supertypeInjector, Provider<IProjectTaskListSearchPresenter> mPresenterProvider) {  
      return new ProjectTaskListSearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
