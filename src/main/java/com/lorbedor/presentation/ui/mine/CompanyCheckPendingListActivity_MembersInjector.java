/*
 * Dagger member injector for CompanyCheckPendingListActivity. After rejecting a null instance, it
 * runs the injector for the BaseLoadMoreActivity<GetApprovalUserVM> fields, then assigns
 * mPresenter from its provider. create is a static factory that passes both dependencies to the
 * constructor.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyCheckPendingListActivity_MembersInjector implements MembersInjector<CompanyCheckPendingListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<GetApprovalUserVM>> supertypeInjector;
  private final Provider<ICompanyCheckPendingListPresenter> mPresenterProvider;

  public CompanyCheckPendingListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<GetApprovalUserVM>> supertypeInjector,
      Provider<ICompanyCheckPendingListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyCheckPendingListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the base load-more members are already in place when
    // mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CompanyCheckPendingListActivity> create(
      MembersInjector<BaseLoadMoreActivity<GetApprovalUserVM>> supertypeInjector,
      Provider<ICompanyCheckPendingListPresenter> mPresenterProvider) {
    return new CompanyCheckPendingListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
