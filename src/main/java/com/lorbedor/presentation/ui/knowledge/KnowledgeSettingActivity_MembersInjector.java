/*
 * Supplies the activity's injected members. It first runs the base-class injector and then assigns
 * mPresenter from its provider. create is the factory that returns a new injector for the given
 * pair.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeSettingActivity_MembersInjector implements MembersInjector<KnowledgeSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IKnowledgeSettingPresenter> mPresenterProvider;

  public KnowledgeSettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KnowledgeSettingActivity instance) {
    // Fails fast on a null instance before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, so they are already set when this class's field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // A value is requested from the provider on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<KnowledgeSettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    return new KnowledgeSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
