/*
 * Pages through tasks a post can be shared into and appends the post to one of them.
 * onFetchListData builds a fresh TaskFilter on every page request, using fixed filterType, status
 * and sort values plus the current keyword, and uses the page and pageSize from the base class.
 * search stores a changed keyword and asks the view to refresh. appendPostToTask reports success
 * to the view only when the call returns true.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ShareTaskListPresenter<T extends IShareTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IShareTaskListPresenter {
    private final TaskViewData mTaskViewData;
    private String mKeywords;

    public ShareTaskListPresenter(final TaskViewData data) {
        mTaskViewData = data;
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        // The filter is rebuilt on each call, so a keyword set by search is picked up on the next
        // fetch without further state.
        return mTaskViewData.getTaskList(
                page
                , pageSize
                , new TaskFilter.Builder()
                        .filterType(6)
                        .keywords(mKeywords)
                        .status(0)
                        .sort(10)
                        .build())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void search(final String keywords) {
        // TextUtils.equals treats two nulls as equal, so search(null) with no keyword does
        // nothing. null and "" are different here, so switching between them still triggers a
        // refresh.
        if (TextUtils.equals(keywords, mKeywords)) return;

        mKeywords = keywords;
        mView.refresh();
    }

    @Override
    public void appendPostToTask(String id, final String task_id) {
        mTaskViewData.appendPostToTask(id,task_id)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result produces no view callback. Failures are left to the
                        // commonWithDialog composition.
                        if (aBoolean) {
                            mView.appendPostToTaskSuccess(task_id);
                        }
                    }
                });
    }
}
