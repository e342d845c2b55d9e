/*
 * Backs the schedule page's view with data from the company and schedule view-data sources and
 * with results posted on the event bus. init must run first: it stores the page type that
 * loadUnreadCount checks, registers this presenter on the bus so the two @Subscribe handlers
 * receive events, and starts the company load whose result hasCompanies reports.
 * getScheduleSubscribeUrl and loadUnreadCount each start one request and push the result to mView.
 * The handlers keep the latest category selection for getSelectedCategories and forward a
 * colleague pick to the view, and destroy undoes the registration made in init.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter of the schedule page: companies (for the colleague entry), the categories shown, the
 * subscription URL, the count of invitations still to confirm and the colleague picker's result.
 */
public class SchedulePagePresenter extends BaseSchedulePresenter<ISchedulePageView> implements ISchedulePagePresenter {

    private CompanyViewData mCompanyViewData;
    private ScheduleViewData mScheduleViewData;
    /**
     * Set by init; loadUnreadCount returns without a request while it is 1.
     */
    private int mPageType;
    /**
     * False until the company request delivers a list with at least one entry, so hasCompanies
     * answers false before that and also when the list is null or empty.
     */
    private boolean mHasCompanies;
    /**
     * Null until the first category event with a list arrives; after that it holds a copy of that
     * event's list, replaced by each later one.
     */
    private ArrayList<ScheduleCategoryVM> mSelectedCategories;

    public SchedulePagePresenter(CompanyViewData companyViewData, ScheduleViewData scheduleViewData) {
        mCompanyViewData = companyViewData;
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int pageType) {
        mPageType = pageType;
        // Registering here rather than in the constructor means events posted before init are not
        // received.
        MDEventBus.getBus().register(this);
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mHasCompanies = companies != null && companies.size() > 0;
                    }
                });
    }

    @Override
    public ArrayList<ScheduleCategoryVM> getSelectedCategories() {
        // Returns the stored list itself, not a copy, so a caller that changes it changes what
        // later callers get.
        return mSelectedCategories;
    }

    @Override
    public ArrayList<Contact> getCurContact() {
        // A fresh one-element list on every call; its Contact has only contactId set, to the
        // current user's account id.
        ArrayList<Contact> contacts = new ArrayList<>();
        Contact contact = new Contact();
        contact.contactId = getCurUserAccountId();
        contacts.add(contact);
        return contacts;
    }

    @Override
    public void getScheduleSubscribeUrl() {
        mView.showLoading();
        // Unlike the other two requests, this one is composed with RxUtil.common(mView) instead of
        // bindToDestroyEvent and applyAsySchedulers, and showLoading is called just before it
        // starts.
        mScheduleViewData.getSubscriptionUrl()
                .compose(RxUtil.<ScheduleUrl>common(mView))
                .subscribe(new SimpleSubscriber<ScheduleUrl>() {
                    @Override
                    public void onNext(ScheduleUrl scheduleUrl) {
                        // A null result calls nothing on the view.
                        if (scheduleUrl != null) {
                            mView.getSubscribeUrlSuccess(scheduleUrl.subscriptionUrl);
                        }
                    }
                });
    }

    /**
     * Colleagues' pages (page type 1) have no invitations of their own, so nothing is counted
     * there.
     */
    @Override
    public void loadUnreadCount() {
        if (mPageType == 1) {
            return;
        }
        // The count shown is the size of the list this call returns for the arguments 1 and 100.
        mScheduleViewData.getUnconfirmedEvents(1, 100)
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onNext(List<ScheduleDetailVM> unconfirmed) {
                        // For example, 3 unconfirmed events give the schedule_unconfirmed_count
                        // string formatted with 3, while an empty or null list passes null to
                        // updateSubTitle.
                        int count = unconfirmed == null ? 0 : unconfirmed.size();
                        mView.updateSubTitle(count > 0 ? getString(R.string.schedule_unconfirmed_count, count) : null);
                    }
                });
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }

    @Subscribe
    public void onCategoriesSelected(ScheduleSelectCategoryEvent event) {
        // An event without a list leaves the previous selection in place.
        if (event != null && event.mScheduleCategoryVMs != null) {
            mSelectedCategories = new ArrayList<>(event.mScheduleCategoryVMs);
        }
    }

    @Subscribe
    public void onColleaguesSelected(ContactSelectResultEvent event) {
        // All five conditions must hold, so an event whose check against ScheduleActivity fails,
        // or that carries no contacts, is ignored.
        if (event != null && event.mClass != null && event.check(ScheduleActivity.class, "")
                && event.mSelectedContactList != null && event.mSelectedContactList.size() > 0) {
            // The contacts are copied into a new list before they reach the view.
            mView.gotoColleaguesSchedule(new ArrayList<>(event.mSelectedContactList));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Without this the bus would keep a reference to the destroyed presenter and keep calling
        // its handlers.
        MDEventBus.getBus().unregister(this);
    }
}
