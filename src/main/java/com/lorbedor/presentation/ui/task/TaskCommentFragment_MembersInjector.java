/*
 * Fills a TaskCommentFragment's injected fields. injectMembers first runs the injector for the
 * BaseTaskDetailTabFragment<DiscussionVM> supertype and then assigns mPresenter from the presenter
 * provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskCommentFragment_MembersInjector implements MembersInjector<TaskCommentFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector;

  private final Provider<ITaskCommentPresenter> mPresenterProvider;

  public TaskCommentFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<ITaskCommentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskCommentFragment instance) {
    // A null instance fails fast with a NullPointerException before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter is assigned; get() is called once per
    // injection, and the provider's binding decides whether that is a new or a shared presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskCommentFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<ITaskCommentPresenter> mPresenterProvider) {
    return new TaskCommentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
