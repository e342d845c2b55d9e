/*
 * Fills the activity's injected members for Dagger: first the base activity's members through the
 * supertype injector, then mPresenter from its provider. create builds an injector from those two
 * dependencies.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRowPrintExportModelActivity_MembersInjector implements MembersInjector<SelectRowPrintExportModelActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider;

  public SelectRowPrintExportModelActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectRowPrintExportModelActivity instance) {
    // A null instance fails at once with NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so mPresenter is the last field set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectRowPrintExportModelActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider) {
    return new SelectRowPrintExportModelActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
