/*
 * Fills the injected fields of WorkSheetRelevanceRowSearchActivity through Dagger's
 * MembersInjector interface. injectMembers first hands the instance to the BaseActivityV2
 * injector, then takes a presenter from the provider and stores it in mPresenter. create() is a
 * static factory that takes the same two arguments as the constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRelevanceRowSearchActivity_MembersInjector implements MembersInjector<WorkSheetRelevanceRowSearchActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider;

  public WorkSheetRelevanceRowSearchActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRelevanceRowSearchActivity instance) {  
    if (instance == null) {
      // Fails at once with a clear message rather than passing null to the supertype injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the presenter is assigned, so both levels are filled
    // by the time injectMembers returns.
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injection, so whether two activities share a presenter
    // depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRelevanceRowSearchActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider) {  
      return new WorkSheetRelevanceRowSearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
