/*
 * Fills NodeListActivity's injected members for Dagger. injectMembers first delegates to the
 * BaseActivityV2 injector for the inherited fields, then sets mPresenter from its provider. A null
 * instance throws NullPointerException before anything is touched. Each call asks the provider
 * again, so whether the presenter is shared depends on the provider's binding.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NodeListActivity_MembersInjector implements MembersInjector<NodeListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<INodeListPresenter> mPresenterProvider;

  public NodeListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NodeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NodeListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeListPresenter> mPresenterProvider) {
    return new NodeListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
