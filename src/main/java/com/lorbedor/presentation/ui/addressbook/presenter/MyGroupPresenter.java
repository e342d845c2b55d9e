/*
 * Drives the joined-groups screen. It loads or refreshes the groups the user has joined, searches
 * them, and passes a flag to showGroupCreateDialog. Group lists come from GroupViewData and the
 * company list from CompanyViewData. Each is piped through the presenter's destroy binding and
 * RxUtil's schedulers and error handler, then delivered to mView in onNext. init and refresh also
 * add RxUtil.loadingView, which the search and the company check do not. No fields change after
 * construction, so the methods can be called in any order.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MyGroupPresenter<T extends IMyGroupView> extends BasePresenter<T> implements IMyGroupPresenter{
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;

    public MyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void init() {
        // loadingView is composed after error here, which is the opposite order from
        // NewContactPresenter.
        mGroupViewData.getMyJoinedGroups()
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .compose(RxUtil.<List<Group>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.update(groups);
                    }
                });
    }

    @Override
    public void refresh() {
        // Same chain as init except that it calls refreshMyJoinedGroups, so both land in the same
        // update callback.
        mGroupViewData.refreshMyJoinedGroups()
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .compose(RxUtil.<List<Group>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.update(groups);
                    }
                });
    }

    @Override
    public void getHasProject() {
        // The company list is reduced to a single flag before scheduling, so the view receives
        // only a yes or no answer.
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> companies) {
                        // A null list and an empty list both map to false. Any non-empty list, for
                        // example one with 2 companies, maps to true. The flatMap emits one
                        // Boolean for each list emitted.
                        return Observable.just(companies != null && companies.size() > 0);
                    }
                }).compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showGroupCreateDialog(aBoolean);
                    }
                });
    }

    @Override
    public void searchJoinGroup(String keyword) {
        // Search adds no loading composer, and its results go to showSearchResult rather than
        // update.
        mGroupViewData.searchJoinGroup(keyword)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.showSearchResult(groups);
                    }
                });
    }
}
