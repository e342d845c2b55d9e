/*
 * Creates task-comment presenters by combining a TaskViewData and a DiscussionViewData from two
 * providers in TaskModule.provideTaskCommentPresenter. Both providers are only stored by the
 * constructor and the static create method, and are first used inside get().
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskCommentPresenterFactory implements Factory<ITaskCommentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Second argument of the module call, paired with the task data.
   */
  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public TaskModule_ProvideTaskCommentPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public ITaskCommentPresenter get() {
    // The task provider is read first, then the discussion provider, then the module method runs;
    // a null presenter makes requireNonNull throw NullPointerException, so callers never receive
    // null.
    return Objects.requireNonNull(module.provideTaskCommentPresenter(taskViewDataProvider.get(), discussionViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskCommentPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new TaskModule_ProvideTaskCommentPresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }
}
