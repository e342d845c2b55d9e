/*
 * Injects AmbassadorActivity's presenter field. injectMembers rejects a null instance, lets the
 * base-class injector fill BaseActivityV2's members first, and then assigns mPresenter from the
 * provider.
 */
package com.lorbedor.presentation.ui.share;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AmbassadorActivity_MembersInjector implements MembersInjector<AmbassadorActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IAmbassadorPresenter> mPresenterProvider;

  public AmbassadorActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAmbassadorPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AmbassadorActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory taking the same two arguments as the constructor.
   */
  public static MembersInjector<AmbassadorActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAmbassadorPresenter> mPresenterProvider) {
    return new AmbassadorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
