/*
 * Supplies Dagger with member injection for SelectRelevanceRowActivity. It holds an injector for
 * the BaseLoadMoreActivity part and a provider for the presenter, delegates to the first and
 * assigns the second's result to mPresenter, while create is a static factory that only calls the
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseLoadMoreActivity members first, then the presenter.
 */
public final class SelectRelevanceRowActivity_MembersInjector implements MembersInjector<SelectRelevanceRowActivity> {
  private final MembersInjector<BaseLoadMoreActivity<WorksheetRecordListEntityVM>> supertypeInjector;

  /**
   * Asked once per injectMembers call; whether each call yields a new presenter depends on how the
   * provider is bound.
   */
  private final Provider<ISelectRelevanceRowPresenter> mPresenterProvider;

  public SelectRelevanceRowActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<WorksheetRecordListEntityVM>> supertypeInjector,
      Provider<ISelectRelevanceRowPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectRelevanceRowActivity instance) {
    // A null instance fails fast with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectRelevanceRowActivity> create(MembersInjector<BaseLoadMoreActivity<WorksheetRecordListEntityVM>> supertypeInjector,
      Provider<ISelectRelevanceRowPresenter> mPresenterProvider) {
    return new SelectRelevanceRowActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
