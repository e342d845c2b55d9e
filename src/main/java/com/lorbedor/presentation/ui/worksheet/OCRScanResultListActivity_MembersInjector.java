/*
 * Fills an OCRScanResultListActivity's injected fields. It first runs the base-activity injector
 * for inherited fields, then sets mPresenter from the provider. A null instance is rejected before
 * any field is touched.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OCRScanResultListActivity_MembersInjector implements MembersInjector<OCRScanResultListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IOCRScanResultListPresenter> mPresenterProvider;

  public OCRScanResultListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOCRScanResultListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OCRScanResultListActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The supertype injector runs first, so BaseActivityV2's fields are set before the subclass's
    // own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OCRScanResultListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOCRScanResultListPresenter> mPresenterProvider) {
    return new OCRScanResultListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
