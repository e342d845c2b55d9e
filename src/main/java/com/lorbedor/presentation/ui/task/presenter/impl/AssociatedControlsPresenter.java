/*
 * Supplies a paged, searchable list of related items and adds members to the task behind a chosen
 * item. The base load-more presenter calls onFetchListData for each page. That query reads the
 * type, source and keyword fields, so setData, and setKeyWords if needed, must run before a page
 * is fetched. Raw RelevanceControl results are mapped to AssociatedControlsVM before they reach
 * the view.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class AssociatedControlsPresenter<T extends IAssociatedControlsView>
        extends BaseLoadMorePresenter<T, AssociatedControlsVM>
        implements IAssociatedControlsPresenter {

    private TaskViewData mTaskViewData;
    private int type;
    private int source_type;
    private String source_id;
    private String keywords;

    @Inject
    public AssociatedControlsPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<AssociatedControlsVM>> onFetchListData() {
        // getPage() and pageSize come from the base class, so paging state lives there; a keyword
        // change takes effect on the next fetch.
        return mTaskViewData.getRelationSources(type, source_type, source_id, keywords, getPage(), pageSize)
                .compose(VMUtil.<RelevanceControl, AssociatedControlsVM>toVMList(AssociatedControlsVM.class))
                .compose(RxUtil.<List<AssociatedControlsVM>>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView));
    }

    @Override
    public void setData(int type, int source_type, String source_id) {
        this.type = type;
        this.source_type = source_type;
        this.source_id = source_id;
    }

    @Override
    public void setKeyWords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public void addMemberToTask(final AssociatedControlsVM controlsVM, ArrayList<Contact> members) {
        // With no members to add, nothing is sent and the view's success method runs at once, so
        // the same success path runs for both cases.
        if (members == null || members.isEmpty()) {
            mView.showAddMemberToTaskSuccess(controlsVM);
            return;
        }
        // The request uses the item's sid and projectId. The stream carries Void, so success is
        // reported from onCompleted rather than onNext.
        mTaskViewData.addMembersToATask(controlsVM.getData().sid,
                controlsVM.getData().projectId, members)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.showAddMemberToTaskSuccess(controlsVM);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }
}
