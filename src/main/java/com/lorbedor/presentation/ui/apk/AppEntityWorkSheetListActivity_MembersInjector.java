/*
 * Dagger members injector for the work-sheet list activity. On each call it first lets the
 * injector of the load-more base type fill the inherited fields, then sets mPresenter from its
 * provider. create is a static factory that builds it from the same two dependencies.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEntityWorkSheetListActivity_MembersInjector implements MembersInjector<AppEntityWorkSheetListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector;
  private final Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider;

  public AppEntityWorkSheetListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector,
      Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppEntityWorkSheetListActivity instance) {
    if (instance == null) {
      // A null activity is rejected before either injector is touched, so no field is half-set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the base-type fields are set. The provider is asked on every injection, and its
    // scope decides whether the instance is shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppEntityWorkSheetListActivity> create(
      MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector,
      Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider) {
    return new AppEntityWorkSheetListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
