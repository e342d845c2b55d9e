/*
 * Adapts PostModule.provideSelectAtMemberPresenter to the Factory interface. It stores the module
 * together with providers for TaskViewData, ScheduleViewData and WorksheetViewData. Each get pulls
 * one value from every provider, passes the three to the module in parameter order, and returns
 * the presenter after a null check.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvideSelectAtMemberPresenterFactory implements Factory<ISelectAtMemberPresenter> {
  private final PostModule module;

  /**
   * The three providers are kept unevaluated so that values are fetched only when get runs, not
   * when the factory is built.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public PostModule_ProvideSelectAtMemberPresenterFactory(PostModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ISelectAtMemberPresenter get() {
    // Arguments are evaluated left to right, so each call asks the task provider first, then
    // schedule, then worksheet, each exactly once.
    ISelectAtMemberPresenter provided = module.provideSelectAtMemberPresenter(taskViewDataProvider.get(), scheduleViewDataProvider.get(), worksheetViewDataProvider.get());
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null on.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the provider parameters must be given in task, schedule,
   * worksheet order to match the fields.
   */
  public static Factory<ISelectAtMemberPresenter> create(PostModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new PostModule_ProvideSelectAtMemberPresenterFactory(module, taskViewDataProvider, scheduleViewDataProvider, worksheetViewDataProvider);
  }
}
