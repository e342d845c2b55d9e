/*
 * Fills the activity's injected fields. injectMembers first lets the BaseActivityV2 injector fill
 * the inherited fields, then sets mPresenter from the provider. A null instance is rejected with a
 * NullPointerException before anything is injected, and create is a static shortcut for the
 * constructor.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAppGuideConfigActivity_MembersInjector implements MembersInjector<CustomAppGuideConfigActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICustomAppGuideConfigPresenter> mPresenterProvider;

  public CustomAppGuideConfigActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICustomAppGuideConfigPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CustomAppGuideConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the presenter, so base-class state is in place first. The
    // presenter comes from a fresh get() call, so whether instances share one depends on the
    // provider's binding.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CustomAppGuideConfigActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICustomAppGuideConfigPresenter> mPresenterProvider) {
    return new CustomAppGuideConfigActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
