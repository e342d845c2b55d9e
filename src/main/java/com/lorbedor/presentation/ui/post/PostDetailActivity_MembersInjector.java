/*
 * Fills PostDetailActivity's injected fields. The BaseActivityV2 injector runs on the instance
 * first, then mPostDetailPresenter is set from its provider; create() is a plain factory for this
 * injector.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IPostDetailPresenter> mPostDetailPresenterProvider;

  public PostDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPostDetailPresenter> mPostDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPostDetailPresenterProvider = mPostDetailPresenterProvider;
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    // A null target fails immediately, before either the supertype injector or the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, and the provider's get() is
    // called once per injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.mPostDetailPresenter = mPostDetailPresenterProvider.get();
  }

  public static MembersInjector<PostDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPostDetailPresenter> mPostDetailPresenterProvider) {
    return new PostDetailActivity_MembersInjector(supertypeInjector, mPostDetailPresenterProvider);
  }
}
