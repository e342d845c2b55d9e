/*
 * Fills SendWifiActivity's injected members in two steps: first the members declared by
 * BaseActivityV2 through the supertype injector, then mPersenter from its provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendWifiActivity_MembersInjector implements MembersInjector<SendWifiActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISendWifiPresenter> mPersenterProvider;

  public SendWifiActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendWifiPresenter> mPersenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPersenterProvider = mPersenterProvider;
  }

  @Override
  public void injectMembers(SendWifiActivity instance) {
    // A null instance fails at once instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPersenter = mPersenterProvider.get();
  }

  /**
   * Wraps the two injectors in a new instance; no other setup.
   */
  public static MembersInjector<SendWifiActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendWifiPresenter> mPersenterProvider) {
    return new SendWifiActivity_MembersInjector(supertypeInjector, mPersenterProvider);
  }
}
