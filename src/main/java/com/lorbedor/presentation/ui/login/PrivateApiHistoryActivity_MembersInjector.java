/*
 * Dagger member injector for PrivateApiHistoryActivity. injectMembers first runs the
 * BaseActivityV2 injector so the inherited fields are filled, then sets mPresenter from its
 * provider's get(). A null instance is rejected with NullPointerException before any injection
 * happens.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateApiHistoryActivity_MembersInjector implements MembersInjector<PrivateApiHistoryActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IPrivateApiHistoryPresenter> mPresenterProvider;

  public PrivateApiHistoryActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivateApiHistoryPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PrivateApiHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is written directly here, which is why it is package-visible in the activity.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PrivateApiHistoryActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivateApiHistoryPresenter> mPresenterProvider) {
    return new PrivateApiHistoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
