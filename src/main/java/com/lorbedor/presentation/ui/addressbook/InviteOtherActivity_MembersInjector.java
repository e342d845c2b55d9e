/*
 * Dagger members injector for InviteOtherActivity. It first runs the injector for BaseActivityV2
 * on the instance, then assigns mPresenter from its provider. A null instance is rejected before
 * any field is touched.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class InviteOtherActivity_MembersInjector implements MembersInjector<InviteOtherActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IInviteOtherPresenter> mPresenterProvider;

  public InviteOtherActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IInviteOtherPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteOtherActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The supertype injector runs first, so base-class fields are populated before the presenter
    // is assigned.
    supertypeInjector.injectMembers(instance);
    // mPresenter gets whatever the provider returns at injection time; whether that is shared or
    // fresh is decided by the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteOtherActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IInviteOtherPresenter> mPresenterProvider) {
      return new InviteOtherActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
