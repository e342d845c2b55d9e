/*
 * Injects a WorkSheetRecordDetailTabFragment in two steps. First the BaseFragmentV2 injector fills
 * the inherited members, then mPresenter is set from the IWorkSheetRecordTabPresenter provider.
 * The static create factory only stores the two collaborators.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetRecordDetailTabFragment_MembersInjector implements MembersInjector<WorkSheetRecordDetailTabFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IWorkSheetRecordTabPresenter> mPresenterProvider;

  public WorkSheetRecordDetailTabFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordTabPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailTabFragment instance) {
    // A null fragment is rejected before any injection starts, so nothing is half-filled.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // get is called once per injection, so the provider's scope decides whether presenters are
    // shared between fragments.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordDetailTabFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordTabPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailTabFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
