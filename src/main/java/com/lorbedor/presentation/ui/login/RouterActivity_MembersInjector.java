/*
 * Injects the router presenter into a RouterActivity. It first runs the injector for the
 * BaseActivityV2 supertype and then sets mRouterPresenter from the provider. create is a static
 * factory taking the same two dependencies.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IRouterPresenter> mRouterPresenterProvider;

  public RouterActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IRouterPresenter> mRouterPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mRouterPresenterProvider = mRouterPresenterProvider;
  }

  @Override
  public void injectMembers(RouterActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so they are ready before mRouterPresenter is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call. Whether the same presenter comes back each time depends
    // on its binding.
    instance.mRouterPresenter = mRouterPresenterProvider.get();
  }

  public static MembersInjector<RouterActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IRouterPresenter> mRouterPresenterProvider) {
    return new RouterActivity_MembersInjector(supertypeInjector, mRouterPresenterProvider);
  }
}
