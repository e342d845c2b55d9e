/*
 * Loads a paged list of external portal users for an app and feeds each page to the view. A page
 * counter kept across calls makes a load-more request fetch the next page and a refresh start
 * again at page 1. After each page the view learns whether more may follow, and both loading
 * indicators are cleared once the request completes or fails.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISelectExternalPortalUserView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class SelectExternalPortalUserPresenter<T extends ISelectExternalPortalUserView> extends BasePresenter<T> implements ISelectExternalPortalUserPresenter {

    /**
     * Page of the last request. It starts at 0 and is set to 1 by the first refresh.
     */
    private int mPageIndex = 0;
    private final WorksheetViewData mWorkSheetViewData;

    public SelectExternalPortalUserPresenter(WorksheetViewData viewData) {
        mWorkSheetViewData = viewData;
    }

    @Override
    public void getExternalUser(String appId, final boolean isLoadMore) {
        if (isLoadMore) {
            // A load-more call moves to the next page, and anything else restarts at page 1. The
            // index is raised before the request and lowered again on failure, so a failed page
            // is retried by the next load-more.
            mPageIndex++;
        } else {
            mPageIndex = 1;
        }
        // Requests 20 users per page for the current page index.
        mWorkSheetViewData.getExternalPortalUser(appId, mPageIndex, 20, "", 0, null)
                .compose(RxUtil.<ArrayList<Contact>>common(mView))
                .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<Contact>>() {
                    @Override
                    public void onCompleted() {
                        mView.setIsMoreLoading(false);
                        mView.setRefresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isLoadMore) {
                            mPageIndex--;
                        }
                        mView.setIsMoreLoading(false);
                        mView.setRefresh(false);
                    }

                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        // A full page means another may follow: 20 users sets load-more on, while
                        // 13 users or a null list turns it off.
                        if (contacts != null && contacts.size() >= 20) {
                            mView.setHasLoadMore(true);
                        } else {
                            mView.setHasLoadMore(false);
                        }
                        mView.renderUsers(contacts, isLoadMore);
                    }
                });
    }


}
