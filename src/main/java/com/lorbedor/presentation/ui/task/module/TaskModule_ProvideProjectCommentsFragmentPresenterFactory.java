/*
 * Produces an IProjectCommentsFragmentPresenter from
 * TaskModule.provideProjectCommentsFragmentPresenter, giving it a TaskViewData and a
 * DiscussionViewData read from their providers on each get call. The two providers sit in final
 * fields set once by the constructor or create, and get returns the module's presenter after
 * confirming it is not null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectCommentsFragmentPresenterFactory implements Factory<IProjectCommentsFragmentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Queried after taskViewDataProvider, since the module method takes task data first and
   * discussion data second.
   */
  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public TaskModule_ProvideProjectCommentsFragmentPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IProjectCommentsFragmentPresenter get() {
    IProjectCommentsFragmentPresenter provided = module.provideProjectCommentsFragmentPresenter(taskViewDataProvider.get(), discussionViewDataProvider.get());
    // A null presenter ends in a NullPointerException, so nothing downstream receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectCommentsFragmentPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new TaskModule_ProvideProjectCommentsFragmentPresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }
}
