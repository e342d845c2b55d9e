/*
 * Supplies an ISystemSettingPresenter by having MineModule build it from a ContactPatch, a
 * ChatViewData and a CompanyViewData. The three providers are stored at construction and read only
 * inside get(). That method passes their values to provideSystemSettingPresenter in the
 * constructor's parameter order.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideSystemSettingPresenterFactory implements Factory<ISystemSettingPresenter> {
  private final MineModule module;

  /**
   * First argument to provideSystemSettingPresenter; unlike the other two inputs, it comes from
   * the domain interactor package rather than the view data packages.
   */
  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideSystemSettingPresenterFactory(MineModule module,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.contactPatchProvider = contactPatchProvider;
    this.chatViewDataProvider = chatViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISystemSettingPresenter get() {
    // The providers are evaluated in order (contact patch, chat, company) on every call, so one
    // that throws stops the rest and the module call. A null presenter throws NullPointerException
    // with this message.
    return Objects.requireNonNull(
        module.provideSystemSettingPresenter(contactPatchProvider.get(), chatViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to calling the constructor, returned as the Factory interface so callers
   * only see get().
   */
  public static Factory<ISystemSettingPresenter> create(MineModule module,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideSystemSettingPresenterFactory(module, contactPatchProvider, chatViewDataProvider, companyViewDataProvider);
  }
}
