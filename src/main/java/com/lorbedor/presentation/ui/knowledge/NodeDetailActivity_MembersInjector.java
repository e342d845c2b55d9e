/*
 * Fills the activity's injected members: first everything the base activity declares, then the
 * presenter field, taken fresh from its provider on each call.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NodeDetailActivity_MembersInjector implements MembersInjector<NodeDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<INodeDetailPresenter> mPresenterProvider;

  public NodeDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NodeDetailActivity instance) {
    // Fails fast with a clear message instead of failing inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members go first, so they are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that returns a shared or a new presenter
    // depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NodeDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeDetailPresenter> mPresenterProvider) {
    return new NodeDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
