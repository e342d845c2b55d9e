/*
 * Fills the injected fields of EditMemberPermissionFirstActivity. injectMembers rejects a null
 * instance, lets the BaseActivityV2 injector fill inherited members first, then sets mPresenter
 * from the provider. create builds the injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditMemberPermissionFirstActivity_MembersInjector implements MembersInjector<EditMemberPermissionFirstActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider;

  public EditMemberPermissionFirstActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditMemberPermissionFirstActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether instances share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditMemberPermissionFirstActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {  
      return new EditMemberPermissionFirstActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
