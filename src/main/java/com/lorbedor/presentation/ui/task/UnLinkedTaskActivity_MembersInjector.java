/*
 * Injects UnLinkedTaskActivity for Dagger: it first applies the BaseActivityV2 injector, then sets
 * mPresenter from its provider. create is the factory used to build it from those two
 * dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnLinkedTaskActivity_MembersInjector implements MembersInjector<UnLinkedTaskActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IUnlinkedTasksPresenter> mPresenterProvider;

  public UnLinkedTaskActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IUnlinkedTasksPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UnLinkedTaskActivity instance) {
    // Null is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first so the base state exists before the presenter field is
    // set.
    supertypeInjector.injectMembers(instance);
    // Takes whatever instance the provider supplies on this call and stores it in the
    // package-private field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UnLinkedTaskActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IUnlinkedTasksPresenter> mPresenterProvider) {
    return new UnLinkedTaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
