/*
 * Fills the filter fragment's injected field for Dagger. injectMembers first applies the
 * BaseFragmentV2 injector to the instance, then assigns mPresenter from the presenter provider. A
 * null instance throws before any injection runs. create is a static factory taking the same two
 * collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFlowToDoFilterFirstFragment_MembersInjector implements MembersInjector<WorkFlowToDoFilterFirstFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider;

  public WorkFlowToDoFilterFirstFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkFlowToDoFilterFirstFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, so the superclass state is ready before the
    // subclass field is set.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether each call returns a new or a shared presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkFlowToDoFilterFirstFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider) {
    return new WorkFlowToDoFilterFirstFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
