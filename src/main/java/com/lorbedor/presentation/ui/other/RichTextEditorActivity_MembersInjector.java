/*
 * Fills the injected fields of a RichTextEditorActivity: the BaseActivityV2 injector runs first
 * for the inherited members, and then mPresenter is taken from its Provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RichTextEditorActivity_MembersInjector
    implements MembersInjector<RichTextEditorActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IRichTextPresenter> mPresenterProvider;

  public RichTextEditorActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IRichTextPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RichTextEditorActivity instance) {
    // A null activity fails here with this message before either injector step runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Provider.get() is called on every injection, so each injected activity asks the provider
    // afresh.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RichTextEditorActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IRichTextPresenter> mPresenterProvider) {
    return new RichTextEditorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
