/*
 * Backs a task filter view with two independent loads. initCompanyData fetches the company list,
 * including an entry labelled with the personal_project_with_friend string, converts it to
 * CompanyVM rows, renders them and stores them as JSON in preferences. getTaskUnStartFinishCount
 * fetches a TwoTypeTaskCount and passes it straight to renderCount. Neither subscriber acts on
 * completion or error beyond what the composed RxUtil transformers do.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class TaskFilterPresenter<T extends ITaskFilterView> extends BasePresenter<T> implements ITaskFilterPresenter {

    private final CompanyViewData mCompanyViewData;
    private final TaskViewData mTaskViewData;

    public TaskFilterPresenter(
            CompanyViewData companyViewData,
            TaskViewData taskViewData) {
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void initCompanyData() {
        // The order is schedulers, error reporting through the view, the destroy binding, and
        // finally VMUtil's conversion to a CompanyVM list.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(CompanyVM.class))
                .subscribe(new Subscriber<List<CompanyVM>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<CompanyVM> companyVMs) {
                        mView.renderCompanyList(companyVMs);
                        Gson gson = new Gson();
                        // Each emission overwrites the company_and_my_friends preference with a
                        // Gson serialization of the rendered list, so the stored value always
                        // matches the latest render.
                        util().preferenceManager().put("company_and_my_friends", gson.toJson(companyVMs));
                    }
                });
    }

    @Override
    public void getTaskUnStartFinishCount(boolean isStartTask) {
        // The empty string, "all" and 0 are fixed; only isStartTask varies between calls.
        // RxUtil.common is composed before the destroy binding.
        mTaskViewData.getTwoTypeTaskCount("", "all", 0, isStartTask)
                .compose(RxUtil.<TwoTypeTaskCount>common(mView))
                .compose(this.<TwoTypeTaskCount>bindToDestroyEvent())
                .subscribe(new Subscriber<TwoTypeTaskCount>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TwoTypeTaskCount twoTypeTaskCount) {
                        mView.renderCount(twoTypeTaskCount);
                    }
                });
    }
}
