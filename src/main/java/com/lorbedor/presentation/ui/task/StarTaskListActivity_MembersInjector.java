/*
 * Fills StarTaskListActivity's injected fields: first the base class's fields through the
 * supertype injector, then the presenter from its provider. create() is the factory that builds
 * the injector from both dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarTaskListActivity_MembersInjector implements MembersInjector<StarTaskListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;

  private final Provider<IStarTaskListPresenter> mPresenterProvider;

  public StarTaskListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<IStarTaskListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(StarTaskListActivity instance) {
    // Fails fast on a null instance before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so the presenter is always the last field assigned.
    supertypeInjector.injectMembers(instance);
    // get() runs once per injection; whether it yields a new or a shared presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<StarTaskListActivity> create(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<IStarTaskListPresenter> mPresenterProvider) {
    return new StarTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
