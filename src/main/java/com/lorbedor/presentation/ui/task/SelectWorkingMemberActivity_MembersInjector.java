/*
 * Fills SelectWorkingMemberActivity's injected presenter. injectMembers throws
 * NullPointerException for a null activity, lets the BaseActivityV2 injector set inherited fields
 * first, and then assigns mPresenter from the provider. create builds the same injector as the
 * constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkingMemberActivity_MembersInjector implements MembersInjector<SelectWorkingMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider;

  public SelectWorkingMemberActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkingMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is fetched from the provider on every injection, so the provider decides
    // whether two activities share one instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkingMemberActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider) {
    return new SelectWorkingMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
