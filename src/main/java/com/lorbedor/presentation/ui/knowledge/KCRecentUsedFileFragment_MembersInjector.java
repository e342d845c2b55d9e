/*
 * Dagger members injector for KCRecentUsedFileFragment. It first runs the injector for the
 * BaseFragmentV2 fields, then fills the fragment's mPresenter from the presenter provider. The
 * static create() only wraps the two dependencies in a new injector.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KCRecentUsedFileFragment_MembersInjector implements MembersInjector<KCRecentUsedFileFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public KCRecentUsedFileFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KCRecentUsedFileFragment instance) {
    // A null fragment fails at once with a NullPointerException, before either injector touches
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, so they are already set by the time the presenter
    // is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<KCRecentUsedFileFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new KCRecentUsedFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
