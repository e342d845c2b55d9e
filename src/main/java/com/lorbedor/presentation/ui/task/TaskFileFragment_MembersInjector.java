/*
 * Injects TaskFileFragment in two passes. The injector for BaseTaskDetailTabFragment<DiscussionAttachmentVM>
 * fills the inherited members, then mPresenter receives an INewTaskFilePresenter from its provider.
 * create() is a static factory for the same injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskFileFragment_MembersInjector implements MembersInjector<TaskFileFragment> {
  /**
   * The type is the parameterized base, matching the DiscussionAttachmentVM type argument that TaskFileFragment
   * extends.
   */
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector;
  private final Provider<INewTaskFilePresenter> mPresenterProvider;

  public TaskFileFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<INewTaskFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskFileFragment instance) {
    // A null fragment fails here before the supertype injector is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The presenter comes fresh from the provider on each injection; whether it is shared depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskFileFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<INewTaskFilePresenter> mPresenterProvider) {
    return new TaskFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
