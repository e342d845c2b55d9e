/*
 * Fills the injectable fields of a WorkflowTodoActivity. The base-class injector runs first, then
 * mPresenter receives a presenter from the provider. create only builds an injector from the two
 * collaborators.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowTodoActivity_MembersInjector implements MembersInjector<WorkflowTodoActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkflowTodoPresenter> mPresenterProvider;

  public WorkflowTodoActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkflowTodoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowTodoActivity instance) {
    // A null activity is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is requested from the provider on every call, so each injected activity gets
    // whatever instance the provider supplies at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkflowTodoActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkflowTodoPresenter> mPresenterProvider) {
    return new WorkflowTodoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
