/*
 * Fills the injectable fields of a WorkSheetRowErrorActivity. injectMembers first runs the
 * BaseActivityV2 injector for the inherited fields, then takes a presenter from the provider and
 * assigns it to mPresenter. create() is a static factory over the same constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowErrorActivity_MembersInjector implements MembersInjector<WorkSheetRowErrorActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorksheetErrorPresenter> mPresenterProvider;

  public WorkSheetRowErrorActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetErrorPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowErrorActivity instance) {
    // A null target fails at once, before the supertype injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled first, so the subclass's own assignment comes last.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRowErrorActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetErrorPresenter> mPresenterProvider) {
    return new WorkSheetRowErrorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
