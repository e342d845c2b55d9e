/*
 * Adapts PostModule.providePostDetailPresenter to the Factory interface. It stores the module plus
 * providers for PostViewData and ContactViewData. On every get it draws one value from each
 * provider and passes both to the module, then null-checks and returns the presenter.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvidePostDetailPresenterFactory implements Factory<IPostDetailPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public PostModule_ProvidePostDetailPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IPostDetailPresenter get() {
    // Java evaluates arguments left to right, so each call queries the PostViewData provider
    // before the ContactViewData provider, and each provider is asked exactly once per call.
    IPostDetailPresenter provided = module.providePostDetailPresenter(postViewDataProvider.get(), contactViewDataProvider.get());
    // Turns a null from the module into a NullPointerException carrying this message instead of
    // returning it to the caller.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point equivalent to the constructor, taking the same module and two providers.
   */
  public static Factory<IPostDetailPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new PostModule_ProvidePostDetailPresenterFactory(module, postViewDataProvider, contactViewDataProvider);
  }
}
