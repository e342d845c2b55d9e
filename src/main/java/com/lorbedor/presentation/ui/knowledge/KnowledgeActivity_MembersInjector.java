/*
 * Fills a KnowledgeActivity's injected members in two steps: first the BaseModuleActivity injector
 * handles the inherited fields, then mPresenter is set from the presenter provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeActivity_MembersInjector implements MembersInjector<KnowledgeActivity> {
  private final MembersInjector<BaseModuleActivity> supertypeInjector;

  private final Provider<IKnowledgePresenter> mPresenterProvider;

  public KnowledgeActivity_MembersInjector(MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IKnowledgePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KnowledgeActivity instance) {
    // A null activity is rejected with a NullPointerException before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are injected before the subclass field, so the inherited fields are
    // already set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that wraps the two collaborators.
   */
  public static MembersInjector<KnowledgeActivity> create(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IKnowledgePresenter> mPresenterProvider) {
    return new KnowledgeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
