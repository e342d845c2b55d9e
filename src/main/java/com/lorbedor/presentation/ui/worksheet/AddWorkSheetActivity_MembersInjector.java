/*
 * Injects AddWorkSheetActivity by first running the BaseActivityV2 injector on it, then assigning
 * mPresenter from its provider. create is a static factory that builds the same injector from
 * those two dependencies.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkSheetActivity_MembersInjector implements MembersInjector<AddWorkSheetActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAddWorksheetPresenter> mPresenterProvider;

  public AddWorkSheetActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorksheetPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddWorkSheetActivity instance) {
    // A null instance is rejected before any injection, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so base-class fields are set before the subclass field. mPresenter
    // gets whatever the provider returns on each call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddWorkSheetActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorksheetPresenter> mPresenterProvider) {
    return new AddWorkSheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
