/*
 * Wraps HomeModule.provideHome2Presenter as a Dagger Factory: it keeps the module plus one
 * Provider per method parameter, and each get() pulls a value from all eight providers and hands
 * them to the module in parameter order. No result is stored, so every get() asks the providers
 * and the module again. A null result from the module is turned into a NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideHome2PresenterFactory implements Factory<IHomeV2Presenter> {
  private final HomeModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * Feeds the IPassportRepository parameter; the field and parameter names differ, and only
   * argument position decides where the value goes.
   */
  private final Provider<IPassportRepository> repositoryProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * Only stores references; no provider is queried here, so building the factory creates no
   * dependencies.
   */
  public HomeModule_ProvideHome2PresenterFactory(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<IPassportRepository> repositoryProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.repositoryProvider = repositoryProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  /**
   * Java evaluates the arguments left to right, so chat view data is fetched first and contact
   * view data last; if, say, the fifth provider throws, the last three are never asked and the
   * module method is not called.
   */
  @Override
  public IHomeV2Presenter get() {
    IHomeV2Presenter provided = module.provideHome2Presenter(chatViewDataProvider.get(), curUserViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get(), repositoryProvider.get(), workflowViewDataProvider.get(), contactPatchProvider.get(), contactViewDataProvider.get());
    // The module method is not marked @Nullable, so a null is rejected here instead of reaching
    // the code that asked for the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor with the same nine arguments in the same order.
   */
  public static Factory<IHomeV2Presenter> create(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<IPassportRepository> repositoryProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new HomeModule_ProvideHome2PresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider, repositoryProvider, workflowViewDataProvider, contactPatchProvider, contactViewDataProvider);
  }
}
