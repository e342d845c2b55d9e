/*
 * Fills a CommentReplyDialogActivity's dependencies through Dagger. The BaseActivityV2 injector
 * runs first for the inherited fields, then the activity's own mPresenter is taken from the
 * provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentReplyDialogActivity_MembersInjector implements MembersInjector<CommentReplyDialogActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICommentReplyDialogPresenter> mPresenterProvider;

  public CommentReplyDialogActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICommentReplyDialogPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommentReplyDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass field, following Dagger's superclass-first
    // order.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so each activity receives whatever instance the provider
    // hands out at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that only wires the two dependencies into a new injector.
   */
  public static MembersInjector<CommentReplyDialogActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICommentReplyDialogPresenter> mPresenterProvider) {
    return new CommentReplyDialogActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
