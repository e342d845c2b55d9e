/*
 * Injects a SelectApiDropDownResultFragment in two steps: the injector for its load-more base type
 * runs first, then mPresenter is filled from the presenter provider. create() is a static factory
 * that pairs the two collaborators. injectMembers calls the provider once for each injection.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectApiDropDownResultFragment_MembersInjector implements MembersInjector<SelectApiDropDownResultFragment> {
  private final MembersInjector<BaseLoadMoreFragment<ApiSearchResultVM>> supertypeInjector;

  private final Provider<ISelectApiDropDownResultPresenter> mPresenterProvider;

  public SelectApiDropDownResultFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ApiSearchResultVM>> supertypeInjector,
      Provider<ISelectApiDropDownResultPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectApiDropDownResultFragment instance) {
    // A null fragment fails fast with NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so the base fragment's
    // dependencies are in place first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectApiDropDownResultFragment> create(
      MembersInjector<BaseLoadMoreFragment<ApiSearchResultVM>> supertypeInjector,
      Provider<ISelectApiDropDownResultPresenter> mPresenterProvider) {
    return new SelectApiDropDownResultFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
