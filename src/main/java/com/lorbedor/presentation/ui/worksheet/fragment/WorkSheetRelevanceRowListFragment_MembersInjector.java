/*
 * Fills the injectable fields of a WorkSheetRelevanceRowListFragment. injectMembers first runs the
 * injector for its LazyBaseFragment superclass, then sets the fragment's mPresenter from a
 * provider of IWorkSheetRowListFragmentPresenter. One injector, made by create or the constructor,
 * can serve any number of fragments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRelevanceRowListFragment_MembersInjector implements MembersInjector<WorkSheetRelevanceRowListFragment> {
  private final MembersInjector<LazyBaseFragment> supertypeInjector;

  private final Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider;

  public WorkSheetRelevanceRowListFragment_MembersInjector(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRelevanceRowListFragment instance) {
    // Null is rejected before the superclass injector is called, so a failed call touches no
    // fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on each call; whether it is shared across
    // fragments depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRelevanceRowListFragment> create(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider) {
    return new WorkSheetRelevanceRowListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
