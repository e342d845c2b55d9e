/*
 * Supplies the comments presenter by calling ScheduleModule.provideScheduleCommentsPresenter with
 * values from a schedule view data provider and a discussion view data provider. The module and
 * both providers are stored at construction and never change. Every get() call queries both
 * providers and runs the module method again, so this class caches no presenter.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCommentsPresenterFactory implements Factory<IScheduleCommentsPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public ScheduleModule_ProvideScheduleCommentsPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IScheduleCommentsPresenter get() {
    // The providers are queried in argument order, schedule view data first, then discussion view
    // data, matching the module method's parameter order.
    IScheduleCommentsPresenter provided = module.provideScheduleCommentsPresenter(scheduleViewDataProvider.get(), discussionViewDataProvider.get());
    // A null from the module method fails fast with a NullPointerException instead of reaching the
    // caller.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that forwards its three arguments to the constructor.
   */
  public static Factory<IScheduleCommentsPresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCommentsPresenterFactory(module, scheduleViewDataProvider, discussionViewDataProvider);
  }
}
