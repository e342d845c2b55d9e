/*
 * Builds KnowledgeSettingPresenter instances for Dagger. get() reads a KnowledgeViewData from its
 * provider, constructs the presenter with it, then runs the members injector on the new instance
 * before returning it. Every get() call yields a new presenter.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeSettingPresenter_Factory<T extends IKnowledgeSettingView> implements Factory<KnowledgeSettingPresenter<T>> {
  private final MembersInjector<KnowledgeSettingPresenter<T>> membersInjector;
  private final Provider<KnowledgeViewData> mKnowledgeViewDataProvider;

  public KnowledgeSettingPresenter_Factory(
      MembersInjector<KnowledgeSettingPresenter<T>> membersInjector,
      Provider<KnowledgeViewData> mKnowledgeViewDataProvider) {
    this.membersInjector = membersInjector;
    this.mKnowledgeViewDataProvider = mKnowledgeViewDataProvider;
  }

  @Override
  public KnowledgeSettingPresenter<T> get() {
    // The provider is read on each call, so its scope decides whether presenters share one
    // KnowledgeViewData.
    KnowledgeSettingPresenter<T> instance = new KnowledgeSettingPresenter<T>(mKnowledgeViewDataProvider.get());
    // Runs after the constructor, so injected members are unset while the constructor body
    // executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IKnowledgeSettingView> Factory<KnowledgeSettingPresenter<T>> create(
      MembersInjector<KnowledgeSettingPresenter<T>> membersInjector,
      Provider<KnowledgeViewData> mKnowledgeViewDataProvider) {
    // Static shorthand for the constructor, returning the instance typed as the Factory interface.
    return new KnowledgeSettingPresenter_Factory<T>(membersInjector, mKnowledgeViewDataProvider);
  }
}
