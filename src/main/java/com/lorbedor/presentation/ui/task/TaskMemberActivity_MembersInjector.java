/*
 * Fills the injected fields of a TaskMemberActivity. It first runs the BaseActivityV2 injector so
 * the inherited members are set, then assigns mPresenter from its provider. create is the static
 * factory that pairs the two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskMemberActivity_MembersInjector implements MembersInjector<TaskMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ITaskMemberPresenter> mPresenterProvider;

  public TaskMemberActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskMemberPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter is assigned. The provider is asked for
    // a presenter on every call, so whether activities share one depends on how the provider is
    // scoped.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskMemberPresenter> mPresenterProvider) {
    return new TaskMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
