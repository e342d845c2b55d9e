/*
 * Fills the fragment's injected members for Dagger: first the base load-more fragment's members
 * through supertypeInjector, then mPresenter from its provider. create is the factory that wires
 * these two dependencies into a new injector.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkFlowToDoListFragment_MembersInjector implements MembersInjector<NewWorkFlowToDoListFragment> {
  private final MembersInjector<BaseLoadMoreFragment<NewWorkflowDetailInfoEntityVM>> supertypeInjector;
  private final Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider;

  public NewWorkFlowToDoListFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<NewWorkflowDetailInfoEntityVM>> supertypeInjector,
      Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkFlowToDoListFragment instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the fragment's own field.
    supertypeInjector.injectMembers(instance);
    // Asks the provider for a presenter on every injection; whether it returns a shared instance
    // depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkFlowToDoListFragment> create(
      MembersInjector<BaseLoadMoreFragment<NewWorkflowDetailInfoEntityVM>> supertypeInjector,
      Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider) {
    return new NewWorkFlowToDoListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
