/*
 * Fills SearchActivity's injected fields through Dagger's MembersInjector: the BaseActivityV2
 * injector runs first for inherited fields, then mPresenter is taken from its Provider. create()
 * is the factory that wires both dependencies in.
 */
package com.lorbedor.presentation.ui.search;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null instance fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Supertype first, so base-class fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Whether get() returns a new or a shared presenter depends on how the Provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISearchPresenter> mPresenterProvider) {
      return new SearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
