/*
 * Supplies the comment file presenter by calling
 * ScheduleModule.provideSchedlueCommentFilePresenter with values from a schedule view data
 * provider and a discussion view data provider. The module and both providers are fixed at
 * construction. Each get() call asks both providers again and runs the module method afresh, so
 * this class holds no presenter of its own.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedlueCommentFilePresenterFactory implements Factory<ISchedlueCommentFilePresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public ISchedlueCommentFilePresenter get() {
    // Java evaluates arguments left to right, so the schedule view data provider is queried before
    // the discussion one.
    ISchedlueCommentFilePresenter provided = module.provideSchedlueCommentFilePresenter(scheduleViewDataProvider.get(), discussionViewDataProvider.get());
    // A null from the module method is refused with a NullPointerException rather than handed on
    // to the injection site.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that only calls the constructor with the same three arguments.
   */
  public static Factory<ISchedlueCommentFilePresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    return new ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(module, scheduleViewDataProvider, discussionViewDataProvider);
  }
}
