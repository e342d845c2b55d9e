/*
 * Supplies an IWorkSheetRowPresenter to the Dagger graph by delegating to
 * WorkSheetModule.providerWorkSheetRowPresenter. The constructor and the static create only store
 * the module and three providers. Nothing is resolved until get runs; it then pulls one worksheet,
 * one task and one discussion view-data value and hands them to the module. Every get call repeats
 * the whole lookup, and the class keeps no presenter of its own between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRowPresenterFactory implements Factory<IWorkSheetRowPresenter> {
  /**
   * This is the receiver of the provider method. It must be non-null by the time get runs, because
   * get dereferences it directly.
   */
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRowPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  /**
   * Java evaluates the three provider calls left to right before the module method runs, so the
   * worksheet data is fetched first. If the module returns null, requireNonNull throws
   * NullPointerException with the given message instead of passing null on.
   */
  @Override
  public IWorkSheetRowPresenter get() {
    return Objects.requireNonNull(
        module.providerWorkSheetRowPresenter(dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkSheetRowPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRowPresenterFactory(module, dataProvider,         taskViewDataProvider,         discussionViewDataProvider);
  }

}
