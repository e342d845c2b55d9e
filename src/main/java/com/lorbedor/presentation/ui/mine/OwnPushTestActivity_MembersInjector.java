/*
 * Fills an OwnPushTestActivity's injectable state in two steps. The fields declared on
 * BaseActivityV2 go through the supertype injector, then the activity's own mPresenter comes from
 * a provider. The static create method builds the injector from those two parts.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnPushTestActivity_MembersInjector implements MembersInjector<OwnPushTestActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IOwnPushTestPresenter> mPresenterProvider;

  public OwnPushTestActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOwnPushTestPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OwnPushTestActivity instance) {
    // A null instance fails here, before the base injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether two activities share a presenter
    // depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OwnPushTestActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOwnPushTestPresenter> mPresenterProvider) {
    return new OwnPushTestActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
