/*
 * Fills the injected fields of WorkSheetRecordHistoryListActivity for Dagger. injectMembers runs
 * the BaseActivity3V2 injector for the inherited fields first, then assigns mPresenter from the
 * IWorksheetRecordListPresenter provider. create builds the injector from those same two
 * collaborators.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordHistoryListActivity_MembersInjector
    implements MembersInjector<WorkSheetRecordHistoryListActivity> {
  private final MembersInjector<BaseActivity3V2> supertypeInjector;

  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorkSheetRecordHistoryListActivity_MembersInjector(
      MembersInjector<BaseActivity3V2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordHistoryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the presenter is assigned. The provider is queried on
    // every injection, so whether instances share one presenter depends on its binding.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordHistoryListActivity> create(
      MembersInjector<BaseActivity3V2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorkSheetRecordHistoryListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
