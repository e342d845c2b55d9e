/*
 * Dagger members injector that fills WebViewActivity's presenter field. injectMembers rejects a
 * null instance, then delegates to the BaseActivityV2 injector so inherited members are set first.
 * Only after that does it ask the provider for an IWebViewPresenter. create() is a static factory
 * taking the same two collaborators.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWebViewPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWebViewPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether activities share a presenter depends on how
    // the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WebViewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWebViewPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
