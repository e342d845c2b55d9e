/*
 * Injects UploadedFragment's fields for Dagger, first the base-class fields through the supertype
 * injector and then mPresenter from its provider. A null instance is rejected with a
 * NullPointerException before any injection.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UploadedFragment_MembersInjector implements MembersInjector<UploadedFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ILoadedPresenter> mPresenterProvider;

  public UploadedFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ILoadedPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UploadedFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Calls get once for each injection; whether this returns a shared presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UploadedFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ILoadedPresenter> mPresenterProvider) {
    return new UploadedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
