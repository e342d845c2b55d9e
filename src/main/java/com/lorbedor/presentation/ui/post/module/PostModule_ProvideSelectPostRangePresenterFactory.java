/*
 * Adapts PostModule.provideSelectPostRangePresenter to the Factory interface. It holds the module
 * and a PostViewData provider. Each get fetches the view data, lets the module construct the range
 * presenter, and returns it after a null check.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostRangePresenterFactory implements Factory<ISelectPostRangePresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostRangePresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostRangePresenter get() {
    // The PostViewData provider is queried on every call and a new presenter is made each time;
    // this class caches neither.
    ISelectPostRangePresenter provided = module.provideSelectPostRangePresenter(postViewDataProvider.get());
    // Converts a null from the module into a NullPointerException with this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelectPostRangePresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostRangePresenterFactory(module, postViewDataProvider);
  }
}
