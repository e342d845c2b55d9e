/*
 * Supplies IWorkSheetFilePresenter objects through Dagger's Factory interface from worksheet, task
 * and discussion view data. get pulls one value from each of the three providers, hands them to
 * WorkSheetModule.providerWorkSheetFilePresenter and refuses a null result; no result is kept, so
 * every call repeats the whole chain.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetFilePresenterFactory implements Factory<IWorkSheetFilePresenter> {
  private final WorkSheetModule module;

  /**
   * Source of the WorksheetViewData, the first argument to the module method.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetFilePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetFilePresenter get() {
    // Arguments are evaluated left to right, so dataProvider is queried first and
    // discussionViewDataProvider last; a failure in any provider stops get before the module
    // method runs.
    IWorkSheetFilePresenter provided = module.providerWorkSheetFilePresenter(dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWorkSheetFilePresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetFilePresenterFactory(module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
  }
}
