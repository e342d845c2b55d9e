/*
 * Fills a MessageWorksheetActivity's injected members for Dagger. The base activity's members are
 * filled first, and then mPresenter is set from its provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWorksheetActivity_MembersInjector implements MembersInjector<MessageWorksheetActivity> {
  private final MembersInjector<MessageBaseActivity<MessageWorksheet>> supertypeInjector;
  private final Provider<MessageWorksheetPresenter> mPresenterProvider;

  public MessageWorksheetActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageWorksheet>> supertypeInjector,
      Provider<MessageWorksheetPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageWorksheetActivity instance) {
    // Fails at once with a clear message rather than inside a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled first so that the base activity is set up before this
    // subclass's presenter.
    supertypeInjector.injectMembers(instance);
    // A new get() call on each injection; whether it returns a shared presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageWorksheetActivity> create(
      MembersInjector<MessageBaseActivity<MessageWorksheet>> supertypeInjector,
      Provider<MessageWorksheetPresenter> mPresenterProvider) {
    return new MessageWorksheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
