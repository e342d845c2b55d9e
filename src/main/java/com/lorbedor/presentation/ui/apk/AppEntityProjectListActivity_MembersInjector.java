/*
 * Dagger member injector for the project list activity. It runs the base load-more activity's
 * injector and then assigns the presenter from its provider.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEntityProjectListActivity_MembersInjector implements MembersInjector<AppEntityProjectListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector;
  private final Provider<IAppEntityProjectsListPresenter> mPresenterProvider;

  public AppEntityProjectListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector, 
      Provider<IAppEntityProjectsListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppEntityProjectListActivity instance) {
    // A null instance is rejected at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass presenter, so the base fields are ready
    // first.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call; whether that yields a shared or a new presenter depends
    // on its binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppEntityProjectListActivity> create(
      MembersInjector<BaseLoadMoreActivity<AppEntityDataVM>> supertypeInjector, 
      Provider<IAppEntityProjectsListPresenter> mPresenterProvider) {  
      return new AppEntityProjectListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
