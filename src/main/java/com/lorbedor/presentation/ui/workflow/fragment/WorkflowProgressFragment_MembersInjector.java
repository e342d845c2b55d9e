/*
 * Fills a WorkflowProgressFragment's injected members in a fixed order: first the BaseFragmentV2
 * members through the supertype injector, then mPresenter from the presenter provider. create is a
 * static factory that wraps the same two collaborators in a new injector.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowProgressFragment_MembersInjector implements MembersInjector<WorkflowProgressFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowProgressFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowProgressFragment instance) {
    // A null instance fails fast, before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injectMembers call; whether it hands out a shared or a
    // fresh presenter depends on that Provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkflowProgressFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    return new WorkflowProgressFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
