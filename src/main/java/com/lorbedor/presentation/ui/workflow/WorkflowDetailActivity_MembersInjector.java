/*
 * Fills the injectable fields of a WorkflowDetailActivity for Dagger. The base-class injector runs
 * first, and then mPresenter is set from the presenter provider. The static create method only
 * wraps the two collaborators in a new injector.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowDetailActivity_MembersInjector implements MembersInjector<WorkflowDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowDetailActivity instance) {
    // A null target is rejected up front, so neither injector ever receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, following the class hierarchy from
    // the top down.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkflowDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    return new WorkflowDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
