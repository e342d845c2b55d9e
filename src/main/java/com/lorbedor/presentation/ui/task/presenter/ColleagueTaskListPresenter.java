/*
 * Narrows the inherited star task list to one colleague's tasks, optionally scoped to a company.
 * It writes the colleague, company and subordinate settings into the shared task filter just
 * before each page fetch. The setters only store values, which take effect on the next
 * onFetchListData call.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.task.view.IColleagueTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ColleagueTaskListPresenter<T extends IColleagueTaskListView> extends StarTaskListPresenter<T> implements IColleagueTaskListPresenter {
    /**
     * Must be set before any fetch, because onFetchListData reads its contactId without a null
     * check.
     */
    private Contact mColleague;
    private Company mCompany;
    private boolean isSubordinate = false;

    public ColleagueTaskListPresenter(TaskViewData taskViewData) {
        super(taskViewData);
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        mTaskFilter.other = mColleague.contactId;
        if (!isSubordinate) {
            // When isSubordinate is true, the filter type is left as it already stands in the
            // filter.
            mTaskFilter.filterType = 7;
        }
        // A null company, an empty id or the "project_mine" id each clear projectId; only a real
        // company id scopes the query, for example "c1" sets projectId to "c1".
        if (mCompany != null && !TextUtils.isEmpty(mCompany.companyId)
                && !TextUtils.equals("project_mine", mCompany.companyId)) {
            mTaskFilter.projectId = mCompany.companyId;
        } else {
            mTaskFilter.projectId = null;
        }
        // Sort value 4 selects the folder query and any other sort uses the plain list query; both
        // get the same page, page size and filter.
        return (mTaskFilter.sort == 4 ? mTaskViewData.getTaskListByFolder(page, pageSize, mTaskFilter) : mTaskViewData.getTaskList(page, pageSize, mTaskFilter))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void setColleague(Contact colleague) {
        mColleague = colleague;
    }

    @Override
    public void setCompany(Company company) {
        mCompany = company;
    }

    @Override
    public void setSubordinate(boolean isSubordinate) {
        this.isSubordinate = isSubordinate;
    }
}
