/*
 * Creates ProjectOfCompanyPresenter objects for dependency injection: it takes TaskViewData from
 * its provider, constructs the presenter and runs members injection on it before returning. The
 * static create method only wraps its arguments in a new factory.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectOfCompanyPresenter_Factory<T extends IProjectOfCompanyView> implements Factory<ProjectOfCompanyPresenter<T>> {
  private final MembersInjector<ProjectOfCompanyPresenter<T>> membersInjector;
  private final Provider<TaskViewData> taskViewDataProvider;
  public ProjectOfCompanyPresenter_Factory(
      MembersInjector<ProjectOfCompanyPresenter<T>> membersInjector, 
      Provider<TaskViewData> taskViewDataProvider) {
    this.membersInjector = membersInjector;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ProjectOfCompanyPresenter<T> get() {
    ProjectOfCompanyPresenter<T> instance = new ProjectOfCompanyPresenter<T>(taskViewDataProvider.get());
    // Members injection runs after the constructor has stored TaskViewData, so the injected fields
    // are set before the presenter is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IProjectOfCompanyView> Factory<ProjectOfCompanyPresenter<T>> create(
      MembersInjector<ProjectOfCompanyPresenter<T>> membersInjector, 
      Provider<TaskViewData> taskViewDataProvider) {    return new ProjectOfCompanyPresenter_Factory<T>(membersInjector, taskViewDataProvider);
  }
}
