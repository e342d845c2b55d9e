/*
 * Injects TaskLogFragment in two passes. The injector for BaseTaskDetailTabFragment<TaskLogVM>
 * fills the inherited members, then mPresenter receives an ITaskLogPresenter from its provider.
 * create() is a static factory for the same injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskLogFragment_MembersInjector implements MembersInjector<TaskLogFragment> {
  /**
   * The type is the parameterized base, matching the TaskLogVM type argument that TaskLogFragment
   * extends.
   */
  private final MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector;
  private final Provider<ITaskLogPresenter> mPresenterProvider;

  public TaskLogFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector,
      Provider<ITaskLogPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskLogFragment instance) {
    // A null fragment fails here before the supertype injector is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The presenter comes fresh from the provider on each injection; whether it is shared depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskLogFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector,
      Provider<ITaskLogPresenter> mPresenterProvider) {
    return new TaskLogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
