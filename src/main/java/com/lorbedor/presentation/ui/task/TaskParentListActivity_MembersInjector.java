/*
 * Injects a TaskParentListActivity. The supertype injector first sets the members declared by
 * BaseLoadMoreActivity<TaskVM>, then mPresenter is taken from its provider. create builds the
 * injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskParentListActivity_MembersInjector implements MembersInjector<TaskParentListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;

  private final Provider<ITaskParentListPresenter> mPresenterProvider;

  public TaskParentListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<ITaskParentListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskParentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are in place before the presenter is assigned. The provider is called once
    // for every injected instance, so whether instances share a presenter depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskParentListActivity> create(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<ITaskParentListPresenter> mPresenterProvider) {
    return new TaskParentListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
