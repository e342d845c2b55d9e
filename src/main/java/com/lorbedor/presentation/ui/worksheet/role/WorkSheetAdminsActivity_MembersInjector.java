/*
 * Fills a WorkSheetAdminsActivity's injected fields through dagger's MembersInjector:
 * injectMembers passes the instance to the BaseActivityV2 injector first, then sets mPresenter
 * from the provider.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivityV2 members first, then the presenter.
 */
public final class WorkSheetAdminsActivity_MembersInjector implements MembersInjector<WorkSheetAdminsActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetAdminsPresenter> mPresenterProvider;

  public WorkSheetAdminsActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetAdminsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetAdminsActivity instance) {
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

  public static MembersInjector<WorkSheetAdminsActivity> create(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetAdminsPresenter> mPresenterProvider) {
    return new WorkSheetAdminsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
