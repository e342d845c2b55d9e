/*
 * Builds a GroupDetailPresenter for Dagger. Each get() call takes a GroupViewData from the
 * provider, constructs a new presenter with it, and runs the members injector on that instance
 * before returning it, so callers always get a fresh presenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailPresenter_Factory<T extends IGroupDetailView> implements Factory<GroupDetailPresenter<T>> {
  private final MembersInjector<GroupDetailPresenter<T>> membersInjector;

  private final Provider<GroupViewData> groupViewDataProvider;

  public GroupDetailPresenter_Factory(
      MembersInjector<GroupDetailPresenter<T>> membersInjector,
      Provider<GroupViewData> groupViewDataProvider) {
    this.membersInjector = membersInjector;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public GroupDetailPresenter<T> get() {
    GroupDetailPresenter<T> instance =
        new GroupDetailPresenter<T>(groupViewDataProvider.get());
    // Runs after the constructor so injectable members are filled before the instance is handed
    // out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static <T extends IGroupDetailView> Factory<GroupDetailPresenter<T>> create(
      MembersInjector<GroupDetailPresenter<T>> membersInjector,
      Provider<GroupViewData> groupViewDataProvider) {
    return new GroupDetailPresenter_Factory<T>(membersInjector, groupViewDataProvider);
  }
}
