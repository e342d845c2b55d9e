/*
 * Supplies one page of the user's contacts as view models to BasePageIndexViewData.
 * onFetchListData asks the repository for the page given by the inherited page and pageSize
 * fields, takes the contact list out of the returned ContactStamp and maps each contact to a
 * ContactVM.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BasePageIndexViewData;
import com.lorbedor.domain.viewdata.contact.vm.ContactVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactVmViewData extends BasePageIndexViewData<ContactVM>{
	IContactDataSource mContactDataSource;
	ICompanyDataSource mCompanyDataSource;
	IContactRepository mContactRepository;

	public ContactVmViewData(
			IContactDataSource dataSource,
			ICompanyDataSource companyDataSource,
			IContactRepository contactRepository){
		mContactDataSource = dataSource;
		mCompanyDataSource = companyDataSource;
		mContactRepository = contactRepository;
	}

	@Override
	protected Observable<List<ContactVM>> onFetchListData() {
		return getMyContacts().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public Observable<List<Contact>> getMyContacts(){
		// The values of page and pageSize are read when this method is called, so they must be set
		// first. The stamp's contacts field is returned as it is, with no sorting and no null
		// check.
		return mContactRepository.getMyContacts("", page, pageSize).map(new Func1<ContactStamp, List<Contact>>() {
			@Override
			public List<Contact> call(ContactStamp contactStamp) {
				return contactStamp.contacts;
			}
		});
	}

}
