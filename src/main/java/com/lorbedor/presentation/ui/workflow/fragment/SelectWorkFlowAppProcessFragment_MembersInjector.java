/*
 * Dagger members injector for SelectWorkFlowAppProcessFragment. It fills the base-class members
 * first through the supertype injector, then sets mPresenter from its provider. create is a static
 * factory that builds the injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkFlowAppProcessFragment_MembersInjector implements MembersInjector<SelectWorkFlowAppProcessFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider;

  public SelectWorkFlowAppProcessFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector, 
      Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkFlowAppProcessFragment instance) {
    if (instance == null) {
      // Fails fast on a null fragment before either injector touches it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter, so base injection never sees this
    // class's field set.
    supertypeInjector.injectMembers(instance);
    // A provider get is made on each injection, so each injected fragment gets whatever instance
    // the provider supplies.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkFlowAppProcessFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector, 
      Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider) {
    return new SelectWorkFlowAppProcessFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
