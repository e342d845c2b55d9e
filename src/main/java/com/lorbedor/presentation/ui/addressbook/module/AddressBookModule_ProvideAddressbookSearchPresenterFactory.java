/*
 * Supplies an IAddressbookSearchPresenter to Dagger through
 * AddressBookModule.provideAddressbookSearchPresenter, which takes contact, search and worksheet
 * view data. The module and the three providers are fixed at construction, either by the
 * constructor or by create. Each get() pulls one value from each provider and passes them in the
 * order contact, search, worksheet, matching the module method's parameter list. If the module
 * returns null, get() throws a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressbookSearchPresenterFactory implements Factory<IAddressbookSearchPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<SearchViewData> searchViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public AddressBookModule_ProvideAddressbookSearchPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.searchViewDataProvider = searchViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IAddressbookSearchPresenter get() {
    // Java evaluates the three provider calls left to right, so the contact provider is asked
    // first and the worksheet provider last. Nothing is cached, so a second get() repeats all
    // three lookups and builds the presenter again.
    IAddressbookSearchPresenter provided = module.provideAddressbookSearchPresenter(contactViewDataProvider.get(), searchViewDataProvider.get(), worksheetViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAddressbookSearchPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new AddressBookModule_ProvideAddressbookSearchPresenterFactory(module, contactViewDataProvider, searchViewDataProvider, worksheetViewDataProvider);
  }
}
