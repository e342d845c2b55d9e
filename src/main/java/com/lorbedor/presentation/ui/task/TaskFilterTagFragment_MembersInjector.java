/*
 * Dagger member injector for the fragment: it first runs the BaseFragmentV2 injector for inherited
 * fields, then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFilterTagFragment_MembersInjector implements MembersInjector<TaskFilterTagFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ITaskFilterTagPresenter> mPresenterProvider;

  public TaskFilterTagFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskFilterTagFragment instance) {
    // A null instance is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, so base injection is complete before the presenter is set. Each
    // call asks the provider again, so whether fragments share a presenter depends on that
    // provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskFilterTagFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    return new TaskFilterTagFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
