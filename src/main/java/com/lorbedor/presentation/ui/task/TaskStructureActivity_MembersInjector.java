/*
 * Injects a TaskStructureActivity by running the BaseActivityV2 injector for the inherited members
 * and then setting mPresenter from its provider. create is the static factory that takes both.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskStructureActivity_MembersInjector implements MembersInjector<TaskStructureActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ITaskStructurePresenter> mPresenterProvider;

  public TaskStructureActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskStructurePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskStructureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first, and the presenter provider is queried once for each
    // injected instance, so sharing a presenter depends on the provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskStructureActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskStructurePresenter> mPresenterProvider) {
    return new TaskStructureActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
