/*
 * Fills a PostListFragment's injected fields. injectMembers rejects a null instance, then runs the
 * BaseFragmentV2 injector first so inherited fields are set, then assigns mPostListPresenter from
 * the provider. create() is a static factory that takes the same two collaborators as the
 * constructor.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IPostListPresenter> mPostListPresenterProvider;

  public PostListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPostListPresenter> mPostListPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPostListPresenterProvider = mPostListPresenterProvider;
  }

  @Override
  public void injectMembers(PostListFragment instance) {
    // Fails fast with a NullPointerException rather than handing null on to the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPostListPresenter = mPostListPresenterProvider.get();
  }

  public static MembersInjector<PostListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPostListPresenter> mPostListPresenterProvider) {
    return new PostListFragment_MembersInjector(supertypeInjector, mPostListPresenterProvider);
  }
}
