/*
 * Fills a NewProjectFilterFragment's injected fields. The BaseFragmentV2 members are injected
 * first, then mPresenter is taken from its provider on each injectMembers call.
 */
package com.lorbedor.presentation.ui.task.widget;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProjectFilterFragment_MembersInjector implements MembersInjector<NewProjectFilterFragment>{
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectFilterPresenter> mPresenterProvider;

  public NewProjectFilterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectFilterPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewProjectFilterFragment instance) {  
    // A null instance fails fast before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory taking the same two dependencies as the constructor.
   */
  public static MembersInjector<NewProjectFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectFilterPresenter> mPresenterProvider) {  
      return new NewProjectFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
