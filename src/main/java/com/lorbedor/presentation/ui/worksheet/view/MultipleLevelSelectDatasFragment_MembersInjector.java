/*
 * Injects MultipleLevelSelectDatasFragment by running the BaseFragmentV2 injector on the instance
 * and then setting mPresenter from the provider. The fragment reaches this through the component's
 * inject call in initInjector, which runs after Bundler.inject. create is the static factory the
 * component uses.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleLevelSelectDatasFragment_MembersInjector
    implements MembersInjector<MultipleLevelSelectDatasFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider;

  public MultipleLevelSelectDatasFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MultipleLevelSelectDatasFragment instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Every injection calls get() again, so the presenter instance depends on how the provider is
    // bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MultipleLevelSelectDatasFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {
    return new MultipleLevelSelectDatasFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
