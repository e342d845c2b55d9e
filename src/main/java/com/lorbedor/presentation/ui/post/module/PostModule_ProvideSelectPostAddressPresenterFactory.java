/*
 * Adapts PostModule.provideSelectPostAddressPresenter to the Factory interface. The module is the
 * only thing it stores.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class PostModule_ProvideSelectPostAddressPresenterFactory implements Factory<ISelectPostAddressPresenter> {
  private final PostModule module;

  public PostModule_ProvideSelectPostAddressPresenterFactory(PostModule module) {
    this.module = module;
  }

  @Override
  public ISelectPostAddressPresenter get() {
    // No providers are consulted because the module method takes no arguments; each call still
    // yields a new presenter.
    ISelectPostAddressPresenter provided = module.provideSelectPostAddressPresenter();
    // Rejects a null result with NullPointerException and this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelectPostAddressPresenter> create(PostModule module) {
    return new PostModule_ProvideSelectPostAddressPresenterFactory(module);
  }
}
