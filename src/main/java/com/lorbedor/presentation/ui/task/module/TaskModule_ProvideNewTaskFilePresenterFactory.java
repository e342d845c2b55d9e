/*
 * Creates INewTaskFilePresenter values by passing a TaskViewData and a DiscussionViewData into
 * TaskModule.provideNewTaskFilePresenter. Both providers are consulted on each get call, task data
 * first, and the resulting presenter is returned only when it is non-null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideNewTaskFilePresenterFactory implements Factory<INewTaskFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Source of the module method's second argument, queried after taskViewDataProvider on every
   * get.
   */
  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public TaskModule_ProvideNewTaskFilePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public INewTaskFilePresenter get() {
    INewTaskFilePresenter provided = module.provideNewTaskFilePresenter(taskViewDataProvider.get(), discussionViewDataProvider.get());
    // Throws a NullPointerException on a null presenter so the failure shows here instead of at
    // the presenter's first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewTaskFilePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new TaskModule_ProvideNewTaskFilePresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }
}
