/*
 * Injects a QucikSearchFiledFragment for Dagger. It first runs the injector given for
 * BaseFragmentNoShdow on the instance, then sets mPresenter from the presenter provider. The
 * create factory wires both dependencies into a new injector.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QucikSearchFiledFragment_MembersInjector implements MembersInjector<QucikSearchFiledFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;

  private final Provider<IQucikSearchFiledPresenter> mPresenterProvider;

  public QucikSearchFiledFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(QucikSearchFiledFragment instance) {
    // A null instance fails at once, before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled first, so base fields are set before the presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; whether this yields a fresh presenter or a shared one
    // depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<QucikSearchFiledFragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    return new QucikSearchFiledFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
