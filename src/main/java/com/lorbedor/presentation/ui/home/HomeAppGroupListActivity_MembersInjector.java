/*
 * Injects dependencies into a HomeAppGroupListActivity. Fields declared by BaseActivityV2 are
 * filled first through the supertype injector, then the activity's presenter field is set from its
 * provider. The static create method only wraps the two arguments in a new injector.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeAppGroupListActivity_MembersInjector implements MembersInjector<HomeAppGroupListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  /**
   * The provider is asked again on every injectMembers call.
   */
  private final Provider<IHomeAppGroupListPresenter> mPresenterProvider;

  public HomeAppGroupListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomeAppGroupListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeAppGroupListActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass fields are injected before the subclass field, following the class hierarchy from
    // the top down.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeAppGroupListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector, Provider<IHomeAppGroupListPresenter> mPresenterProvider) {
    return new HomeAppGroupListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
