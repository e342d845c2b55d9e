/*
 * Dagger members injector for SelectWorkSheetOptionFragment: it first runs the BaseFragmentV2
 * injector on the instance, then sets mPresenter from the presenter Provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SelectWorkSheetOptionFragment_MembersInjector implements MembersInjector<SelectWorkSheetOptionFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectWorkSheetOptionPresenter> mPresenterProvider;

  public SelectWorkSheetOptionFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectWorkSheetOptionPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkSheetOptionFragment instance) {  
    // Rejects null before any injection, so a null instance fails at once with this message
    // instead of partway through.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection; whether instances are shared depends on the
    // Provider passed to create.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkSheetOptionFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectWorkSheetOptionPresenter> mPresenterProvider) {  
      return new SelectWorkSheetOptionFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
