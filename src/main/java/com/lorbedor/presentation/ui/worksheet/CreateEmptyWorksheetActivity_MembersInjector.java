/*
 * Dagger member injector for the activity. It first runs the injector for BaseActivityV2, then
 * sets mPresenter with one provider get per injectMembers call.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEmptyWorksheetActivity_MembersInjector implements MembersInjector<CreateEmptyWorksheetActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider;

  public CreateEmptyWorksheetActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateEmptyWorksheetActivity instance) {
    // A null activity is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateEmptyWorksheetActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider) {
    return new CreateEmptyWorksheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
