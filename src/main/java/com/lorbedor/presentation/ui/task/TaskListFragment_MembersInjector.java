/*
 * Injects TaskListFragment in two passes. BaseFragmentV2's injector fills the inherited fields,
 * then mPresenter is taken from the ITaskListPresenter provider. create() builds the same injector
 * from the two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ITaskListPresenter> mPresenterProvider;

  public TaskListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // A null fragment is rejected before either pass runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The presenter is assigned last, after all inherited members are in place.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskListPresenter> mPresenterProvider) {
    return new TaskListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
