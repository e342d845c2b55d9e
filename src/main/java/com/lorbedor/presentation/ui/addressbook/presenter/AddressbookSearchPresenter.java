/*
 * Runs address-book searches for an IAddressbookSearchView: contacts by keyword, contacts filtered
 * by a worksheet control, external portal users of an app, and groups through the global smart
 * search. Each method subscribes to one view-data stream and hands the resulting list to
 * updateSearchContactResult or updateSearchGroupResult. No state is kept between calls beyond the
 * three view-data sources set in the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AddressbookSearchPresenter extends BasePresenter<IAddressbookSearchView> implements IAddressbookSearchPresenter {

    private ContactViewData mContactViewData;
    private SearchViewData mSearchViewData;
    private final WorksheetViewData mWorkSheetViewData;

    public AddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData, WorksheetViewData workSheetViewData){
        mContactViewData = contactViewData;
        mSearchViewData = searchViewData;
        mWorkSheetViewData = workSheetViewData;
    }
    @Override
    public void searchContactByKeyword(String keyword) {
        // Passes the keyword unchanged to ContactViewData, and this chain applies
        // applyAsySchedulers and RxUtil.error, where the worksheet searches use
        // commonWithDialogDelay or common.
        mContactViewData.searchContactByKeyword(keyword)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateSearchContactResult(contacts);
                    }
                });
    }

    @Override
    public void searchAppFilterContactByKeyword(String value, String workSheetId, String controlId, String projectId) {
        // Requests page 1 with Integer.MAX_VALUE as the page size, so the whole filtered result
        // arrives as one page. Unlike the worksheet load in AddressBookPresenter, no page counter
        // is kept here.
        mContactViewData.getUserByAppWorkSheet(projectId, 1, Integer.MAX_VALUE, workSheetId, controlId, value)
                .compose(RxUtil.<List<Contact>>commonWithDialogDelay(mView))
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Contact>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateSearchContactResult(contacts);
                    }
                });
    }

    @Override
    public void searchExternalContactByKeyword(String value, String appId) {
        // Uses the same one-page approach for external portal users: page 1 with Integer.MAX_VALUE
        // as its size, and the keyword as the fourth argument. The remaining arguments are passed
        // through as they stand.
        mWorkSheetViewData.getExternalPortalUser(appId, 1, Integer.MAX_VALUE, value, 0, null)
                .compose(RxUtil.<ArrayList<Contact>>common(mView)).compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<Contact>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        mView.updateSearchContactResult(contacts);
                    }
                });
    }

    @Override
    public void searchGroupByKeyword(String keyword){
        // The fixed numeric arguments go to smartSearch unchanged. The flatMap below turns the
        // single GlobalSearch result into local Group objects.
        mSearchViewData.smartSearch(keyword, 2, 0,
                null, -1, 100)
                .compose(this.<GlobalSearch>bindToDestroyEvent())
                .compose(RxUtil.<GlobalSearch>applyAsySchedulers())
                .compose(RxUtil.<GlobalSearch>error(mView))
                .flatMap(new Func1<GlobalSearch, Observable<List<Group>>>() {
                    @Override
                    public Observable<List<Group>> call(GlobalSearch globalSearch) {
                        List<Group> groupList = new ArrayList<>();
                        if (globalSearch.groups != null
                                && globalSearch.groups.groups != null) {
                            for (GlobalSearch.GroupsWrapperEntity.GroupsEntity group : globalSearch.groups.groups) {
                                // Only entries whose groupStatus is 1 are kept; for example,
                                // results with statuses 1, 0 and 1 give a list of two groups.
                                if (group.groupStatus != 1){
                                    continue;
                                }
                                Group groupLocal = new Group();
                                groupLocal.groupId = group.groupId;
                                groupLocal.groupName = group.groupName;
                                groupLocal.enGroupName = group.enGroupName;
                                groupLocal.avatar = group.avatar;
                                groupLocal.about = group.about;
                                // The search entity's projectId fills companyId on the local
                                // Group.
                                groupLocal.companyId = group.projectId;
                                groupLocal.companyName = group.companyName;
                                groupLocal.status = group.groupStatus;
                                groupList.add(groupLocal);
                            }
                        }
                        // Wrapping the list in Observable.just makes flatMap emit exactly one list
                        // per GlobalSearch, possibly an empty one.
                        return Observable.just(groupList);
                    }
                }).subscribe(new SimpleSubscriber<List<Group>>(){
            @Override
            public void onNext(List<Group> globalSearch) {
                mView.updateSearchGroupResult(globalSearch);
            }
        });
    }
}
