package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivityV2 members first, then the presenter.
 */
public final class CustomPageShareActivity_MembersInjector implements MembersInjector<CustomPageShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICustomPageSharePresenter> mPresenterProvider;

  public CustomPageShareActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICustomPageSharePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CustomPageShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CustomPageShareActivity> create(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICustomPageSharePresenter> mPresenterProvider) {
    return new CustomPageShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
