/*
 * Loads address-book data for an IAddressBookView: companies, common contacts, common groups, and
 * paged contacts picked by a worksheet control. Each combination reaches the view through
 * updatePage, with null in the slots a method does not fill. Each loading method subscribes to its
 * own RxJava chain built from one or two view-data sources, bound with bindToDestroyEvent and
 * passed through RxUtil helpers that take the view. Common contacts are cached as JSON in
 * preferences after a successful refresh and read back when a refresh fails. The only mutable
 * state is the worksheet page counter, shared between successive getUserByAppWorkSheet calls.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class AddressBookPresenter <T extends IAddressBookView> extends BasePresenter<T> implements IAddressBookPresenter{
    private static final String TAG = AddressBookPresenter.class.getSimpleName();

    private CompanyViewData mCompanyViewData;
    private ContactViewData mContactViewData;
    private GroupViewData mGroupViewData;

    /**
     * Holds the worksheet contact page last requested, starting at the int default of 0. A fresh
     * load sets it to 1, each load-more adds 1, and a failed load-more subtracts 1 again.
     */
    private int mPageIndex;

    public AddressBookPresenter(
            CompanyViewData companyViewData,
            ContactViewData contactViewData,
            GroupViewData groupViewData){
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mGroupViewData = groupViewData;
    }

    /**
     * Returns the common-contact stream without subscribing; refresh subscribes to it through zip.
     * On success the list is written under the common_contact_cache preference key. On error the
     * view is shown the error and the stream emits the list last stored under that same key, so it
     * ends normally instead of failing.
     */
    @Override
    public Observable<List<Contact>> getCommonContact() {
        return mContactViewData.refreshCommonContacts()
                .doOnNext(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contactList) {
                        //store last time data
                        util().preferenceManager().uPutJson("common_contact_cache",
                                new Gson().toJson(contactList));
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Contact>>>() {
                    @Override
                    public Observable<? extends List<Contact>> call(Throwable throwable) {
                        mView.showError(throwable);
                        // The key must match the one written in doOnNext, or the fallback would
                        // read a different entry.
                        return  Observable.just(util().preferenceManager().uGetJsonList(
                                "common_contact_cache", Contact.class));
                    }
                });
    }

    @Override
    public void refresh() {
        // zip emits once both sources have emitted, pairing the contact list with the company
        // list. A failed contact refresh is replaced by cached data and does not end the zip, but
        // a failed company refresh does.
        Observable.zip(getCommonContact(), mCompanyViewData.refreshCompanies(),
                new Func2<List<Contact>, List<Company>, AddressBookCollection>() {
                    @Override
                    public AddressBookCollection call(List<Contact> contacts, List<Company> companyList) {
                        return new AddressBookCollection(companyList, contacts);
                    }
                }).compose(this.<AddressBookCollection>bindToDestroyEvent())
                .compose(RxUtil.<AddressBookCollection>common(mView))
                .subscribe(new SimpleSubscriber<AddressBookCollection>() {
                    @Override
                    public void onNext(AddressBookCollection collection) {
                        mView.updatePage(collection.mCompanyList, collection.mCommonContactList, null);
                    }
                });
    }
    @Override
    public void refreshWithoutCommonContact() {
        // Reads companies through getCompanies rather than refreshCompanies, and leaves both the
        // contact and group slots of the page null.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.updatePage(companies, null, null);
                    }
                });
    }
    @Override
    public void refreshWithCommonGroup() {
        // The page update waits until both the company list and the common group list have
        // emitted, and it shows no contacts.
        Observable.zip(mCompanyViewData.getCompanies(), mGroupViewData.getCommonGroupList(),
                new Func2<List<Company>, List<Group>, AddressBookGroupCollection>() {
                    @Override
                    public AddressBookGroupCollection call(List<Company> companies, List<Group> groupList) {
                        return new AddressBookGroupCollection(companies, groupList);
                    }
                }).compose(this.<AddressBookGroupCollection>bindToDestroyEvent())
                .compose(RxUtil.<AddressBookGroupCollection>common(mView))
                .subscribe(new SimpleSubscriber<AddressBookGroupCollection>() {
                    @Override
                    public void onNext(AddressBookGroupCollection collection) {
                        mView.updatePage(collection.mCompanyList, null, collection.mCommonGroupList);
                    }
                });
    }
    @Override
    public void refreshMyGroup() {
        mGroupViewData.getCommonGroupList()
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>common(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        // Passes a new empty company list here, where the other paths pass null
                        // for slots they do not fill.
                        mView.updatePage(new ArrayList<Company>(), null, groups);
                    }
                });
    }
    /**
     * Loads one page of 20 contacts for a worksheet control; loadMore chooses between appending
     * the next page and reloading from page 1. Example: after a fresh load mPageIndex is 1, and a
     * load-more raises it to 2 and requests page 2. If that request fails, onError lowers it back
     * to 1, so the next load-more asks for page 2 again.
     */
    @Override
    public void getUserByAppWorkSheet(String projectId, WorksheetTemplateControl workSheetControl, String workSheetId, final boolean loadMore) {
        if (loadMore) {
            mPageIndex++;
        } else {
            mPageIndex = 1;
        }
        // The page size of 20 here must stay equal to the threshold in onNext, which infers
        // further pages from a full page.
        mContactViewData.getUserByAppWorkSheet(projectId, mPageIndex, 20, workSheetId, workSheetControl.mControlId, "")
                .compose(RxUtil.<List<Contact>>commonWithDialogDelay(mView))
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Contact>>() {
                    @Override
                    public void onCompleted() {
                        mView.setIsMoreLoading(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only a load-more rolls back; a failed fresh load leaves mPageIndex at 1.
                        if (loadMore) {
                            mPageIndex--;
                        }
                        mView.setIsMoreLoading(false);
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        // A full page of 20 or more means another page may exist, while a shorter
                        // or null list turns paging off.
                        if (contacts != null && contacts.size() >= 20) {
                            mView.setHasMorePage(true);
                        } else {
                            mView.setHasMorePage(false);
                        }

                        // Load-more results are appended through reenderMoreContacts, while a
                        // fresh load replaces the page with contacts only, leaving companies and
                        // groups null.
                        if (loadMore) {
                            mView.reenderMoreContacts(contacts);
                        } else {
                            mView.updatePage(null, contacts, null);
                        }
                    }
                });
    }

    /**
     * Carries the zipped company and common-contact lists so refresh can pass both to updatePage
     * from a single emission.
     */
    static class AddressBookCollection{
        public List<Company>  mCompanyList;
        public List<Contact>  mCommonContactList;
        public AddressBookCollection(List<Company> companies, List<Contact> contacts){
            mCompanyList = companies;
            mCommonContactList = contacts;
        }
    }
    /**
     * The same pairing for companies and common groups, used by refreshWithCommonGroup.
     */
    static class AddressBookGroupCollection{
        public List<Company>  mCompanyList;
        public List<Group>  mCommonGroupList;
        public AddressBookGroupCollection(List<Company> companies, List<Group> groups){
            mCompanyList = companies;
            mCommonGroupList = groups;
        }
    }
}
