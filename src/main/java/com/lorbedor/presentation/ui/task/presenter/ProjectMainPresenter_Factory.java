/*
 * Builds ProjectMainPresenter instances for dependency injection. Each get() takes TaskViewData
 * and CompanyViewData from their providers, calls the constructor, and runs the members injector
 * on the new object before returning it.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectMainPresenter_Factory<T extends IProjectMainView> implements Factory<ProjectMainPresenter<T>> {
  private final MembersInjector<ProjectMainPresenter<T>> membersInjector;
  private final Provider<TaskViewData> taskViewDataProvider;
  private final Provider<CompanyViewData> companyViewDataProvider;
  public ProjectMainPresenter_Factory(
      MembersInjector<ProjectMainPresenter<T>> membersInjector, 
      Provider<TaskViewData> taskViewDataProvider, 
      Provider<CompanyViewData> companyViewDataProvider) {
    this.membersInjector = membersInjector;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ProjectMainPresenter<T> get() {
    ProjectMainPresenter<T> instance = new ProjectMainPresenter<T>(taskViewDataProvider.get(), companyViewDataProvider.get());
    // Members injection runs after construction, so the presenter's injected fields are set before
    // the caller receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory. It keeps no cache, so
   * each call yields a separate factory.
   */
  public static <T extends IProjectMainView> Factory<ProjectMainPresenter<T>> create(
      MembersInjector<ProjectMainPresenter<T>> membersInjector, 
      Provider<TaskViewData> taskViewDataProvider, 
      Provider<CompanyViewData> companyViewDataProvider) {    return new ProjectMainPresenter_Factory<T>(membersInjector, taskViewDataProvider, companyViewDataProvider);
  }
}
