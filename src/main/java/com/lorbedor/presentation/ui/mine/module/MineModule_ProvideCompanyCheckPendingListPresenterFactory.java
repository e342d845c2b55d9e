/*
 * Produces the pending-approval list presenter for the Dagger graph. get draws company view data,
 * contact view data and the ContactPatch interactor from their three providers and passes them to
 * MineModule.provideCompanyCheckPendingListPresenter. It keeps no result between calls, so each
 * get constructs a fresh presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyCheckPendingListPresenterFactory implements Factory<ICompanyCheckPendingListPresenter> {
  private final MineModule module;

  /**
   * The three providers are stored unresolved; nothing is fetched until get runs.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  public MineModule_ProvideCompanyCheckPendingListPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
  }

  @Override
  public ICompanyCheckPendingListPresenter get() {
    // Arguments are evaluated left to right, so company data is fetched first and ContactPatch
    // last; if a provider throws, the later ones are never asked. A null presenter throws
    // NullPointerException with the shown message instead of being handed to the screen.
    return Objects.requireNonNull(
        module.provideCompanyCheckPendingListPresenter(companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same four values as the constructor, in the same order; swapping the two view-data
   * providers would not compile because their types differ.
   */
  public static Factory<ICompanyCheckPendingListPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider) {
    return new MineModule_ProvideCompanyCheckPendingListPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, contactPatchProvider);
  }
}
