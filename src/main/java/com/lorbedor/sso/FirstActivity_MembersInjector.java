/*
 * Injects FirstActivity's dependencies for Dagger. injectMembers rejects a null activity and runs
 * the BaseActivityV2 injector first. It then assigns mISSOAccountPresenter from its provider. The
 * static create method builds the injector from those two collaborators.
 */
package com.lorbedor.sso;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstActivity_MembersInjector implements MembersInjector<FirstActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider;

  public FirstActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mISSOAccountPresenterProvider = mISSOAccountPresenterProvider;
  }

  @Override
  public void injectMembers(FirstActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter field, so inherited fields are ready
    // first.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection. Whether activities share one presenter depends on
    // how its binding is scoped.
    instance.mISSOAccountPresenter = mISSOAccountPresenterProvider.get();
  }

  public static MembersInjector<FirstActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
    return new FirstActivity_MembersInjector(
        supertypeInjector, mISSOAccountPresenterProvider);
  }
}
