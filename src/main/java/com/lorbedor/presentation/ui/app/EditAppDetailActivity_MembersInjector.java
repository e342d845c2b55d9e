/*
 * Dagger members injector for EditAppDetailActivity. It runs the BaseActivityNoShadowV2 injector
 * on the instance first and then sets mPresenter from the provider; create builds one from the
 * same two dependencies.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAppDetailActivity_MembersInjector
    implements MembersInjector<EditAppDetailActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IEditAppDetailPresenter> mPresenterProvider;

  public EditAppDetailActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IEditAppDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditAppDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the presenter, so the base-class fields are already
    // set when this class's field is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; whether that yields a new or a shared presenter depends
    // on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditAppDetailActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IEditAppDetailPresenter> mPresenterProvider) {
    return new EditAppDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
