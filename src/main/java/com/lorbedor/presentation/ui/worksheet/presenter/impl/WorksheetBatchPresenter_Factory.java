/*
 * Builds WorksheetBatchPresenter instances for Dagger. Each get() constructs a new presenter from
 * a WorksheetViewData taken from its provider, then runs the members injector on it, so field and
 * method injection happen after construction. The static create method only wraps the constructor
 * while keeping the view type T.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetBatchPresenter_Factory<T extends IWorksheetBatchView> implements Factory<WorksheetBatchPresenter<T>> {
  private final MembersInjector<WorksheetBatchPresenter<T>> membersInjector;
  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  public WorksheetBatchPresenter_Factory(
      MembersInjector<WorksheetBatchPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    this.membersInjector = membersInjector;
    this.workSheetViewDataProvider = workSheetViewDataProvider;
  }

  @Override
  public WorksheetBatchPresenter<T> get() {
    WorksheetBatchPresenter<T> instance =
        new WorksheetBatchPresenter<T>(workSheetViewDataProvider.get());
    // Members injection needs the finished instance, so it must come after the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IWorksheetBatchView> Factory<WorksheetBatchPresenter<T>> create(
      MembersInjector<WorksheetBatchPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    return new WorksheetBatchPresenter_Factory<T>(membersInjector, workSheetViewDataProvider);
  }
}
