/*
 * Loads a company's departments and hands them to the view as a sorted list of selection items.
 * getDepartMentsByCompanyId fetches the department list from the company data source and maps each
 * entry to a SelectDepartment built from its name and id. It then sorts the list and applies the
 * shared RxUtil common transformer bound to the view, and the view's setDepartData receives the
 * result.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectDepartmentPresenter<T extends ISelectDepartmentView> extends BasePresenter<T> implements ISelectDepartmentPresenter {

    /**
     * Department source, supplied once through the constructor and used for every fetch.
     */
    private final CompanyViewData mCompanyViewData;

    public SelectDepartmentPresenter(CompanyViewData hapViewData) {
        this.mCompanyViewData = hapViewData;
    }

    @Override
    public void getDepartMentsByCompanyId(String companyId) {
        mCompanyViewData.getDepartmentWithIdList(companyId)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> departList) {
                        List<SelectDepartment> resultList = new ArrayList<>();
                        // Builds one SelectDepartment per CompanyDepartment; an empty input gives
                        // an empty list, which is still delivered to the view.
                        for(CompanyDepartment depar : departList){
                            SelectDepartment selectDepar = new SelectDepartment(depar.department_name, depar.department_id);
                            resultList.add(selectDepar);
                        }
                        // The order comes from SelectDepartment's own compareTo, so the view gets
                        // that order rather than the source order.
                        Collections.sort(resultList);
                        // Emits the whole list as a single item, so each fetch leads to one
                        // setDepartData call.
                        return Observable.just(resultList);
                    }
                })
                .compose(RxUtil.<List<SelectDepartment>>common(mView))
                .subscribe(new Subscriber<List<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SelectDepartment> selectDepartments) {
                        mView.setDepartData(selectDepartments);
                    }
                });
    }
}
