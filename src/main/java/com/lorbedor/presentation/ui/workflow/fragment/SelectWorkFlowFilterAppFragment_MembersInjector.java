/*
 * Fills the app-selection fragment's injected members. The base-class members go first, through
 * the supertype injector, and then a presenter from the provider is placed in mPresenter. create
 * is a static factory over the same constructor.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkFlowFilterAppFragment_MembersInjector implements MembersInjector<SelectWorkFlowFilterAppFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider;

  public SelectWorkFlowFilterAppFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkFlowFilterAppFragment instance) {
    // A null instance is rejected at the start, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called once per injection; whether this yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkFlowFilterAppFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider) {
    return new SelectWorkFlowFilterAppFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
