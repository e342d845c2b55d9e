/*
 * Builds CreateProjectPresenter instances for a Dagger graph. Each one is constructed with a
 * TaskViewData and a CompanyViewData from their providers, then receives member injection. No
 * instance is reused, so every get() produces a fresh presenter whose company list and visibility
 * start from their field initializers.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProjectPresenter_Factory<T extends ICreateProjectView> implements Factory<CreateProjectPresenter<T>> {
  private final MembersInjector<CreateProjectPresenter<T>> membersInjector;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public CreateProjectPresenter_Factory(MembersInjector<CreateProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.membersInjector = membersInjector;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public CreateProjectPresenter<T> get() {
    // The arguments follow the constructor's parameter order: task view data first, then company
    // view data.
    CreateProjectPresenter<T> instance = new CreateProjectPresenter<T>(taskViewDataProvider.get(), companyViewDataProvider.get());
    // Members are injected only after construction, so the constructor cannot rely on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends ICreateProjectView> Factory<CreateProjectPresenter<T>> create(
      MembersInjector<CreateProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new CreateProjectPresenter_Factory<T>(membersInjector, taskViewDataProvider, companyViewDataProvider);
  }
}
