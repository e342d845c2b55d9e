/*
 * Supplies IWorkSheetCommentPresenter objects through Dagger's Factory interface by combining
 * three inputs: worksheet, task and discussion view data, each drawn from its own Provider. get
 * gathers all three and passes them to WorkSheetModule.providerWorkSheetCommentPresenter, then
 * rejects a null result. No state changes after construction and nothing is cached, so each get
 * call queries every provider and the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetCommentPresenterFactory implements Factory<IWorkSheetCommentPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetCommentPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetCommentPresenter get() {
    // Java evaluates the arguments left to right, so the worksheet, task and discussion providers
    // are asked in that order, each once; if one throws, the module method is not reached.
    IWorkSheetCommentPresenter provided = module.providerWorkSheetCommentPresenter(worksheetViewDataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWorkSheetCommentPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetCommentPresenterFactory(module, worksheetViewDataProvider, taskViewDataProvider, discussionViewDataProvider);
  }
}
