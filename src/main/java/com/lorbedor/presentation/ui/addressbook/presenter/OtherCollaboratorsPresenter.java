/*
 * Pages through other collaborators that match a keyword and keeps the pages loaded so far in one
 * list that is handed to the view. A fresh search resets to page 1 and replaces the list, while a
 * load-more asks for the next page and appends it. mPageIndex, mAllContacts and mHasMoreData are
 * shared by both paths, so a load-more follows on from the last fresh search. Each page is sorted
 * on its own before it is stored, so after several pages the list is ordered within each page
 * rather than as a whole.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IOtherCollaboratorsView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public class OtherCollaboratorsPresenter<T extends IOtherCollaboratorsView> extends BasePresenter<T> implements IOtherCollaboratorsPresenter {

    private ContactViewData mContactViewData;
    /**
     * Starts at 1. Once a request has finished, it names the last page loaded successfully.
     */
    private int mPageIndex = 1;
    /**
     * A page counts as full at 250 items, and a full page is the only sign that more may follow.
     */
    private int mPageSize = 250;
    /**
     * The same list object is passed to renderData every time, so later loads change what the view
     * already holds.
     */
    private ArrayList<Contact> mAllContacts = new ArrayList<>();
    private boolean mHasMoreData = false;

    public OtherCollaboratorsPresenter(ContactViewData contactViewData) {
        this.mContactViewData = contactViewData;
    }

    @Override
    public void getOtherCollaborators(String keyWords, boolean loadMore) {
        // A load-more skips the reset. Nothing checks that keyWords matches the earlier fresh
        // search.
        if (loadMore) {
            getMoreOtherCollaborators(keyWords);
            return;
        }
        mPageIndex = 1;
        mContactViewData.getOtherCollaborators("", keyWords, mPageIndex, mPageSize)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>loadingView(mView))
                .compose(RxUtil.<List<Contact>>error(mView))
                .map(new Func1<List<Contact>, List<Contact>>() {
                    @Override
                    public List<Contact> call(List<Contact> contacts) {
                        Collections.sort(contacts);
                        return contacts;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Only a full page sets the flag. For example, 250 results give true and
                        // allow another page, while 180 give false. A total of exactly 250 still
                        // leads to one more request that returns fewer.
                        mHasMoreData = contacts.size() == mPageSize;
                        mAllContacts.clear();
                        mAllContacts.addAll(contacts);
                        mView.renderData(mAllContacts, mHasMoreData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fresh search clears the list and renders null with no more
                        // data, so stale results are not left on screen.
                        super.onError(e);
                        mAllContacts.clear();
                        mView.renderData(null, false);
                    }
                });
    }

    private void getMoreOtherCollaborators(String keyWords) {
        // The index is raised before the request and lowered in onError, so a retry asks for the
        // same page. For example, with page 1 loaded, a failed request for page 2 puts the index
        // back to 1.
        mPageIndex++;

        // No loading or error composer is used here, so failures reach only the onError below and
        // showLoadMoreError.
        mContactViewData.getOtherCollaborators("", keyWords, mPageIndex, mPageSize)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .map(new Func1<List<Contact>, List<Contact>>() {
                    @Override
                    public List<Contact> call(List<Contact> contacts) {
                        Collections.sort(contacts);
                        return contacts;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mHasMoreData = contacts.size() == mPageSize;
                        // The page is added to those already shown.
                        mAllContacts.addAll(contacts);
                        mView.renderData(mAllContacts, mHasMoreData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPageIndex--;
                        mView.showLoadMoreError();
                    }
                });
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then the list is emptied and dropped, so mAllContacts is null
        // from then on.
        super.destroy();
        mAllContacts.clear();
        mAllContacts = null;
    }
}
