/*
 * Dagger factory that builds a WelcomePresenter by passing CurUserViewData from its provider to
 * the constructor and then running the members injector on the new object.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory<T extends IWelcomeView> implements Factory<WelcomePresenter<T>> {
  private final MembersInjector<WelcomePresenter<T>> membersInjector;
  private final Provider<CurUserViewData> userViewDataProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter<T>> membersInjector,
      Provider<CurUserViewData> userViewDataProvider) {
    this.membersInjector = membersInjector;
    this.userViewDataProvider = userViewDataProvider;
  }

  /**
   * Each call makes a new presenter and draws a fresh value from the provider. Members are
   * injected after construction, so they are not yet set while the constructor runs.
   */
  @Override
  public WelcomePresenter<T> get() {
    WelcomePresenter<T> instance = new WelcomePresenter<T>(userViewDataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a factory without creating a presenter.
   */
  public static <T extends IWelcomeView> Factory<WelcomePresenter<T>> create(
      MembersInjector<WelcomePresenter<T>> membersInjector,
      Provider<CurUserViewData> userViewDataProvider) {
    return new WelcomePresenter_Factory<T>(membersInjector, userViewDataProvider);
  }
}
