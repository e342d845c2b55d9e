/*
 * Fills the injectable fields of an AssociatedControlsActivity. injectMembers first hands the
 * instance to the injector for its BaseLoadMoreActivity<AssociatedControlsVM> supertype, then
 * stores a presenter taken from the provider in mPresenter; create only wraps both collaborators.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociatedControlsActivity_MembersInjector implements MembersInjector<AssociatedControlsActivity> {
  private final MembersInjector<BaseLoadMoreActivity<AssociatedControlsVM>> supertypeInjector;

  private final Provider<IAssociatedControlsPresenter> mPresenterProvider;

  public AssociatedControlsActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AssociatedControlsActivity instance) {
    // A null instance fails fast with NullPointerException before either the injector or the
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so base-class injection is complete before the subclass
    // presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AssociatedControlsActivity> create(
      MembersInjector<BaseLoadMoreActivity<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    return new AssociatedControlsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
