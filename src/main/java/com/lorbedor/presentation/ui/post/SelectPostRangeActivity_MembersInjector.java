/*
 * Fills the activity's injected fields: injectMembers runs the base class injector first, then
 * assigns the presenter from its provider, calling the provider again on each injection.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SelectPostRangeActivity_MembersInjector implements MembersInjector<SelectPostRangeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider;

  public SelectPostRangeActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSelectPostRangePresenterProvider = mSelectPostRangePresenterProvider;
  }

  @Override
  public void injectMembers(SelectPostRangeActivity instance) {
    // A null instance throws before any field, including those of the base class, is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    instance.mSelectPostRangePresenter = mSelectPostRangePresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SelectPostRangeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider) {
    return new SelectPostRangeActivity_MembersInjector(
        supertypeInjector, mSelectPostRangePresenterProvider);
  }
}
