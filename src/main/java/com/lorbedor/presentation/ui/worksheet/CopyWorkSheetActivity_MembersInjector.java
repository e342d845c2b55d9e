/*
 * Fills CopyWorkSheetActivity's injected fields: first everything BaseActivityV2 declares, through
 * the supertype injector, then mPresenter from its provider. create is a static factory taking the
 * same two collaborators.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link CopyWorkSheetActivity}.
 */
@SuppressWarnings("all")
public final class CopyWorkSheetActivity_MembersInjector implements MembersInjector<CopyWorkSheetActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICopyWorkSheetPresenter> mPresenterProvider;

  public CopyWorkSheetActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICopyWorkSheetPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CopyWorkSheetActivity instance) {
    // A null instance fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter, so the supertype's fields are already
    // set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get is called again on each injection, so whether activities share a presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CopyWorkSheetActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICopyWorkSheetPresenter> mPresenterProvider) {
    return new CopyWorkSheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
