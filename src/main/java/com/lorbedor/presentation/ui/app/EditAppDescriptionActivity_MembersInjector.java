/*
 * Fills EditAppDescriptionActivity's injected fields. The BaseActivityV2 injector runs first for
 * the inherited fields, then mPresenter is taken from the provider. A null instance throws
 * NullPointerException before anything is injected, and create is a static shortcut for the
 * constructor.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAppDescriptionActivity_MembersInjector implements MembersInjector<EditAppDescriptionActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IEditAppDescriptionPresenter> mPresenterProvider;

  public EditAppDescriptionActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditAppDescriptionPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditAppDescriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call takes a new get() result, so whether activities share a presenter depends on the
    // provider's binding, not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditAppDescriptionActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditAppDescriptionPresenter> mPresenterProvider) {
    return new EditAppDescriptionActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
