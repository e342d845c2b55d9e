/*
 * Builds KcActivityPresenter instances for Dagger. get() takes a KnowledgeViewData and a
 * CompanyViewData from their providers, passes them to the constructor, then lets the members
 * injector fill any injected members of the new instance. Each get() call creates a new presenter,
 * and create is a static shorthand for the constructor.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class KcActivityPresenter_Factory<T extends IKcHomeView> implements Factory<KcActivityPresenter<T>> {
  private final MembersInjector<KcActivityPresenter<T>> membersInjector;
  private final Provider<KnowledgeViewData> mKnowledgeViewDataProvider;
  private final Provider<CompanyViewData> mCompanyViewDataProvider;

  public KcActivityPresenter_Factory(
      MembersInjector<KcActivityPresenter<T>> membersInjector,
      Provider<KnowledgeViewData> mKnowledgeViewDataProvider,
      Provider<CompanyViewData> mCompanyViewDataProvider) {
    
    this.membersInjector = membersInjector;
    
    this.mKnowledgeViewDataProvider = mKnowledgeViewDataProvider;
    
    this.mCompanyViewDataProvider = mCompanyViewDataProvider;
  }

  @Override
  public KcActivityPresenter<T> get() {
    // Both providers are asked on each call, so their scope decides whether presenters share the
    // same data objects.
    KcActivityPresenter<T> instance = new KcActivityPresenter<T>(mKnowledgeViewDataProvider.get(), mCompanyViewDataProvider.get());
    // Member injection runs only after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IKcHomeView> Factory<KcActivityPresenter<T>> create(
      MembersInjector<KcActivityPresenter<T>> membersInjector,
      Provider<KnowledgeViewData> mKnowledgeViewDataProvider,
      Provider<CompanyViewData> mCompanyViewDataProvider) {
    return new KcActivityPresenter_Factory<T>(membersInjector, mKnowledgeViewDataProvider, mCompanyViewDataProvider);
  }
}
