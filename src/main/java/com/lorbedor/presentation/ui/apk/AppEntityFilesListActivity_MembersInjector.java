/*
 * Dagger member injector for the files list activity. It first runs the injector of the base
 * load-more activity, then fills the activity's presenter field from its provider.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEntityFilesListActivity_MembersInjector implements MembersInjector<AppEntityFilesListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector;
  private final Provider<IAppEntityFilesListPresenter> mPresenterProvider;

  public AppEntityFilesListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector, 
      Provider<IAppEntityFilesListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppEntityFilesListActivity instance) {
    // A null instance fails at once with a clear message, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go in first so that the base activity's fields are set before the
    // subclass presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call, so whether the presenter is shared or new depends on how
    // it is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppEntityFilesListActivity> create(
      MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector, 
      Provider<IAppEntityFilesListPresenter> mPresenterProvider) {  
      return new AppEntityFilesListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
