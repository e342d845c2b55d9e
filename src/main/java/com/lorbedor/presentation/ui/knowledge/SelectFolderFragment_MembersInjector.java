/*
 * Dagger injector that fills a SelectFolderFragment's fields: it first runs the injector for
 * BaseFragmentV2, then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFolderFragment_MembersInjector implements MembersInjector<SelectFolderFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ISelectFolderFragmentPresenter> mPresenterProvider;

  public SelectFolderFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFolderFragment instance) {
    // A null instance is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether that yields a shared presenter depends on the
    // provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SelectFolderFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {  
      return new SelectFolderFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
