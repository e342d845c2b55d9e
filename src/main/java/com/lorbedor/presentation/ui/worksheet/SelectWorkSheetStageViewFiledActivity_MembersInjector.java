/*
 * Fills SelectWorkSheetStageViewFiledActivity's injected fields for Dagger from two collaborators
 * handed to create() or the constructor. injectMembers runs the superclass injector over the same
 * instance before it sets the presenter, so the BaseActivityV2 fields are ready first. Because
 * mPresenter is assigned directly, it cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivityV2 members first, then the presenter.
 */
public final class SelectWorkSheetStageViewFiledActivity_MembersInjector implements MembersInjector<SelectWorkSheetStageViewFiledActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider;

  public SelectWorkSheetStageViewFiledActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkSheetStageViewFiledActivity instance) {
    // A null target fails at once, before either injector has touched anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether that yields a new presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkSheetStageViewFiledActivity> create(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider) {
    return new SelectWorkSheetStageViewFiledActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
