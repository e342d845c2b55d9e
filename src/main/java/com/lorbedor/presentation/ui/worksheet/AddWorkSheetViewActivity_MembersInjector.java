/*
 * Fills AddWorkSheetViewActivity's injected members through Dagger's MembersInjector contract.
 * injectMembers first lets the BaseActivityV2 injector set the inherited fields, then assigns
 * mPresenter from the presenter provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddWorkSheetViewActivity_MembersInjector implements MembersInjector<AddWorkSheetViewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IAddWorkSheetViewPresenter> mPresenterProvider;

  public AddWorkSheetViewActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWorkSheetViewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {
    return new AddWorkSheetViewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWorkSheetViewActivity instance) {
    // Fails fast with a NullPointerException carrying this message on a null activity, before
    // either injector runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Provider.get() is called once per injection, so whether each activity gets a fresh presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
