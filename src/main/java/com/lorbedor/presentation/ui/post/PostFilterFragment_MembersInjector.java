/*
 * Fills PostFilterFragment's injected fields. BasePostFilterFragment's injector runs on the
 * instance first, then mPostFilterPresenter is taken from its provider; create() simply constructs
 * this injector.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFilterFragment_MembersInjector implements MembersInjector<PostFilterFragment> {
  private final MembersInjector<BasePostFilterFragment> supertypeInjector;

  private final Provider<IPostFilterPresenter> mPostFilterPresenterProvider;

  public PostFilterFragment_MembersInjector(
      MembersInjector<BasePostFilterFragment> supertypeInjector,
      Provider<IPostFilterPresenter> mPostFilterPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPostFilterPresenterProvider = mPostFilterPresenterProvider;
  }

  @Override
  public void injectMembers(PostFilterFragment instance) {
    // A null target throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the presenter field, with one provider get() per call.
    supertypeInjector.injectMembers(instance);
    instance.mPostFilterPresenter = mPostFilterPresenterProvider.get();
  }

  public static MembersInjector<PostFilterFragment> create(
      MembersInjector<BasePostFilterFragment> supertypeInjector,
      Provider<IPostFilterPresenter> mPostFilterPresenterProvider) {
    return new PostFilterFragment_MembersInjector(supertypeInjector, mPostFilterPresenterProvider);
  }
}
