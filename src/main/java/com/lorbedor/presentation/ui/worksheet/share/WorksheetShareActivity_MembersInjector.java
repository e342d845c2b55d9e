/*
 * Populates a WorksheetShareActivity's injected members for Dagger. The BaseActivityV2 members are
 * injected first through the supertype injector, then mPresenter is set from its provider.
 * create() is a factory that simply wraps the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorksheetShareActivity_MembersInjector implements MembersInjector<WorksheetShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IShareSettingPresenter> mPresenterProvider;

  public WorksheetShareActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetShareActivity instance) {
    // A null instance fails here with this message before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class members are injected before the presenter. A new provider get() happens on each
    // injection, so whether instances are shared depends on the provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetShareActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    return new WorksheetShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
