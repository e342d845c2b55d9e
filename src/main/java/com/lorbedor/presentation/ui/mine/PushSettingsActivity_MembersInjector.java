/*
 * Injects dependencies into PushSettingsActivity: base-class members go through the supertype
 * injector first, then mPresenter gets a value from its Provider. create is a static factory over
 * the constructor.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingsActivity_MembersInjector implements MembersInjector<PushSettingsActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPushSettingsPresenter> mPresenterProvider;

  public PushSettingsActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPushSettingsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PushSettingsActivity instance) {
    // Checked before anything else so that no injector runs on a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on each injection, so whether activities share one presenter depends
    // on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PushSettingsActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPushSettingsPresenter> mPresenterProvider) {
    return new PushSettingsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
