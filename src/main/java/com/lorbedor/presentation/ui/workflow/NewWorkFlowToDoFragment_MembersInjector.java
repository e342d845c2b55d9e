package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkFlowToDoFragment_MembersInjector implements MembersInjector<NewWorkFlowToDoFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider;

  public NewWorkFlowToDoFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkFlowToDoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkFlowToDoFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider) {
    return new NewWorkFlowToDoFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
