/*
 * Dagger members injector for InviteRecordsActivity. It delegates to the injector for
 * BaseLoadMoreActivity of InvitationEntityVM, then sets mPresenter from its provider. The generic
 * supertype injector has to match the activity's parameterised base class.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class InviteRecordsActivity_MembersInjector implements MembersInjector<InviteRecordsActivity> {
  private final MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector;

  private final Provider<IInviteRecordsPresenter> mPresenterProvider;

  public InviteRecordsActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IInviteRecordsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteRecordsActivity instance) {
    // This fails fast on null, before either the supertype injector or the provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base paging activity's fields are injected before the presenter, the same order used for
    // the other activity injectors.
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on each injectMembers call; the provider's scope decides
    // whether activities share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteRecordsActivity> create(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IInviteRecordsPresenter> mPresenterProvider) {
      return new InviteRecordsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
