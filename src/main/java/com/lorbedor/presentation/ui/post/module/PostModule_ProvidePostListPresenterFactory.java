/*
 * Adapts PostModule.providePostListPresenter to the Factory interface. It keeps the module and a
 * PostViewData provider. On each get it fetches the view data, has the module build the list
 * presenter, and returns it after rejecting null.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvidePostListPresenterFactory implements Factory<IPostListPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostListPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostListPresenter get() {
    // One provider lookup and one new presenter per call; this class does no caching.
    IPostListPresenter provided = module.providePostListPresenter(postViewDataProvider.get());
    // Raises NullPointerException with this text if the module's result is null.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPostListPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostListPresenterFactory(module, postViewDataProvider);
  }
}
