/*
 * Dagger member injector for ScheduleCommentFilesFragment. injectMembers runs the injector for its
 * generic base tab fragment first, then sets mPresenter from the presenter provider. create()
 * builds an injector from those two pieces. The fragment's argument fields are not touched here;
 * the fragment fills them separately through Bundler.inject.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCommentFilesFragment_MembersInjector implements MembersInjector<ScheduleCommentFilesFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector;
  private final Provider<ISchedlueCommentFilePresenter> mPresenterProvider;

  public ScheduleCommentFilesFragment_MembersInjector(MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector, Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleCommentFilesFragment instance) {
    // Null instances are rejected with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on each injection, so whether fragments share a presenter depends on
    // how the provider's binding is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCommentFilesFragment> create(MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector, Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
    return new ScheduleCommentFilesFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
