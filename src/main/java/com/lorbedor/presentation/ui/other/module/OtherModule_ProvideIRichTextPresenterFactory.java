/*
 * Factory for the rich-text presenter, combining a DispatchViewData provider and an
 * IQiNiuRepository provider. Each get() obtains one value from each provider, in that order, and
 * passes both to the module method, rejecting a null result with NullPointerException.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class OtherModule_ProvideIRichTextPresenterFactory implements Factory<IRichTextPresenter> {
  private final OtherModule module;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  /**
   * Typed by the repository interface, so whatever implementation the graph binds to
   * IQiNiuRepository is what the presenter receives.
   */
  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public OtherModule_ProvideIRichTextPresenterFactory(OtherModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    this.module = module;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public IRichTextPresenter get() {
    return Objects.requireNonNull(
            module.provideIRichTextPresenter(dispatchViewDataProvider
                .get(), qiNiuRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; swapping the two provider arguments would not compile since
   * their types differ.
   */
  public static Factory<IRichTextPresenter> create(OtherModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    return new OtherModule_ProvideIRichTextPresenterFactory(module, dispatchViewDataProvider, qiNiuRepositoryProvider);
  }
}
