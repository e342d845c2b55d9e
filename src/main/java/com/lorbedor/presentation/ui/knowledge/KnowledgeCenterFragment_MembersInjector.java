/*
 * Fills a KnowledgeCenterFragment's injected members: the BaseFragmentV2 injector sets the
 * inherited fields, and then mPresenter is taken from the presenter provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeCenterFragment_MembersInjector implements MembersInjector<KnowledgeCenterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IKcActivityPresenter> mPresenterProvider;

  public KnowledgeCenterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKcActivityPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KnowledgeCenterFragment instance) {
    // A null fragment is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, then the subclass's presenter field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that pairs the base injector with the presenter provider.
   */
  public static MembersInjector<KnowledgeCenterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKcActivityPresenter> mPresenterProvider) {
    return new KnowledgeCenterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
