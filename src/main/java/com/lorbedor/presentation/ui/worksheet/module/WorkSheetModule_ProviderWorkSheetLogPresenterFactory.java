/*
 * Supplies IWorkSheetLogPresenter objects through Dagger's Factory interface from worksheet and
 * task view data. get takes one value from each provider, passes both to
 * WorkSheetModule.providerWorkSheetLogPresenter and throws if the module returns null; nothing is
 * cached between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetLogPresenterFactory implements Factory<IWorkSheetLogPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetLogPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IWorkSheetLogPresenter get() {
    // dataProvider is asked before taskViewDataProvider, following Java's left-to-right argument
    // order.
    IWorkSheetLogPresenter provided = module.providerWorkSheetLogPresenter(dataProvider.get(), taskViewDataProvider.get());
    // Turns a null presenter into a NullPointerException so get never returns null.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWorkSheetLogPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetLogPresenterFactory(module, dataProvider, taskViewDataProvider);
  }
}
