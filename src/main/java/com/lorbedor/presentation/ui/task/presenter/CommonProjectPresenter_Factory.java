/*
 * Builds CommonProjectPresenter instances for a Dagger graph. It first injects the constructor
 * with a TaskViewData from the provider, then injects members through the supplied
 * MembersInjector. Every get() creates a new presenter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonProjectPresenter_Factory<T extends ICommonProjectView> implements Factory<CommonProjectPresenter<T>> {
  private final MembersInjector<CommonProjectPresenter<T>> membersInjector;

  private final Provider<TaskViewData> taskViewDataProvider;

  public CommonProjectPresenter_Factory(MembersInjector<CommonProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    this.membersInjector = membersInjector;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public CommonProjectPresenter<T> get() {
    CommonProjectPresenter<T> instance = new CommonProjectPresenter<T>(taskViewDataProvider.get());
    // Member injection runs only after the constructor returns, so injected members are not yet
    // set while the constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Generic static factory; the type parameter T lets one factory class serve any view type bound
   * to the presenter.
   */
  public static <T extends ICommonProjectView> Factory<CommonProjectPresenter<T>> create(MembersInjector<CommonProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    return new CommonProjectPresenter_Factory<T>(membersInjector, taskViewDataProvider);
  }
}
