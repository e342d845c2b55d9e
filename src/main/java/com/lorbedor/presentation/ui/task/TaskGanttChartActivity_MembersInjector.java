/*
 * Fills TaskGanttChartActivity's injected fields in two passes. It first delegates to the injector
 * for BaseActivityV2 so inherited members are set, then assigns mPresenter from the provider.
 * create() is a static factory that builds the same injector from the two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskGanttChartActivity_MembersInjector implements MembersInjector<TaskGanttChartActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskGanttChartPresenter> mPresenterProvider;

  public TaskGanttChartActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskGanttChartPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskGanttChartActivity instance) {
    // A null activity fails here with a NullPointerException before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // This runs after the supertype pass. The provider is asked on each injection, so whether the
    // presenter is shared depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskGanttChartActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskGanttChartPresenter> mPresenterProvider) {
    return new TaskGanttChartActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
