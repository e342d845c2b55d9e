/*
 * Supplies IWorkSheetRecordFilePresenter objects through Dagger's Factory interface from
 * worksheet, task and discussion view data. get draws one value from each of the three providers,
 * hands them to WorkSheetModule.providerWorkSheetRecordFilePresenter and rejects a null result
 * with NullPointerException. No result is cached, so each get call repeats every lookup.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory implements Factory<IWorkSheetRecordFilePresenter> {
  private final WorkSheetModule module;

  /**
   * Holds the WorksheetViewData source, passed first to the module method.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetRecordFilePresenter get() {
    // Providers are queried left to right, worksheet, task, then discussion, each once per call;
    // if one throws, later providers and the module method are skipped.
    IWorkSheetRecordFilePresenter provided = module.providerWorkSheetRecordFilePresenter(dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWorkSheetRecordFilePresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory(module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
  }
}
