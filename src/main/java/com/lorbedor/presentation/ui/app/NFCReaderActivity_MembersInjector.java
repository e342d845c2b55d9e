/*
 * Dagger members injector that fills NFCReaderActivity: it rejects a null target, runs the
 * BaseActivityV2 injector first so inherited fields are set, then assigns mPresenter from its
 * provider.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NFCReaderActivity_MembersInjector implements MembersInjector<NFCReaderActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IQRScannerPresenter> mPresenterProvider;

  public NFCReaderActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IQRScannerPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NFCReaderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried again on every injectMembers call; whether that returns a shared
    // instance depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NFCReaderActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IQRScannerPresenter> mPresenterProvider) {
    return new NFCReaderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
