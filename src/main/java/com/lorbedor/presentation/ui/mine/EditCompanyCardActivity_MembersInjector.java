/*
 * Supplies EditCompanyCardActivity's injected fields through Dagger: injectMembers runs the
 * BaseActivityV2 injector first, then sets mPresenter from the presenter Provider. create builds
 * an instance from the same two collaborators the constructor takes.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCompanyCardActivity_MembersInjector implements MembersInjector<EditCompanyCardActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IEditCompanyCardPresenter> mPresenterProvider;

  public EditCompanyCardActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditCompanyCardPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditCompanyCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so the supertype's dependencies
    // are in place by the time mPresenter is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditCompanyCardActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditCompanyCardPresenter> mPresenterProvider) {
    return new EditCompanyCardActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
