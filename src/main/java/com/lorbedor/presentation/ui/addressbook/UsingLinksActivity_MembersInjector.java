/*
 * Dagger members injector that fills the presenter field of a UsingLinksActivity. injectMembers
 * rejects a null activity, runs the injector for the BaseLoadMoreActivity supertype first, and
 * then assigns mPresenter from its provider. The static create method builds the same injector as
 * the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UsingLinksActivity_MembersInjector implements MembersInjector<UsingLinksActivity> {
  private final MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector;

  private final Provider<IUsingLinksPresenter> mPresenterProvider;

  public UsingLinksActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IUsingLinksPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UsingLinksActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Inherited members are injected before the subclass field, so the base activity's fields are
    // already set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether a new presenter or a shared one comes back
    // depends on how the provider's binding is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UsingLinksActivity> create(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IUsingLinksPresenter> mPresenterProvider) {
    return new UsingLinksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
