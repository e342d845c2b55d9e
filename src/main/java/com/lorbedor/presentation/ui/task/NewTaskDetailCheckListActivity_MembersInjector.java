/*
 * Injects the check-list activity's dependencies: injectMembers first runs the injector for the
 * BaseActivityV2 base class, then sets mPresenter from its provider. create is the factory that
 * pairs those two pieces.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTaskDetailCheckListActivity_MembersInjector implements MembersInjector<NewTaskDetailCheckListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<INewTaskDetailCheckListPresenter> mPresenterProvider;

  /**
   * Both the base injector and the presenter provider are fixed at construction and reused for
   * every instance injected.
   */
  public NewTaskDetailCheckListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewTaskDetailCheckListActivity instance) {
    // Rejects null before any injection runs, so a null instance never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own, matching the inheritance order.
    supertypeInjector.injectMembers(instance);
    // Asks the provider once per injection; whether each call yields a new presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewTaskDetailCheckListActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
    return new NewTaskDetailCheckListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
