/*
 * Injects a DownloadedFragment for Dagger by running the injector for its BaseFragmentV2 fields
 * first and then setting mPresenter from the provider, asking the provider once per injection. A
 * null fragment is rejected with NullPointerException before anything is set.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadedFragment_MembersInjector implements MembersInjector<DownloadedFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ILoadedPresenter> mPresenterProvider;

  public DownloadedFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ILoadedPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DownloadedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that builds this injector from the base-class injector and the presenter
   * provider.
   */
  public static MembersInjector<DownloadedFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ILoadedPresenter> mPresenterProvider) {
    return new DownloadedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
