/*
 * Fills a WorkSheetMembersActivity's injected fields through dagger's MembersInjector:
 * injectMembers passes the instance to the BaseActivityV2 injector first, then sets mPresenter
 * from the provider.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivityV2 members first, then the presenter.
 */
public final class WorkSheetMembersActivity_MembersInjector implements MembersInjector<WorkSheetMembersActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetMembersPresenter> mPresenterProvider;

  public WorkSheetMembersActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetMembersPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetMembersActivity instance) {
    // A null activity fails at once with a NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so the base class fields are set before the presenter is.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injectMembers call; its binding decides whether the
    // presenter is new or shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetMembersActivity> create(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetMembersPresenter> mPresenterProvider) {
    return new WorkSheetMembersActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
