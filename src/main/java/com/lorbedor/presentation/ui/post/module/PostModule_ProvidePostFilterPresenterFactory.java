/*
 * Adapts PostModule.providePostFilterPresenter to the Factory interface. It holds the module and a
 * PostViewData provider. Each get fetches a PostViewData, lets the module build the filter
 * presenter, and returns it once it passes a null check.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvidePostFilterPresenterFactory implements Factory<IPostFilterPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostFilterPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostFilterPresenter get() {
    // The provider is asked anew on every call, and the module constructs a new presenter each
    // time; nothing is stored here between calls.
    IPostFilterPresenter provided = module.providePostFilterPresenter(postViewDataProvider.get());
    // A null result from the module fails fast with NullPointerException and this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPostFilterPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostFilterPresenterFactory(module, postViewDataProvider);
  }
}
