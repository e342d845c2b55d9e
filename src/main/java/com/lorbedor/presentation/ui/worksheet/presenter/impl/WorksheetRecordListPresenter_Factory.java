/*
 * Builds WorksheetRecordListPresenter instances for Dagger. Each get() pulls a WorksheetViewData
 * and a WorkflowViewData from its providers and constructs the presenter with them. It then runs
 * the members injector on the presenter before returning it. The type parameter T only carries the
 * view type through, so one factory class serves any IWorksheetRecordListView.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRecordListPresenter_Factory<T extends IWorksheetRecordListView>
        implements Factory<WorksheetRecordListPresenter<T>> {
  private final MembersInjector<WorksheetRecordListPresenter<T>> membersInjector;

  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorksheetRecordListPresenter_Factory(
      MembersInjector<WorksheetRecordListPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.membersInjector = membersInjector;
    this.workSheetViewDataProvider = workSheetViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public WorksheetRecordListPresenter<T> get() {
    // Constructor arguments are resolved first and member injection runs second, so injected
    // fields are set after construction but before the caller gets the instance.
    WorksheetRecordListPresenter<T> instance =
        new WorksheetRecordListPresenter<T>(
            workSheetViewDataProvider.get(), workflowViewDataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the injector and the two providers in a new factory; it keeps no
   * shared state between calls.
   */
  public static <T extends IWorksheetRecordListView> Factory<WorksheetRecordListPresenter<T>> create(
      MembersInjector<WorksheetRecordListPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorksheetRecordListPresenter_Factory<T>(
        membersInjector, workSheetViewDataProvider, workflowViewDataProvider);
  }
}
