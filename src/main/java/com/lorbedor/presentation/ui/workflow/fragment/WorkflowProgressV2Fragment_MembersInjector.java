/*
 * Dagger members injector for WorkflowProgressV2Fragment. It first runs the BaseFragmentV2
 * injector, then sets mPresenter from the provider. A null instance is rejected with a
 * NullPointerException before anything is touched. create is a plain static factory.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowProgressV2Fragment_MembersInjector implements MembersInjector<WorkflowProgressV2Fragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowProgressV2Fragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowProgressV2Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so the base-class fields are set before the subclass presenter.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection; whether this gives a new presenter depends on how
    // the binding is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkflowProgressV2Fragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    return new WorkflowProgressV2Fragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
