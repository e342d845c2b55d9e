/*
 * Fills the injected fields of SelectPostAddressActivity. It first applies the BaseActivityV2
 * injections through the supertype injector, then sets mPresenter from its provider, so base-class
 * fields are ready before the presenter is assigned.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPostAddressActivity_MembersInjector implements MembersInjector<SelectPostAddressActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISelectPostAddressPresenter> mPresenterProvider;

  public SelectPostAddressActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostAddressPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectPostAddressActivity instance) {
    // Injecting into null fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection. Whether it returns a new or a shared presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectPostAddressActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostAddressPresenter> mPresenterProvider) {
      return new SelectPostAddressActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
