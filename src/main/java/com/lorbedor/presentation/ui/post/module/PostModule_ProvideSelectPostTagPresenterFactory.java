/*
 * Adapts PostModule.provideSelectPostTagPresenter to the Factory interface. It stores the module
 * and a PostViewData provider. On each get the view data is fetched and passed to the module, and
 * the resulting tag presenter is returned once it is known not to be null.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostTagPresenterFactory implements Factory<ISelectPostTagPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostTagPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostTagPresenter get() {
    // One lookup on the provider and one new presenter per call, with nothing kept between calls.
    ISelectPostTagPresenter provided = module.provideSelectPostTagPresenter(postViewDataProvider.get());
    // Fails with NullPointerException and this text if the module hands back null.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelectPostTagPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostTagPresenterFactory(module, postViewDataProvider);
  }
}
