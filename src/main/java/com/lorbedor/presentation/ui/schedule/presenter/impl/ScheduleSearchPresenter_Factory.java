/*
 * Builds ScheduleSearchPresenter instances for dependency injection. get() takes both view-data
 * objects from their providers, constructs the presenter with them, then runs the members injector
 * on it before returning it. Each get() call creates a new presenter. create() is the static entry
 * point that wraps the three dependencies.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSearchPresenter_Factory<T extends IScheduleSearchView> implements Factory<ScheduleSearchPresenter<T>> {
  /**
   * Fills the presenter's injectable fields after it has been constructed.
   */
  private final MembersInjector<ScheduleSearchPresenter<T>> membersInjector;
  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;
  private final Provider<ScheduleViewData> scheduleViewDataProvider;
  
  public ScheduleSearchPresenter_Factory(MembersInjector<ScheduleSearchPresenter<T>> membersInjector, Provider<ScheduleListViewData> scheduleListViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {  
    this.membersInjector = membersInjector;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public ScheduleSearchPresenter<T> get() {  
    ScheduleSearchPresenter<T> instance = new ScheduleSearchPresenter<T>(scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
    // Runs after the constructor, so field injection happens on a fully built instance that
    // already holds both view-data objects.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IScheduleSearchView> Factory<ScheduleSearchPresenter<T>> create(MembersInjector<ScheduleSearchPresenter<T>> membersInjector, Provider<ScheduleListViewData> scheduleListViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {  
    return new ScheduleSearchPresenter_Factory<T>(membersInjector, scheduleListViewDataProvider, scheduleViewDataProvider);
  }
}
