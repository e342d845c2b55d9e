/*
 * Injects the activity's dependencies. The base class's fields are injected first through
 * supertypeInjector, and then mPresenter is taken from its Provider, so a presenter instance is
 * supplied each time injectMembers runs.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkSheetRowOwnerActivity_MembersInjector implements MembersInjector<SelectWorkSheetRowOwnerActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider;

  public SelectWorkSheetRowOwnerActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkSheetRowOwnerActivity instance) {
    // Rejects a null target up front with a NullPointerException before any injection is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first means BaseActivityV2's dependencies are in place before
    // this class's own field is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkSheetRowOwnerActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider) {
    return new SelectWorkSheetRowOwnerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
