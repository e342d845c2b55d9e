/*
 * Fills the injectable fields of a SetScheduleCategoryActivity: the BaseActivityNoShadowV2
 * injector runs first for inherited fields, then mPresenter is assigned from the
 * ISetScheduleCategoryPresenter provider. The static create factory builds an injector from those
 * two collaborators.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetScheduleCategoryActivity_MembersInjector
    implements MembersInjector<SetScheduleCategoryActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<ISetScheduleCategoryPresenter> mPresenterProvider;

  public SetScheduleCategoryActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<ISetScheduleCategoryPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SetScheduleCategoryActivity instance) {
    // Null is refused up front with a NullPointerException, so neither collaborator is called with
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the activity's own presenter field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SetScheduleCategoryActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<ISetScheduleCategoryPresenter> mPresenterProvider) {
    return new SetScheduleCategoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
