/*
 * Fills a SelectFileV4Fragment's injected fields. injectMembers rejects a null instance, then runs
 * the BaseV4DialogFragment injector first so inherited fields are set, then assigns mPresenter,
 * typed as IKCRecentUsedFilePresenter, from the provider. create() is a static factory that takes
 * the same two collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileV4Fragment_MembersInjector implements MembersInjector<SelectFileV4Fragment> {
  private final MembersInjector<BaseV4DialogFragment> supertypeInjector;
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public SelectFileV4Fragment_MembersInjector(
      MembersInjector<BaseV4DialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFileV4Fragment instance) {
    // Fails fast with a NullPointerException rather than handing null on to the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFileV4Fragment> create(
      MembersInjector<BaseV4DialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new SelectFileV4Fragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
