/*
 * Fills the injected fields of EditSheetFieldActivity for Dagger. The BaseActivityV2 injector runs
 * first for the inherited members, and then mPresenter is taken from its Provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EditSheetFieldActivity_MembersInjector implements MembersInjector<EditSheetFieldActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IEditFiledPresenter> mPresenterProvider;

  public EditSheetFieldActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IEditFiledPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditSheetFieldActivity instance) {
    // A null instance fails here with this message before either injector touches it.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injectMembers, so whether each activity gets its own
    // presenter depends on how the Provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditSheetFieldActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IEditFiledPresenter> mPresenterProvider) {
    return new EditSheetFieldActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
