/*
 * Dagger members injector for GroupDetailActivity. It throws on a null activity, runs the
 * BaseActivityV2 injector for the inherited members, and then sets mGroupDetailPresenter from the
 * provider; the static create method builds it from those two dependencies.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailActivity_MembersInjector implements MembersInjector<GroupDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider;

  public GroupDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGroupDetailPresenterProvider = mGroupDetailPresenterProvider;
  }

  @Override
  public void injectMembers(GroupDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, following the class hierarchy
    // from the top down.
    supertypeInjector.injectMembers(instance);
    instance.mGroupDetailPresenter = mGroupDetailPresenterProvider.get();
  }

  public static MembersInjector<GroupDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider) {
    return new GroupDetailActivity_MembersInjector(supertypeInjector, mGroupDetailPresenterProvider);
  }
}
