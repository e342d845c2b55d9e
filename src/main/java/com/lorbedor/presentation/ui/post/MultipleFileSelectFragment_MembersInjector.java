/*
 * Fills the injected fields of MultipleFileSelectFragment. injectMembers first runs the
 * BaseDialogFragment injector so the inherited fields are set, and then assigns mPresenter, typed
 * as IKCRecentUsedFilePresenter, from the provider. The provider is asked on every call, so
 * whether fragments share a presenter depends on how that provider is scoped.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseDialogFragment;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MultipleFileSelectFragment_MembersInjector implements MembersInjector<MultipleFileSelectFragment> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;

  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public MultipleFileSelectFragment_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MultipleFileSelectFragment instance) {
    // A null fragment fails here with this message before any injection happens.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Runs after the superclass injection, so the presenter is set last.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MultipleFileSelectFragment> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new MultipleFileSelectFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
