/*
 * Performs field injection for the worksheet tab activity: it first runs the injector for the base
 * activity class, then sets the presenter field from its provider. create is the factory that a
 * Dagger component uses to obtain this injector.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkSheetViewTabActivity_MembersInjector
    implements MembersInjector<NewWorkSheetViewTabActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<INewWorksheetViewTabActivityPresenter> mPresenterProvider;

  public NewWorkSheetViewTabActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<INewWorksheetViewTabActivityPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkSheetViewTabActivity instance) {
    // A null instance is rejected with NullPointerException before any injection, so no partially
    // injected object is left.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the presenter is set on an instance whose inherited
    // dependencies are already in place.
    supertypeInjector.injectMembers(instance);
    // The provider is asked at each injection, so the scope it was built with decides whether
    // instances share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkSheetViewTabActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<INewWorksheetViewTabActivityPresenter> mPresenterProvider) {
    return new NewWorkSheetViewTabActivity_MembersInjector(
        supertypeInjector, mPresenterProvider);
  }
}
