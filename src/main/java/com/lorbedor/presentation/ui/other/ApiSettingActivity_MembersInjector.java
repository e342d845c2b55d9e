/*
 * Fills the injectable fields of an ApiSettingActivity. The BaseActivityV2 injector handles the
 * inherited fields first, and then mPresenter is taken from its provider; create builds the same
 * injector as the constructor does.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiSettingActivity_MembersInjector implements MembersInjector<ApiSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IApiSettingPresenter> mPresenterProvider;

  public ApiSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApiSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ApiSettingActivity instance) {
    // A null instance is rejected before any injection runs, so no field is ever half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so inherited state is in place before the subclass
    // presenter field is assigned.
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again; whether that yields a fresh or shared
    // presenter depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ApiSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApiSettingPresenter> mPresenterProvider) {
    return new ApiSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
