/*
 * Fills a TaskFilterFragment's injected fields. The BaseFragmentV2 injector handles the inherited
 * members first, and then mPresenter gets a presenter from its Provider. create builds the
 * injector from these two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskFilterFragment_MembersInjector implements MembersInjector<TaskFilterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ITaskFilterPresenter> mPresenterProvider;

  public TaskFilterFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskFilterFragment instance) {
    // A null instance fails at once with a NullPointerException that carries this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Provider.get runs on every injection, so each call may give the fragment a new presenter or
    // a shared one, as the provider decides.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterPresenter> mPresenterProvider) {
    return new TaskFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
