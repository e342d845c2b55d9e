/*
 * Dagger members injector for ScheduleUnconfirmedFragment: it first runs the injector for the
 * BaseLoadMoreFragment supertype, then sets the presenter field from its Provider. The static
 * create method builds one from both dependencies.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleUnconfirmedFragment_MembersInjector implements MembersInjector<ScheduleUnconfirmedFragment> {
  private final MembersInjector<BaseLoadMoreFragment<ScheduleDetailVM>> supertypeInjector;
  private final Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider;

  public ScheduleUnconfirmedFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ScheduleDetailVM>> supertypeInjector, 
      Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mScheduleUnconfirmedPresenterProvider = mScheduleUnconfirmedPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleUnconfirmedFragment instance) {
    // Fails fast with a message instead of failing later on a null access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // A fresh get per injection; whether the same presenter instance comes back depends on the
    // provider's scope.
    instance.mScheduleUnconfirmedPresenter = mScheduleUnconfirmedPresenterProvider.get();
  }

  public static MembersInjector<ScheduleUnconfirmedFragment> create(MembersInjector<BaseLoadMoreFragment<ScheduleDetailVM>> supertypeInjector, Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider) {  
      return new ScheduleUnconfirmedFragment_MembersInjector(supertypeInjector, mScheduleUnconfirmedPresenterProvider);
  }
}
