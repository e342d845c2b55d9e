/*
 * Drives a search screen: it turns a keyword, a category code held in mType and an optional
 * company filter into queries for local contacts, installed or listed apps, and paged network
 * search results, then pushes each result to the view. search and refreshDataByFilter choose among
 * the combined preview path, the app path and the single-category path, and getMoreData pages
 * onward from the pageIndex and mHasMoreData left by the last single-category query. The keyword,
 * filter and type are kept as fields, so setType and setCompanyId must be called before a search
 * for them to take effect.
 */
package com.lorbedor.presentation.ui.search.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every Rx chain is bound to the view's lifecycle through the base presenter, and results are
 * delivered to the view through mView.
 */
public class SearchPresenter<T extends ISearchView> extends BasePresenter<T>
        implements ISearchPresenter {

    /**
     * Lower-cased copy of the last keyword given to search, or an empty string when that keyword
     * was empty.
     */
    private String mKeywords;
    /**
     * Selected filter: empty or null means no filter, the literal "project_mine" selects the
     * user's own projects, and any other value is treated as a company id.
     */
    private String mCompanyId;
    private String mLastCompanyId;
    /**
     * Category code; the code reads 0 as the combined preview, 1 and -2 as local contacts, 2 to 6
     * as groups, posts, tasks, kcnodes and chats, and 7 as apps.
     */
    private int mType;
    /**
     * Number of the last page loaded for the current single-category query; searchNetData resets
     * it to 1 and each completed page load advances it.
     */
    private int pageIndex;
    /**
     * Gate for getMoreData, set either by HasMoreCheckAction or by the full-page check on the task
     * relation path.
     */
    private boolean mHasMoreData;
    /**
     * Becomes true once any result has been shown and is never reset here, so hasRequestData
     * reports whether the screen has displayed data at least once.
     */
    private boolean mHasRequestData;
    /**
     * When true, the task category is served by the task relation API instead of the smart search
     * API, both for the first page and for paging.
     */
    private boolean mUserRelateTaskApi;

    private final SearchViewData mSearchViewData;
    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;
    private ContactPatch mContactPatch;
    private final APKViewData mApkViewData;
    private final TaskViewData mTaskViewData;

    public SearchPresenter(SearchViewData searchViewData,
                           CompanyViewData companyViewData,
                           ContactViewData contactViewData,
                           ContactPatch contactPatch,
                           APKViewData apkViewData,
                           TaskViewData taskViewData) {
        mSearchViewData = searchViewData;
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mContactPatch = contactPatch;
        mApkViewData = apkViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public boolean hasRequestData() {
        return mHasRequestData;
    }

    @Override
    public void setUserRelateTaskApi(boolean userRelateTaskApi) {
        mUserRelateTaskApi = userRelateTaskApi;
    }

    /**
     * Builds the company filter list: the user's companies with a label for personal projects,
     * then an "All" entry prepended at index 0, then each entry marked as selected when its
     * companyId matches mCompanyId.
     */
    @Override
    public void initFilter() {
        String text = util().res().getString(R.string.personal_project_with_friend);
        mCompanyViewData.getCompaniesWithMine(text)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        // This inserts into the emitted list, so the list from
                        // getCompaniesWithMine must be mutable.
                        companies.add(0, new Company(null, util().res().getString(R.string.all)));
                    }
                })
                .compose(VMUtil.<Company, CompanyVM>toVMList(CompanyVM.class))
                .doOnNext(new Action1<List<CompanyVM>>() {
                    @Override
                    public void call(List<CompanyVM> companyVMs) {
                        for (CompanyVM vm : companyVMs) {
                            // TextUtils.equals treats two nulls as equal, so a null mCompanyId
                            // selects every entry whose companyId is null.
                            vm.setSelected(TextUtils.equals(vm.getData().companyId, mCompanyId));
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<CompanyVM>>() {
                    @Override
                    public void onNext(List<CompanyVM> companyVMs) {
                        mView.renderFilter(companyVMs);
                    }
                });
    }

    /**
     * Runs the combined preview: apps are searched on their own chain, contacts are shown as soon
     * as they arrive, and only then is the network preview requested on an IO thread and rendered
     * with renderAllData.
     */
    @Override
    public void searchContactAndNetData() {
        final int finalType;
        // The network query for type 1 is sent with type 2; every other type is passed through
        // unchanged.
        if (mType == 1) {
            finalType = 2;
        } else {
            finalType = mType;
        }
        // Fired first and independently, so app results can reach the view before or after the
        // contact and network results.
        searchApps();
        mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .doOnNext(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contactList) {
                        // A null contact list reaches the view as an empty list, so it always gets
                        // a list to render.
                        List<Contact> finalContactList = contactList == null ? new ArrayList<>() : contactList;
                        mView.updateContactData(finalContactList);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<Contact>, Observable<GlobalSearch>>() {
                    @Override
                    public Observable<GlobalSearch> call(List<Contact> contactList) {
                        // The combined search asks for only 4 items per category and always
                        // asks for the first page. The result is a preview, not a
                        // page of a paged list.
                        return mSearchViewData.smartSearch(mKeywords, finalType, getSearchRange(), getCompanyIdParam(), 1, 4);
                    }
                })
                .compose(bindToLifecycle())
                .compose(RxUtil.<GlobalSearch>common(mView))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Records which filter this request ran with, at the moment the subscriber
                        // asks for data.
                        mLastCompanyId = mCompanyId;
                    }
                })
                .doOnNext(new HasMoreCheckAction())
                .subscribe(new SimpleSubscriber<GlobalSearch>() {
                    @Override
                    public void onError(Throwable e) {
                        L.e(e.toString());
                        mView.searchNewDataError();
                    }

                    @Override
                    public void onNext(GlobalSearch globalSearch) {
                        // Errors skip this block and only report searchNewDataError, so a failed
                        // preview leaves mHasRequestData as it was.
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.renderAllData(globalSearch);
                    }
                });
    }

    /**
     * Loads page 1 of one category; does nothing while the keyword is empty, and sends contact
     * types to the local contact search and type 7 to the app search.
     */
    @Override
    public void searchNetData() {
        if (TextUtils.isEmpty(mKeywords)) {
            return;
        }
        if (mType == 1 || mType == -2) {
            searchLocalContact();
        } else if (mType == 7) {
            searchApps();
        } else {
            // Page numbering restarts here, so a later getMoreData continues from this fresh first
            // page.
            pageIndex = 1;
            // Task relation path; it loads 20 items per page and maps each RelevanceControl into
            // the task entity type that the view renders.
            if (mUserRelateTaskApi) {
                mTaskViewData.getRelationSources(1, 1, null, mKeywords, 1, 20)
                        .map(new Func1<List<RelevanceControl>, List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                            @Override
                            public List<GlobalSearch.TasksWrapperEntity.TasksEntity> call(List<RelevanceControl> relevanceControls) {
                                List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntities = new ArrayList<>();
                                // Copies sid, name and the account fields into a new TasksEntity
                                // with a new AccountEntity, one per relation item, keeping the
                                // input order.
                                for (RelevanceControl taskBean : relevanceControls) {
                                    GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity = new GlobalSearch.TasksWrapperEntity.TasksEntity();
                                    tasksEntity.taskId = taskBean.sid;
                                    tasksEntity.name = taskBean.name;
                                    tasksEntity.account = new GlobalSearch.TasksWrapperEntity.TasksEntity.AccountEntity();
                                    tasksEntity.account.accountId = taskBean.accountId;
                                    tasksEntity.account.fullName = taskBean.fullname;
                                    tasksEntity.account.avatar = taskBean.avatar;
                                    tasksEntities.add(tasksEntity);
                                }
                                return tasksEntities;
                            }
                        })
                        .compose(RxUtil.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>common(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new Subscriber<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                            @Override
                            public void onCompleted() {
                                // onCompleted follows only a successful load, so after page 1
                                // pageIndex becomes 2, which is the page getMoreData requests next
                                // on this path.
                                pageIndex++;
                            }

                            @Override
                            public void onError(Throwable e) {
                                L.e(e.toString());
                                mView.searchNewDataError();
                            }

                            @Override
                            public void onNext(List<GlobalSearch.TasksWrapperEntity.TasksEntity> entities) {
                                // A full page counts as a sign of more data: 20 items gives true,
                                // 13 items gives false, and a null list gives false.
                                mHasMoreData = entities != null && entities.size() == 20;
                                mHasRequestData = true;
                                mView.refreshFilterButton();
                                mView.renderSingleData(entities);
                            }
                        });
            } else {
                // Smart search path; pageIndex is 1 here and is not advanced on completion,
                // because getMoreData on this path requests pageIndex + 1.
                mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex, 20)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.<GlobalSearch>common(mView))
                        .doOnRequest(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mLastCompanyId = mCompanyId;
                            }
                        })
                        .doOnNext(new HasMoreCheckAction())
                        .subscribe(new SimpleSubscriber<GlobalSearch>() {
                            @Override
                            public void onError(Throwable e) {
                                L.e(e.toString());
                                // Only the combined type reports a failure to the view; for other
                                // types the error is only logged.
                                if (mType == 0) {
                                    mView.searchNewDataError();
                                }
                            }

                            @Override
                            public void onNext(GlobalSearch searchResult) {
                                mHasRequestData = true;
                                mView.refreshFilterButton();
                                // Picks the list for the current type and renders it, rendering an
                                // empty list instead when the category reports no items.
                                switch (mType) {
                                    case 0:
                                        mView.renderAllData(searchResult);
                                        break;
                                    case 1:
                                        // Contacts are counted by the list size of mContacts,
                                        // while the other categories use the count field of their
                                        // wrapper, and only when the wrapper is non-null and its
                                        // isEmpty() returns false.
                                        int contactCount = searchResult.mContacts != null && !searchResult.mContacts.isEmpty() ? searchResult.mContacts.size() : 0;
                                        if (contactCount != 0) {
                                            mView.renderSingleData(searchResult.mContacts);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;
                                    case 2:
                                        // For example, a groups wrapper with a count of 3 renders
                                        // its groups list, while a null wrapper or a count of 0
                                        // renders an empty list.
                                        int groupCount = searchResult.groups != null && !searchResult.groups.isEmpty() ? searchResult.groups.count : 0;
                                        if (groupCount != 0) {
                                            mView.renderSingleData(searchResult.groups.groups);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;
                                    case 3:
                                        int postCount = searchResult.posts != null && !searchResult.posts.isEmpty() ? searchResult.posts.count : 0;
                                        if (postCount != 0) {
                                            mView.renderSingleData(searchResult.posts.posts);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;
                                    case 4:
                                        int taskCount = searchResult.tasks != null && !searchResult.tasks.isEmpty() ? searchResult.tasks.count : 0;
                                        if (taskCount != 0) {
                                            mView.renderSingleData(searchResult.tasks.tasks);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;
                                    case 5:
                                        int kcCount = searchResult.kcnodes != null && !searchResult.kcnodes.isEmpty() ? searchResult.kcnodes.count : 0;
                                        if (kcCount != 0) {
                                            mView.renderSingleData(searchResult.kcnodes.kcnodes);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;
                                    case 6:
                                        int chatCount = searchResult.chats != null && !searchResult.chats.isEmpty() ? searchResult.chats.count : 0;
                                        if (chatCount != 0) {
                                            mView.renderSingleData(searchResult.chats.chatMsgs);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;
                                }
                            }
                        });
            }


        }
    }

    /**
     * 我的项目分组传null，同事分组传分组id
     */
    private String getCompanyIdParam() {
        // Uses a constant-first equals, so a null mCompanyId falls through and is returned as
        // null.
        return "project_mine".equals(mCompanyId) ? null : mCompanyId;
    }

    /**
     * Searches contacts on the device only, with the same keyword and company filter, and replaces
     * the contact list in the view.
     */
    @Override
    public void searchLocalContact() {
        mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.updateContactData(contacts);
                    }
                });
    }

    /**
     * Maps the filter to the range code sent with smart search: empty or null gives 0,
     * "project_mine" gives 1, and any other id gives 2.
     */
    private int getSearchRange() {
        if (TextUtils.isEmpty(mCompanyId)) {
            return 0;
        } else if (mCompanyId.equals("project_mine")) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Entry point for a new keyword; it stores the keyword and then routes by mType, sending types
     * 0 and 1 to the combined preview.
     */
    @Override
    public void search(String keywords) {
        // Lower-casing here means every later query and paging call uses the lower-case form.
        mKeywords = !TextUtils.isEmpty(keywords) ? keywords.toLowerCase() : "";
        // An empty keyword only stops the refresh indicator and returns, while mKeywords has
        // already been cleared to an empty string.
        if (TextUtils.isEmpty(keywords)) {
            if (mView.isRefreshing()) {
                mView.setRefreshing(false);
            }
            return;
        }
        L.d("search", StringUtil.isBlank(mKeywords) + "");
        // A keyword made only of blanks passes the empty check above but gets a toast instead of a
        // query.
        if (StringUtil.isBlank(mKeywords)) {
            util().toastor().showToast(R.string.search_content_can_not_empty);
        } else if (mType == 0 || mType == 1) {
            searchContactAndNetData();
        } else if (mType == 7) {
            searchApps();
        } else {
            searchNetData();
        }
    }

    /**
     * Loads app results from one of two sources and, for the network source, filters them by the
     * selected company before handing them to the view.
     */
    private void searchApps() {
        boolean needHandleFilter;
        Observable<List<HomeApp>> apkObservable;
        if (OemTypeEnumBiz.isPrivateAndVersionLow330(mView.context())) {//本地化部署，本地搜索
            apkObservable = mApkViewData.getHomeAppFromLocalByKeywords(mKeywords, mCompanyId);
            needHandleFilter = false;//不需要网络过滤
        } else {
            apkObservable = mApkViewData.searchHomeApps(mKeywords);
            needHandleFilter = !TextUtils.isEmpty(mCompanyId);//如果当前有选择其他组织，则需要过滤
        }

        // The filter decision is fixed when the query starts, but the filter body below also
        // checks the current mCompanyId again when results arrive.
        final boolean finalNeedHandleFilter = needHandleFilter;

        apkObservable
                .compose(RxUtil.<List<HomeApp>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<HomeApp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e.toString());
                    }

                    @Override
                    public void onNext(List<HomeApp> homeApps) {
                        // Filtering changes homeApps in place through its iterator, so the emitted
                        // list must support removal.
                        if (finalNeedHandleFilter && !TextUtils.isEmpty(mCompanyId)) {
                            boolean isMine = false;
                            String companyId = mCompanyId;
                            // For "project_mine" the match value becomes an empty string and
                            // external apps are kept whatever their projectId; for any other
                            // filter only apps whose projectId equals the company id remain.
                            if ("project_mine".equals(mCompanyId)) {
                                isMine = true;
                                companyId = "";
                            }
                            Iterator<HomeApp> iterator = homeApps.iterator();
                            while (iterator.hasNext()) {
                                HomeApp homeApp = iterator.next();
                                if (isMine) {
                                    // A null projectId is treated as not matching.
                                    if (!companyId.equals(homeApp.projectId) && !homeApp.isExternal) {
                                        iterator.remove();
                                    }
                                } else {
                                    if (!companyId.equals(homeApp.projectId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // Errors are only logged, so a failed app search leaves the app list in
                        // the view untouched.
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.updateAppsData(homeApps);
                    }
                });
    }

    /**
     * Repeats the current query after the filter changes; unlike search, type 1 goes through
     * searchNetData and therefore reloads only local contacts.
     */
    @Override
    public void refreshDataByFilter() {
        if (mType == 0) {
            searchContactAndNetData();
        } else if (mType == 7) {
            searchApps();
        } else {
            searchNetData();
        }
    }

    /**
     * Appends the next page of the current single-category query; it must follow a searchNetData
     * call so that pageIndex and mHasMoreData describe the same query.
     */
    @Override
    public void getMoreData() {
        if (!mHasMoreData) {
            return;
        }
        // Skips paging while a refresh is running, so a page of the old query is not appended to a
        // list that is being reloaded.
        if (mView.isRefreshing()) {
            return;
        }
        if (mUserRelateTaskApi) {
            // Requests pageIndex itself, which already points past the last loaded page because
            // that page's onCompleted advanced it.
            mTaskViewData.getRelationSources(1, 1, null, mKeywords, pageIndex, 20)
                    .map(new Func1<List<RelevanceControl>, List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                        @Override
                        public List<GlobalSearch.TasksWrapperEntity.TasksEntity> call(List<RelevanceControl> relevanceControls) {
                            List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntities = new ArrayList<>();
                            for (RelevanceControl taskBean : relevanceControls) {
                                GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity = new GlobalSearch.TasksWrapperEntity.TasksEntity();
                                tasksEntity.taskId = taskBean.sid;
                                tasksEntity.name = taskBean.name;
                                tasksEntity.account = new GlobalSearch.TasksWrapperEntity.TasksEntity.AccountEntity();
                                tasksEntity.account.accountId = taskBean.accountId;
                                tasksEntity.account.fullName = taskBean.fullname;
                                tasksEntity.account.avatar = taskBean.avatar;
                                tasksEntities.add(tasksEntity);
                            }
                            return tasksEntities;
                        }
                    })
                    .compose(RxUtil.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                        @Override
                        public void onCompleted() {
                            pageIndex++;
                        }

                        // Errors are dropped without notice; pageIndex does not advance because
                        // onCompleted is not called, so the next call asks for the same page
                        // again.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<GlobalSearch.TasksWrapperEntity.TasksEntity> entities) {
                            // Same full-page rule as the first load: a page of 20 keeps paging on,
                            // and anything shorter or null stops it.
                            mHasMoreData = entities != null && entities.size() == 20;
                            mView.addSingleData(entities);
                        }
                    });
        } else {
            // With pageIndex at 1 after the first load this asks for page 2, and its completion
            // moves pageIndex to 2, so the next call asks for page 3.
            mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex + 1, 20)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<GlobalSearch>common(mView))
                    .doOnNext(new HasMoreCheckAction())
                    .subscribe(new SimpleSubscriber<GlobalSearch>() {
                        @Override
                        public void onCompleted() {
                            // Advances only after a successful page, so a failed request is
                            // retried with the same page number.
                            pageIndex++;
                        }

                        @Override
                        public void onNext(GlobalSearch searchResult) {
                            // Appends the list matching mType and skips a null wrapper or list;
                            // type 1 reads the users list here rather than mContacts.
                            switch (mType) {
                                case 1:
                                    if (searchResult.users != null && searchResult.users.users != null) {
                                        mView.addSingleData(searchResult.users.users);
                                    }
                                    break;
                                case 2:
                                    if (searchResult.groups != null && searchResult.groups.groups != null) {
                                        mView.addSingleData(searchResult.groups.groups);
                                    }
                                    break;
                                case 3:
                                    if (searchResult.posts != null && searchResult.posts.posts != null) {
                                        mView.addSingleData(searchResult.posts.posts);
                                    }
                                    break;
                                case 4:
                                    if (searchResult.tasks != null && searchResult.tasks.tasks != null) {
                                        mView.addSingleData(searchResult.tasks.tasks);
                                    }
                                    break;
                                case 5:
                                    if (searchResult.kcnodes != null && searchResult.kcnodes.kcnodes != null) {
                                        mView.addSingleData(searchResult.kcnodes.kcnodes);
                                    }
                                    break;
                                case 6:
                                    if (searchResult.chats != null && searchResult.chats.chatMsgs != null) {
                                        mView.addSingleData(searchResult.chats.chatMsgs);
                                    }
                                    break;
                            }
                        }
                    });
        }
    }

    @Override
    public String getKeywords() {
        return mKeywords;
    }

    @Override
    public String getCompanyId() {
        return mCompanyId;
    }

    /**
     * Only stores the filter; refreshDataByFilter or search must be called for results to reflect
     * it.
     */
    @Override
    public void setCompanyId(String mCompanyId) {
        this.mCompanyId = mCompanyId;
    }

    /**
     * Only stores the type; nothing reloads until the next search or refresh.
     */
    @Override
    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * Runs a full contact update with a loading dialog and reports the outcome as a success or
     * failure message.
     */
    @Override
    public void syncAddressBook() {
        mContactPatch.executeFullUpdate()
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Shown on subscribe, before the update starts.
                        mView.showLoadingDialog();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doAfterTerminate runs after either success or error, so the dialog and
                        // keyboard are hidden in both cases.
                        mView.hideLoadingDialog();
                        mView.hideKeyboard();
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean flag) {
                        // A false result counts as a failed sync: only a true result calls
                        // syncSuccess on the view.
                        if (flag) {
                            mView.syncSuccess();
                            mView.showMsg(R.string.sync_contact_success);
                        } else {
                            mView.showMsg(R.string.sync_contact_failed);
                        }
                    }
                });
    }

    /**
     * Sets mHasMoreData from a smart search result by looking at the list for the current mType;
     * the combined type never pages.
     */
    class HasMoreCheckAction implements Action1<GlobalSearch> {
        @Override
        public void call(GlobalSearch globalSearch) {
            switch (mType) {
                case 1:
                    // Any non-empty page keeps paging on, so paging stops only when a page comes
                    // back null or empty; for example 5 users gives true and 0 users gives false.
                    mHasMoreData = globalSearch.users != null && globalSearch.users.users != null && globalSearch.users.users.size() >= 1;
                    break;
                case 2:
                    mHasMoreData = globalSearch.groups != null && globalSearch.groups.groups != null && globalSearch.groups.groups.size() >= 1;
                    break;
                case 3:
                    mHasMoreData = globalSearch.posts != null && globalSearch.posts.posts != null && globalSearch.posts.posts.size() >= 1;
                    break;
                case 4:
                    mHasMoreData = globalSearch.tasks != null && globalSearch.tasks.tasks != null && globalSearch.tasks.tasks.size() >= 1;
                    break;
                case 5:
                    mHasMoreData = globalSearch.kcnodes != null && globalSearch.kcnodes.kcnodes != null && globalSearch.kcnodes.kcnodes.size() >= 1;
                    break;
                case 6:
                    mHasMoreData = globalSearch.chats != null && globalSearch.chats.chatMsgs != null && globalSearch.chats.chatMsgs.size() >= 1;
                    break;
                // The combined preview is a fixed first page of 4 items per category, so paging is
                // always switched off for it.
                case 0:
                    mHasMoreData = false;
                    break;
            }
        }
    }
}
