/*
 * Dagger member injector for DialogActivity: it runs the BaseActivityV2 injector and then sets
 * mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IDialogActivityPresenter> mPresenterProvider;

  public DialogActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDialogActivityPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DialogActivity instance) {
    // A null target is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, then this activity's presenter field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DialogActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDialogActivityPresenter> mPresenterProvider) {
    return new DialogActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
