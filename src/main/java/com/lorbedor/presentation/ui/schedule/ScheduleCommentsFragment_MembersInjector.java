package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseTaskDetailTabFragment injector before setting mPresenter, so base members are ready
 * first.
 */
public final class ScheduleCommentsFragment_MembersInjector implements MembersInjector<ScheduleCommentsFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector;
  private final Provider<IScheduleCommentsPresenter> mPresenterProvider;

  public ScheduleCommentsFragment_MembersInjector(MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector, Provider<IScheduleCommentsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleCommentsFragment instance) {
    // Rejects a null instance before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is taken from the provider at injection time; initInjector then calls setParam
    // on this instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCommentsFragment> create(MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector, Provider<IScheduleCommentsPresenter> mPresenterProvider) {
    return new ScheduleCommentsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
