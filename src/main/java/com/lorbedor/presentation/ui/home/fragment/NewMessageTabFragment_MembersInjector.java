/*
 * Fills a NewMessageTabFragment's injectable fields for Dagger: the BaseFragmentV2 injector runs
 * first, then mPresenter is taken from the presenter provider. create() builds the injector from
 * those same two collaborators, and each injectMembers call asks the provider again.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageTabFragment_MembersInjector implements MembersInjector<NewMessageTabFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<INewMessageTabPresenter> mPresenterProvider;

  public NewMessageTabFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewMessageTabPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewMessageTabFragment instance) {
    // A null fragment fails at once, before either injector step runs, so no partly injected
    // instance can come out of this method.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first so BaseFragmentV2's own fields are set before the subclass field
    // is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewMessageTabFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewMessageTabPresenter> mPresenterProvider) {
    return new NewMessageTabFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
