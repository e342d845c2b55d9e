/*
 * Wraps HomeModule.provideHomePresenter as a Dagger Factory holding the module and providers for
 * chat, current-user, company and invitation view data. Each get() takes one value from every
 * provider, calls the module, and returns the presenter, storing nothing between calls. A null
 * return from the module becomes a NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<IHomePresenter> {
  private final HomeModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * Stores the module and four providers without calling any of them.
   */
  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  /**
   * Arguments are fetched left to right, so a failure in the company provider means the invitation
   * provider is never asked.
   */
  @Override
  public IHomePresenter get() {
    IHomePresenter provided = module.provideHomePresenter(chatViewDataProvider.get(), curUserViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get());
    // Null from a non-@Nullable provider method is turned into a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point with the constructor's argument order.
   */
  public static Factory<IHomePresenter> create(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider);
  }
}
