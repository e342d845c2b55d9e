/*
 * Fills the injected fields of AppApplyRoleManagerActivity. injectMembers runs the BaseActivityV2
 * injector first, then stores a presenter taken from mPresenterProvider into the activity's
 * mPresenter. The activity later hands that presenter back from bindPresenter and calls
 * updateApplyStatus on it. create() is the static factory that pairs the supertype injector with
 * the provider.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppApplyRoleManagerActivity_MembersInjector implements MembersInjector<AppApplyRoleManagerActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IAppApplyRoleManagerPresenter> mPresenterProvider;

  public AppApplyRoleManagerActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAppApplyRoleManagerPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppApplyRoleManagerActivity instance) {
    // A null activity raises NullPointerException before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the presenter field is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppApplyRoleManagerActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAppApplyRoleManagerPresenter> mPresenterProvider) {
    return new AppApplyRoleManagerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
