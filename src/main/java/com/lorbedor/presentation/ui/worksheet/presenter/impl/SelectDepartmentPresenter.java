/*
 * Builds department lists for a picker from the departments stored locally for a company.
 * getDepartments shows either the top level or the direct children of one department.
 * searchDepartments runs a keyword query, lists its top level, re-marks departments already chosen
 * and sorts the result. Both paths first link each department to its parent through mChildDeparts
 * on the returned objects, then convert to SelectDepartment for the view. getInCompany passes the
 * user's company list to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectDepartmentPresenter<T extends ISelectDepartmentView> extends BasePresenter<T> implements ISelectDepartmentPresenter {

    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;

    public SelectDepartmentPresenter(CompanyViewData companyViewData,
                                     ContactViewData contactViewData) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void getDepartments(String companyId, final String parentDepartId) {
        mContactViewData.getDepartmentsByLocal(companyId)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                        String contactId = getCurUser().contactId;
                        List<SelectDepartment> datalist = new ArrayList<>();
                        if (companyDepartments != null) {
                            // An empty parentDepartId selects the top level. Any other value lists
                            // only that department's direct children.
                            if(TextUtils.isEmpty(parentDepartId))
                                getFirstLevelDepartment(companyDepartments, datalist);
                            else
                                getSubDepartment(companyDepartments, datalist, parentDepartId);
                        }
                        // The list is empty when the store returned null or no departments.
                        return Observable.just(datalist);
                    }
                })
                .compose(RxUtil.<List<SelectDepartment>>common(mView))
                .compose(this.<List<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SelectDepartment> selectDepartments) {
                        // The false flag distinguishes this browse result from the search result,
                        // which is rendered with true.
                        mView.renderDepartments(selectDepartments, false);
                    }
                });
    }

    /**
     * 获取某个部门下的所有一级子部门
     * @param companyDepartments
     * @param datalist
     * @param parentDepartId
     */
    private void getSubDepartment(List<CompanyDepartment> companyDepartments, List<SelectDepartment> datalist, String parentDepartId) {
        // Every child list is recreated before linking, so it holds only the links made in this
        // pass.
        if (companyDepartments != null && companyDepartments.size() > 0) {
            for (CompanyDepartment companyDepartment : companyDepartments) {
                companyDepartment.mChildDeparts = new ArrayList<>();
            }
            for (CompanyDepartment companyDepartment : companyDepartments) {
                //若父id不为空，则添加到父亲的mChildDeparts中
                if (!TextUtils.isEmpty(companyDepartment.parent_id)) {
                    // Parents are found by linear search, so linking is quadratic in the number of
                    // departments. A department whose parent is absent from the list stays
                    // unlinked.
                    CompanyDepartment parentDepartment = getParentDepartment(companyDepartment.parent_id, companyDepartments);
                    if(parentDepartment!=null){
                        parentDepartment.mChildDeparts.add(companyDepartment);
                    }
                }
            }

            for (CompanyDepartment departs : companyDepartments) {
                // Only one level is returned. With A at the root, B under A and C under B,
                // parentDepartId A yields B alone, and B carries C in its own child list.
                if (departs.department_id.equals(parentDepartId) && departs.mChildDeparts!=null && departs.mChildDeparts.size()>0) {
                    for (CompanyDepartment childrenDepart : departs.mChildDeparts) {
                        datalist.add(convertDepartToSelectModel(childrenDepart));
                    }
                }
            }
        }
    }

    /**
     * 获取一级部门信息，并更新datalist
     * @param companyDepartments 公司所有的部门信息
     * @param datalist           一级部门列表
     */
    private void getFirstLevelDepartment(List<CompanyDepartment> companyDepartments, List<SelectDepartment> datalist) {
        if (companyDepartments != null && companyDepartments.size() > 0) {
            for (CompanyDepartment companyDepartment : companyDepartments) {
                companyDepartment.mChildDeparts = new ArrayList<>();
            }
            for (CompanyDepartment companyDepartment : companyDepartments) {
                //若父id不为空，则添加到父亲的mChildDeparts中
                if (!TextUtils.isEmpty(companyDepartment.parent_id)) {
                    CompanyDepartment parentDepartment = getParentDepartment(companyDepartment.parent_id, companyDepartments);
                    if(parentDepartment!=null){
                        parentDepartment.mChildDeparts.add(companyDepartment);
                    }
                }
            }

            for (CompanyDepartment departs : companyDepartments) {
                // A department counts as top level when it has no parent_id or when its parent is
                // not in the list, so results whose parents were filtered out still appear. For
                // example, if a search returns B (parent A, absent) and C (parent B), only B is
                // listed and C sits in B's children.
                if (TextUtils.isEmpty(departs.parent_id)) {
                    datalist.add(convertDepartToSelectModel(departs));
                } else if (getParentDepartment(departs.parent_id, companyDepartments) == null) {
                    datalist.add(convertDepartToSelectModel(departs));
                }
            }
        }
    }

    /**
     * 将CompanyDepartment转化为SelectDepartment
     * @param companyDepartment
     * @return
     */
    private SelectDepartment convertDepartToSelectModel(CompanyDepartment companyDepartment) {
        // The SelectDepartment receives mChildDeparts as built by the linking step, so conversion
        // must come after linking for the children to be present.
        return new SelectDepartment(
                companyDepartment.department_name,
                companyDepartment.department_id,
                companyDepartment.parent_id,
                companyDepartment.mChildDeparts);
    }

    /**
     * 获取父亲部门
     * @param parent_id
     * @param companyDepartments
     * @return
     */
    private CompanyDepartment getParentDepartment(String parent_id, List<CompanyDepartment> companyDepartments) {
        // Returns the first department whose department_id equals parent_id, or null when none
        // matches.
        for(CompanyDepartment companyDepartment : companyDepartments){
            if(companyDepartment.department_id.equals(parent_id))
                return companyDepartment;
        }
        return null;
    }

    /**
     * Hands every company of the user, unfiltered, to the view, which makes the membership
     * decision.
     */
    @Override
    public void getInCompany(String companyId) {
        //必修判断是否已经加入了某个公司
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.isInCompany(companies);
                    }
                });
    }

    @Override
    public void searchDepartments(String companyId, String keywords, final ArrayList<SelectDepartment> selectDepartments) {
        // The keyword query runs against the local store. Its results are flattened to top level
        // by getFirstLevelDepartment, so matches whose parent was not returned are still listed.
        mContactViewData.getDepartmentsByLocal(companyId, keywords)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                        List<SelectDepartment> list = new ArrayList<>();
                        if (companyDepartments != null) {
                            getFirstLevelDepartment(companyDepartments, list);
                            //更新选中状态
                            if(selectDepartments!=null &&selectDepartments.size()>0){
                                // Earlier picks stay checked after a new search, because items are
                                // matched on departmentId between the chosen list and the new list
                                // in a nested loop.
                                for(SelectDepartment department : selectDepartments){
                                    for(SelectDepartment second : list){
                                        if(department.departmentId.equals(second.departmentId)){
                                            second.isSelected = true;
                                        }
                                    }
                                }
                            }
                        }
                        //排序
                        Collections.sort(list);
                        return Observable.just(list);
                    }
                })
                .compose(RxUtil.<List<SelectDepartment>>common(mView))
                .compose(this.<List<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SelectDepartment> selectDepartments) {
                        // The true flag marks this as a search result.
                        mView.renderDepartments(selectDepartments, true);
                    }
                });
    }
}
