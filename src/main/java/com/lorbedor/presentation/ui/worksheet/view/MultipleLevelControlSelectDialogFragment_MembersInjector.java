/*
 * Fills the presenter field of MultipleLevelControlSelectDialogFragment from the dependency graph.
 * It first hands the instance to the injector for its base bottom-sheet class and then sets
 * mPresenter from the provider, so base-class fields are filled before the subclass field. create
 * is the static factory the component uses to obtain this injector.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleLevelControlSelectDialogFragment_MembersInjector
    implements MembersInjector<MultipleLevelControlSelectDialogFragment> {
  private final MembersInjector<BaseToolbarDownBottomSheetDialogFragment> supertypeInjector;

  private final Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider;

  public MultipleLevelControlSelectDialogFragment_MembersInjector(
      MembersInjector<BaseToolbarDownBottomSheetDialogFragment> supertypeInjector,
      Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MultipleLevelControlSelectDialogFragment instance) {
    // A null instance fails at once with an explicit message instead of failing later on a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Every injection calls get() again, so whether the dialog receives a shared or a new
    // presenter depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MultipleLevelControlSelectDialogFragment> create(
      MembersInjector<BaseToolbarDownBottomSheetDialogFragment> supertypeInjector,
      Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider) {
    return new MultipleLevelControlSelectDialogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
