/*
 * Backs an HR screen that lists the user's companies, picks a current one and shows its approval
 * and attendance figures. initCompany fills the shared mCompanies list, chooses the current
 * company and starts the per-company requests; getApprovalTodoCount(companyId) always starts
 * getAttendance first. The no-argument getApprovalTodoCount writes unread counts into the same
 * Company objects and re-renders them. The chosen company is kept as JSON in preferences, written
 * by saveSelectCompany and read by getLastCompany. Two CompositeSubscriptions hold the approval
 * and attendance requests and are emptied on each result and at destroy.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.model.net.attendance.MonthlyStatisticsTotalEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.view.IHrView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class HrPresenter<T extends IHrView> extends BasePresenter<T> implements IHrPresenter{

    private APKViewData mAPKViewData;
    private CompanyViewData mCompanyViewData;
    /**
     * The same list instance is handed to renderCompanies every time, and its elements are changed
     * in place by the unread-count update.
     */
    public List<Company> mCompanies = new ArrayList<>();
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private CompositeSubscription mTodoCompositeSubscription = new CompositeSubscription();


    public HrPresenter(APKViewData APKViewData, CompanyViewData companyViewData) {
        mAPKViewData = APKViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompany() {
        mCompanyViewData.getCompanies().compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<List<Company>>() {
            @Override
            public void onNext(List<Company> companies) {
                // A null or empty result leaves mCompanies and the view untouched.
                if (companies == null || companies.isEmpty())
                    return;
                mCompanies.clear();
                mCompanies.addAll(companies);
                ((IHrView) mView).renderCompanies(mCompanies);
                // With several companies the saved choice wins, else CompanyBiz suggests one;
                // unread counts for all companies are fetched only in this branch.
                if (companies.size() > 1) {
                    Company company = getLastCompany();
                    if (company == null) {
                        company = CompanyBiz.getSuggestCompany(null, "", companies);
                    }
                    // The saved company is a snapshot from an earlier save, so its mLicenseVersion
                    // is refreshed from the matching list entry; the saved object, not the list
                    // entry, is rendered.
                    for (Company listedCompany : companies) {
                        if (company.companyId.equals(listedCompany.companyId)) {
                            company.mLicenseVersion = listedCompany.mLicenseVersion;
                        }
                    }
                    ((IHrView) mView).renderCompany(company);
                    // This call also starts getAttendance for the same company.
                    getApprovalTodoCount(company.companyId);
                    getApprovalTodoCount();
                } else {
                    ((IHrView) mView).renderCompany(companies.get(0));
                    // With exactly one company it is rendered directly and no saved choice is
                    // consulted.
                    getApprovalTodoCount(companies.get(0).companyId);
                }
            }
        });
    }

    @Override
    public void getApprovalTodoCount() {
        mAPKViewData.getReqTodoCount().compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    // A company id missing from the JSON makes get return null and getAsInt throw;
                    // the catch logs it, leaving earlier companies updated and skipping the
                    // re-render.
                    for (Company company : mCompanies) {
                        company.unreadCount = jsonObject.get(company.companyId).getAsInt();
                    }
                    ((IHrView) mView).renderCompanies(mCompanies);
                } catch (Exception e) {
                    L.e(e);
                }
            }
        });
    }

    @Override
    public void getApprovalTodoCount(String companyId) {
        getAttendance(companyId);
        // Calling clear on completion or error unsubscribes everything still in the composite,
        // including any other approval request added in the meantime.
        mTodoCompositeSubscription.add(mAPKViewData.getApprovalTodo(companyId).compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<ApprovalTodoEntity>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mTodoCompositeSubscription.clear();
            }

            @Override
            public void onNext(ApprovalTodoEntity approvalTodoEntity) {
                ((IHrView) mView).renderApprovalCount(approvalTodoEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTodoCompositeSubscription.clear();
            }
        }));
    }

    @Override
    public void getAttendance(String companyId) {
        mCompositeSubscription.add(mAPKViewData.getMonthlyStatisticsTotal(companyId).compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<MonthlyStatisticsTotalEntity>() {
            @Override
            public void onNext(MonthlyStatisticsTotalEntity entity) {
                // Rounded half-up to whole numbers: leave 2.5 shows 3 and 2.4 shows 2; the late,
                // early, begin-lack and end-lack fields are combined with + before rounding. A
                // null entity shows 0 and 0.
                if (entity != null) {
                    ((IHrView) mView).renderAttendance(new BigDecimal(entity.mLeaveDays).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), new BigDecimal(entity.mLateTimes + entity.mEarlyTimes + entity.mBeginLack + entity.mEndLack).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                } else {
                    ((IHrView) mView).renderAttendance(0, 0);
                }
                // Cleared after onNext rather than on completion, so the composite empties as soon
                // as a value arrives.
                mCompositeSubscription.clear();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCompositeSubscription.clear();
            }
        }));
    }

    @Override
    public void saveSelectCompany(Company company) {
        // Stored as CompanyVM JSON under company_current, the key getLastCompany reads; each save
        // overwrites the previous one.
        CompanyVM vm = VMUtil.toVM(company, CompanyVM.class);
        String json = new Gson().toJson(vm);
        util().preferenceManager().uPut("company_current", json);
    }

    public Company getLastCompany() {
        String json = util().preferenceManager().uGet("company_current", "");
        // An absent key yields the empty default, so null is returned and initCompany falls back
        // to CompanyBiz.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, CompanyVM.class).getData();
        } else {
            return null;
        }
    }

    @Override
    public void destroy() {
        // unsubscribe after clear leaves both composites unusable, so any request added to them
        // after destroy is unsubscribed at once.
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
        mTodoCompositeSubscription.clear();
        mTodoCompositeSubscription.unsubscribe();
    }
}
