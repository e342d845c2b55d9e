/*
 * Wraps HomeModule.provideNewMessageTabPresenter as a Dagger Factory holding the module and
 * providers for chat, current-user, company and invitation view data. Each get() takes one value
 * from each provider, calls the module and returns the presenter, storing nothing between calls.
 * This is the presenter that NewMessageTabFragment_MembersInjector assigns to the fragment. A null
 * return becomes a NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideNewMessageTabPresenterFactory implements Factory<INewMessageTabPresenter> {
  private final HomeModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * Stores the module and four providers; none is queried until get().
   */
  public HomeModule_ProvideNewMessageTabPresenterFactory(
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
   * Arguments are fetched left to right, chat view data first and invitation view data last; if
   * the current-user provider throws, the company and invitation providers are never asked and the
   * module is not called.
   */
  @Override
  public INewMessageTabPresenter get() {
    INewMessageTabPresenter provided = module.provideNewMessageTabPresenter(chatViewDataProvider.get(), curUserViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get());
    // The module method is not @Nullable, so a null return stops here instead of being assigned
    // into the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point taking the same five arguments as the constructor, in the same order.
   */
  public static Factory<INewMessageTabPresenter> create(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new HomeModule_ProvideNewMessageTabPresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider);
  }
}
