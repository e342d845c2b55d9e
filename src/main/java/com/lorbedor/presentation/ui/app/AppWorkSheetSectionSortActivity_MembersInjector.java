/*
 * Fills the injected fields of an AppWorkSheetSectionSortActivity for Dagger. It first runs the
 * injector for BaseActivityNoShadowV2 so the inherited fields are set, then assigns mPresenter
 * from its provider. create() is the factory that wires in both dependencies.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppWorkSheetSectionSortActivity_MembersInjector implements MembersInjector<AppWorkSheetSectionSortActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider;

  public AppWorkSheetSectionSortActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppWorkSheetSectionSortActivity instance) {
    // Rejects null with a NullPointerException before touching any dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether instances are shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppWorkSheetSectionSortActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider) {
    return new AppWorkSheetSectionSortActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
