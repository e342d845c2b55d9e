/*
 * Fetches candidates for a task's working members in two modes. getWorkingWithMe requests members
 * with a null company id and caches the result in mResponse, which the view reads back through
 * getResponse after loadOnlyMemberData. getWorkingWithMeAndSubordinate runs the company's
 * subordinate contacts and its working members together, pairs them in a TaskSelectCollection and
 * hands both lists to loadCompleteData. Only the first mode writes mResponse. Both streams are
 * scheduled, wrapped with the view's error and loading handling, and bound to the destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class SelectWorkingMemberPresenter<T extends ISelectWorkingMemberView> extends BasePresenter<T> implements ISelectWorkingMemberPresenter {
    private ContactViewData mContactViewData;
    private TaskViewData mTaskViewData;

    public SelectWorkingMemberPresenter(final TaskViewData viewData, ContactViewData contactViewData) {
        mTaskViewData = viewData;
        mContactViewData = contactViewData;
    }

    /**
     * Stays null until getWorkingWithMe emits; the subordinate path never writes it.
     */
    private TeamWorkMemberCollection mResponse;

    @Override
    public TeamWorkMemberCollection getResponse() {
        return mResponse;
    }

    @Override
    public void getWorkingWithMe() {
        mTaskViewData
                .selectWorkingMember(null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TeamWorkMemberCollection>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onNext(final TeamWorkMemberCollection response) {
                        // The cache is written before the view is notified, so a view that calls
                        // getResponse inside loadOnlyMemberData sees the new value.
                        mResponse = response;
                        mView.loadOnlyMemberData();
                    }
                });
    }

    @Override
    public void getWorkingWithMeAndSubordinate(String companyId) {
        // zip emits only when both sources have emitted, pairing their first items, then their
        // second items, and so on. If either source errors, the combined stream errors. If either
        // completes without emitting, loadCompleteData is never called.
        Observable.zip(mContactViewData.getTaskSubordinate(companyId), mTaskViewData.selectWorkingMember(companyId), new Func2<List<Contact>, TeamWorkMemberCollection, TaskSelectCollection>() {
            @Override
            public TaskSelectCollection call(List<Contact> contacts, TeamWorkMemberCollection teamWorkMemberCollection) {
                return new TaskSelectCollection(contacts,teamWorkMemberCollection);
            }
        })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TaskSelectCollection>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onNext(final TaskSelectCollection response) {
                        mView.loadCompleteData(response.mContactList, response.mResponse);
                    }
                });
    }

    /**
     * Pairs the two zipped results so one onNext can pass both to the view; the fields are read
     * directly in onNext.
     */
    static class TaskSelectCollection {
        public List<Contact> mContactList;
        public TeamWorkMemberCollection mResponse;

        public TaskSelectCollection(List<Contact> contacts, TeamWorkMemberCollection response) {
            this.mContactList = contacts;
            this.mResponse = response;
        }
    }
}
