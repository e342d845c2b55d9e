/*
 * Dagger members injector for SaveLinkActivity. injectMembers first runs the injector for
 * BaseActivityV2 and then sets mPresenter from its provider, so base-class fields are filled
 * before the activity's own.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveLinkActivity_MembersInjector implements MembersInjector<SaveLinkActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISaveLinkPresenter> mPresenterProvider;

  public SaveLinkActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISaveLinkPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SaveLinkActivity instance) {
    // A null instance fails at once with a NullPointerException, before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether instances share a presenter depends on
    // its binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SaveLinkActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISaveLinkPresenter> mPresenterProvider) {
    return new SaveLinkActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
