/*
 * Fills the injectable fields of a WidgetSelectAppFragment for Dagger. The base-class injector
 * runs first, then a presenter taken from the provider is assigned to mPresenter. The static
 * create method takes the same two collaborators as the constructor.
 */
package com.lorbedor.widget.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetSelectAppFragment_MembersInjector implements MembersInjector<WidgetSelectAppFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IWidgetSelectAppPresenter> mPresenterProvider;

  public WidgetSelectAppFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWidgetSelectAppPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WidgetSelectAppFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs before the subclass field, so BaseFragmentV2 members are set first;
    // a null instance is rejected above before either step runs.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WidgetSelectAppFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWidgetSelectAppPresenter> mPresenterProvider) {
    return new WidgetSelectAppFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
