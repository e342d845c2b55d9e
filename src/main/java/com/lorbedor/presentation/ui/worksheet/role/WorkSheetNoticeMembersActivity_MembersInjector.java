/*
 * Dagger members injector for WorkSheetNoticeMembersActivity: it runs the BaseActivityV2 injector
 * first, then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetNoticeMembersActivity_MembersInjector implements MembersInjector<WorkSheetNoticeMembersActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider;

  public WorkSheetNoticeMembersActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetNoticeMembersActivity instance) {
    // A null target fails at once with an explicit message rather than inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so they are in place when
    // mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether the presenter is shared or new depends on the
    // provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetNoticeMembersActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider) {
    return new WorkSheetNoticeMembersActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
