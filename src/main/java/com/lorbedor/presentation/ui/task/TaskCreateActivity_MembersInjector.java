package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskCreateActivity_MembersInjector implements MembersInjector<TaskCreateActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ITaskCreatePresenter> mPresenterProvider;

  public TaskCreateActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskCreatePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivityV2 members are injected before the presenter, so base setup is done first.
    supertypeInjector.injectMembers(instance);
    // The presenter comes from the provider on every call; how it is scoped decides whether
    // instances are shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskCreateActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskCreatePresenter> mPresenterProvider) {
    return new TaskCreateActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
