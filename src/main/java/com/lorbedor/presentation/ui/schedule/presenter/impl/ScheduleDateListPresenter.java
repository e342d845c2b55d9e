/*
 * Shows a date-ordered schedule list and extends it by seven-day windows forward and backward from
 * the first load. loadAllSchedules fetches a starting range through getAllData and records the
 * edges of the loaded span. loadMoreSchedules and loadBeforeSchedules then move those edges
 * outward, one request at a time. A dateOfLastWeek marker from each response is stored and passed
 * into later list and cache requests. init registers with the event bus and destroy unregisters.
 * Schedule, task and category events reload the list from the first start date, but only after it
 * has been set.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class ScheduleDateListPresenter extends BaseSchedulePresenter<IScheduleDateListView> implements IScheduleDateListPresenter {

    /**
     * Start date of the last full load: event handlers reload from it, and the year flags passed
     * to the view compare against it.
     */
    private Date mInitialStartDate;
    /**
     * First day not yet loaded after the span; it stays null until a full load succeeds, which
     * keeps loadMoreSchedules inactive.
     */
    private Date mNextLoadStartDate;
    /**
     * Day just before the loaded span, under the same null rule as the forward edge.
     */
    private Date mBeforeLoadStartDate;
    private ScheduleListViewData mScheduleListViewData;
    private ScheduleViewData mScheduleViewData;
    private List<Contact> mContactList;
    private List<ScheduleCategoryVM> mCategoryVMs;
    private int mListType;
    private int mRoleType;

    /**
     * Marker taken from the latest list response (or cache) and sent back with the next list and
     * cache request.
     */
    private String mDateOfLastWeek;

    /**
     * Together with mIsLoadingBefore, this allows only one paging request, forward or backward, at
     * a time.
     */
    private boolean mIsLoadingMore = false;
    private boolean mIsLoadingBefore = false;

    public ScheduleDateListPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        mScheduleListViewData = scheduleListViewData;
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int listType, int roleType, List<Contact> contactList) {
        mListType = listType;
        mRoleType = roleType;
        mContactList = contactList;
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadAllSchedules(final Date start) {
        mInitialStartDate = start;
        // The end is derived from start through the first day of the following week; the same end
        // later gives the first forward edge as end plus one day.
        final Date end = DateUtil.getLastDayOfWeek(DateUtil.getFirstDayOfNextWeek(start)).getTime();
        // Cleared so that a full reload does not pass a marker left over from earlier paging into
        // the new requests.
        mDateOfLastWeek = null;
        getAllData(start, end)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(mView.context().getString(com.lorbedor.R.string.failed_to_load));
                        // On failure the view still gets a list holding only the today-create
                        // item, so it is not left empty.
                        final List<IScheduleListItem> datas = new ArrayList<IScheduleListItem>();
                        datas.add(mScheduleListViewData.getTodayCreateVM());
                        mView.showData(datas);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> items) {
                        // Edges are recorded only on success; after a failed first load they stay
                        // null and both paging methods return at once.
                        mNextLoadStartDate = DateUtil.addDay(end, 1);
                        mBeforeLoadStartDate = DateUtil.remove(mInitialStartDate, 1);
                        // The second argument is true when the edge date falls in a different year
                        // from mInitialStartDate.
                        mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                        mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mBeforeLoadStartDate));
                        mView.showData(items);
                    }
                });

    }

    private Observable<List<IScheduleListItem>> getAllData(final Date start, final Date end) {
        // Only list type 0 with role type 0 adds unconfirmed events and the cache; every other
        // combination is network-only and has no header.
        if (mListType == 0 && mRoleType == 0) {
            // zip waits for both sources and emits one combined list; an error from either source
            // ends the zipped stream with that error.
            final Observable<List<IScheduleListItem>> netData = Observable.zip(getScheduleListData(start, end, true),
                    mScheduleViewData.getUnconfirmedEvents(-1, 20),
                    new Func2<ScheduleDateListVM, List<ScheduleDetailVM>, List<IScheduleListItem>>() {
                        @Override
                        public List<IScheduleListItem> call(ScheduleDateListVM listVM, List<ScheduleDetailVM> unConfirmList) {
                            final List<IScheduleListItem> items = new ArrayList<IScheduleListItem>();
                            // The to-be-confirmed header and its events go before the dated
                            // schedule items, and only when at least one unconfirmed event exists.
                            if (unConfirmList != null && unConfirmList.size() > 0) {
                                ScheduleListHeaderVM headerVM = new ScheduleListHeaderVM();
                                headerVM.setLabel(getString(com.lorbedor.R.string.to_be_confirmed));
                                items.add(headerVM);
                                items.addAll(unConfirmList);
                            }
                            // A null response or list leaves items with the unconfirmed part only,
                            // and mDateOfLastWeek keeps its previous value.
                            if (listVM != null && listVM.list != null) {
                                items.addAll(listVM.list);
                                mDateOfLastWeek = listVM.dateOfLastWeek;
                            }
                            return items;
                        }
                    });
            // Emit the cached list first, then the network data; fall back to the cache if the network fails
            return getCachedScheduleListData()
                    .flatMap(new Func1<ScheduleDateListVM, Observable<List<IScheduleListItem>>>() {
                        @Override
                        public Observable<List<IScheduleListItem>> call(final ScheduleDateListVM listVM) {
                            // With no cached value, a network failure reaches the subscriber's
                            // onError in loadAllSchedules, which shows the failure message.
                            if (listVM == null) {
                                return netData;
                            }
                            final Observable<List<IScheduleListItem>> cache = Observable.just(listVM)
                                    .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                                        @Override
                                        public List<IScheduleListItem> call(ScheduleDateListVM vm) {
                                            mDateOfLastWeek = vm.dateOfLastWeek;
                                            return vm.list;
                                        }
                                    });
                            // When a cached value exists, loadAllSchedules' onNext can run twice:
                            // first with the cached items, then with the network items or with the
                            // cache again after a network error.
                            return Observable.concat(cache, netData.onErrorResumeNext(new Func1<Throwable, Observable<? extends List<IScheduleListItem>>>() {
                                @Override
                                public Observable<? extends List<IScheduleListItem>> call(Throwable throwable) {
                                    return cache;
                                }
                            }));
                        }
                    });
        } else {
            return getScheduleListData(start, end, false)
                    .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                        @Override
                        public List<IScheduleListItem> call(ScheduleDateListVM listVM) {
                            final List<IScheduleListItem> items = new ArrayList<IScheduleListItem>();
                            if (listVM != null && listVM.list != null) {
                                items.addAll(listVM.list);
                                mDateOfLastWeek = listVM.dateOfLastWeek;
                            }
                            return items;
                        }
                    });
        }
    }

    private Observable<ScheduleDateListVM> getScheduleListData(Date start, Date end, boolean isAll) {
        // List type 2 always uses category type 17; otherwise the type comes from the selected
        // contacts and categories through the base presenter.
        final int categoryType = mListType == 2 ? 17 : getScheduleCategoryType(mContactList, mCategoryVMs);
        final boolean trash = categoryType == 21;
        // When no custom category ids are selected, the literal "All" is sent for category type 21
        // and an empty string for any other type; otherwise the joined ids are sent.
        final String customCatrgory = TextUtils.isEmpty(getCustomCategoryIds(mCategoryVMs)) ? trash ? "All" : "" : getCustomCategoryIds(mCategoryVMs);
        // Every window, forward, backward or initial, uses the same cache key; only the type-0
        // full load passes isAll as true.
        final Observable<ScheduleDateListVM> netData = mScheduleListViewData.getScheduleList(getContactIds(mContactList),
                categoryType, customCatrgory,
                DateUtil.getStr(start, "yyyy-MM-dd"),
                DateUtil.getStr(end, "yyyy-MM-dd"),
                isAll, mDateOfLastWeek, "cache_main_schedule_list");
        return netData;
    }

    private Observable<ScheduleDateListVM> getCachedScheduleListData() {
        return mScheduleListViewData.getCachedScheduleListData(mDateOfLastWeek, "cache_main_schedule_list");
    }

    @Override
    public void loadMoreSchedules() {
        // A call made while either direction is loading is dropped, not queued, so the caller must
        // trigger it again.
        if (mIsLoadingMore || mIsLoadingBefore) return;
        if (mNextLoadStartDate == null) return;
        mIsLoadingMore = true;
        mView.showLoadState(true);
        // For example, a forward edge on the 10th requests the 10th to the 16th, and on success
        // the edge moves to the 17th.
        final Date end = DateUtil.addDay(mNextLoadStartDate, 6);
        getScheduleListData(mNextLoadStartDate, end, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM listVM) {
                        // A null response maps to null, so onNext clears the flag but keeps the
                        // edge, and the same window is requested on the next call.
                        if (listVM != null) {
                            mDateOfLastWeek = listVM.dateOfLastWeek;
                            return listVM.list;
                        }
                        return null;
                    }
                })
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(com.lorbedor.R.string.failed_to_load);
                        // Clearing the flag on error allows a retry; the edge is unchanged, so the
                        // retry asks for the same window.
                        mIsLoadingMore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> items) {
                        mIsLoadingMore = false;
                        mView.showLoadState(false);
                        if (items != null) {
                            mNextLoadStartDate = DateUtil.addDay(end, 1);
                            mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                            mView.showMoreData(items);
                        }
                    }
                });
    }

    @Override
    public void loadBeforeSchedules() {
        if (mIsLoadingMore || mIsLoadingBefore) return;
        if (mBeforeLoadStartDate == null) return;
        mIsLoadingBefore = true;
        mView.showLoadState(true);
        // Mirror of the forward case, with remove stepping back: an edge on the 9th requests the
        // 3rd to the 9th, and on success the edge moves to the day before the 3rd.
        final Date start = DateUtil.remove(mBeforeLoadStartDate, 6);
        getScheduleListData(start, mBeforeLoadStartDate, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM listVM) {
                        if (listVM != null) {
                            mDateOfLastWeek = listVM.dateOfLastWeek;
                            return listVM.list;
                        }
                        return null;
                    }
                })
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(com.lorbedor.R.string.failed_to_load);
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> items) {
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);
                        if (items != null) {
                            mBeforeLoadStartDate = DateUtil.remove(start, 1);
                            mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mBeforeLoadStartDate));
                            mView.showBeforeDta(items);
                        }
                    }
                });
    }

    @Override
    public void addMembers(final ScheduleDetailVM vm, ArrayList<Contact> list) {
        // A null or empty selection skips the request, and the view is told about the result
        // directly.
        if (list != null && !list.isEmpty()) {
            List<String> users = new ArrayList<String>();
            for (Contact contact : list) {
                users.add(contact.contactId);
            }
            // Only the contact ids are sent, together with the schedule's id, recurrence time and
            // all-calendar flag.
            mScheduleViewData.addMembers(vm.getId(), vm.getRecurTime(), vm.isAllCalendar(), null, users)
                    .compose(this.bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingDialog(mView))
                    .subscribe(new Subscriber<List<Contact>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showAddMemberSuccess(vm);
                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            mView.showAddMemberSuccess(vm);
                        }
                    });
        } else {
            mView.showAddMemberSuccess(vm);
        }
    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        // The new selection is stored first, because getScheduleListData reads mCategoryVMs on
        // every later request; a reload happens only if a list has been loaded already.
        if (event != null && event.mScheduleCategoryVMs != null) {
            mCategoryVMs = event.mScheduleCategoryVMs;
            if (mInitialStartDate != null) {
                loadAllSchedules(mInitialStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent event) {
        // Create, accept and refuse events reload only when event.check accepts the view's host
        // class; edit and exit events need a detail view model instead.
        if (event != null && event.check(mView.getHostClass(), null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent event) {
        if (event != null && event.mScheduleDetailVM != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent event) {
        if (event != null && event.mScheduleDetailVM != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleAcceptEvent event) {
        if (event != null && event.check(mView.getHostClass(), null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleRefuseEvent event) {
        if (event != null && event.check(mView.getHostClass(), null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited event) {
        // Task exit and delete events reload without further checks, once a first load has
        // happened.
        if (event != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted event) {
        if (event != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent event) {
        // Only category changes with handleType 2 trigger a reload; other handle types are
        // ignored.
        if (event != null && event.scheduleCategoryVm != null && mInitialStartDate != null &&
                event.handleType == 2) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Override
    public void destroy() {
        // Unregistering here pairs with the registration in init, so the presenter gets no bus
        // events after destroy.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }
}
