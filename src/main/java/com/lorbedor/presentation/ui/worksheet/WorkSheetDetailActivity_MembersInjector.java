/*
 * Fills the injected fields of a WorkSheetDetailActivity, first the members declared for
 * BaseActivityV2 through the supertype injector and then mPresenter from its provider. Instances
 * come from create or the constructor, which take both dependencies; injectMembers rejects a null
 * activity with a NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetDetailActivity_MembersInjector implements MembersInjector<WorkSheetDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetDetailPresenter> mPresenterProvider;

  public WorkSheetDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, so fields inherited from BaseActivityV2 are set
    // before the subclass's presenter.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether each call gives a new presenter or a shared one
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDetailPresenter> mPresenterProvider) {
    return new WorkSheetDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
