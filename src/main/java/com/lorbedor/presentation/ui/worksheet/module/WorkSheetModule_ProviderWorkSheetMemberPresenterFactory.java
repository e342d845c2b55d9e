/*
 * Supplies IWorkSheetMembersPresenter objects through Dagger's Factory interface from worksheet
 * and task view data. Each get call draws a fresh value from both providers, passes them to
 * WorkSheetModule.providerWorkSheetMemberPresenter and checks the result for null; the factory
 * keeps only its constructor arguments.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetMemberPresenterFactory implements Factory<IWorkSheetMembersPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetMemberPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IWorkSheetMembersPresenter get() {
    // Both providers are queried before the module method runs, worksheet data first; an exception
    // from either aborts the call.
    IWorkSheetMembersPresenter provided = module.providerWorkSheetMemberPresenter(dataProvider.get(), taskViewDataProvider.get());
    // A null result raises NullPointerException here instead of reaching the injection site.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWorkSheetMembersPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetMemberPresenterFactory(module, dataProvider, taskViewDataProvider);
  }
}
