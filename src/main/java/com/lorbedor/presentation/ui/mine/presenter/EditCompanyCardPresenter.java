/*
 * Drives the company card screen: loading a company's settings by id or by code, joining a
 * company, editing the user's card in it, approving or refusing users who asked to join, and
 * fetching jobs, work sites and a verification code image. Several loaders use a value passed in
 * by the caller when it is not null and otherwise use the network result, through a concat
 * followed by first. Settings loaded by initDataById or initDataByCode reach the view through
 * onRequestSettingSuccess, and the id-and-card load then resolves the card the same way once the
 * settings have arrived.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditCompanyCardPresenter<T extends IEditCompanyCardView> extends BasePresenter<T> implements IEditCompanyCardPresenter {
    CompanyViewData mCompanyViewData;
    PassportViewData mPassportViewData;
    private final ContactViewData mContactViewData;
    private final OauthViewData mOauthViewData;

    public EditCompanyCardPresenter(CompanyViewData companyViewData, PassportViewData passportViewData, ContactViewData contactViewData, OauthViewData oauthViewData) {
        mCompanyViewData = companyViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
        mOauthViewData = oauthViewData;
    }

    @Override
    public void getWorkLocations(String companyId) {
        // Fetches the company's work sites behind a dialog and opens the pick dialog with the
        // returned list.
        mCompanyViewData.getWorkLocationsWithId(companyId)
                .compose(this.<List<CompanyWorkSite>>bindToDestroyEvent())
                .compose(RxUtil.<List<CompanyWorkSite>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<CompanyWorkSite>>() {
                    @Override
                    public void onNext(List<CompanyWorkSite> companyWorkSites) {
                        mView.showWorkLocationPickDialog(companyWorkSites);
                    }
                });
    }

    @Override
    public void joinCompanyByCode(String company_id, String verifyCode, String name, String work_site, String job_name, String code, String mobile, String department_name, String ticket, String randstr, String job_id, String department_id) {
        // An empty or null department name is sent as null; other arguments pass through
        // unchanged. Results go to joinSubscriber, so errors are handled the same way as in
        // joinCompanyById.
        mCompanyViewData.joinCompanyByCode(company_id, verifyCode, name, work_site, job_name, code, mobile, TextUtils.isEmpty(department_name) ? null : department_name, ticket, randstr, job_id, department_id)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(joinSubscriber());
    }

    @Override
    public void joinCompanyById(String companyId, String name, String workSite, String jobName, String code, String mobile, String departmentName, String job_id, String department_id) {
        // Same flow as joining by code but without the verification code, ticket and randstr; the
        // department name gets the same empty-to-null rule.
        mCompanyViewData.joinCompanyById(companyId, name, workSite, jobName, code, mobile, TextUtils.isEmpty(departmentName) ? null : departmentName, job_id, department_id)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(joinSubscriber());
    }

    /**
     * Builds a new subscriber for each join request, so both join paths report success and errors
     * the same way.
     */
    private Subscriber<Boolean> joinSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only an APIException with code 80001 or 80002 gets its own audit message from
                // the matching string resource; any other code, or any other exception type, falls
                // through to showError.
                if (e instanceof APIException) {
                    APIException apiException = (APIException) e;
                    if (apiException.errorCode == 80001) {
                        mView.showNeedAuditMessage(R.string.error_code_80001);
                        return;
                    }
                    if (apiException.errorCode == 80002) {
                        mView.showNeedAuditMessage(R.string.error_code_80002);
                        return;
                    }
                }
                mView.showError(e);
            }

            @Override
            public void onNext(Boolean aVoid) {
                // The emitted Boolean is not inspected; each emission shows the join success
                // message.
                mView.showJoinSuccessMessage();
            }
        };
    }

    @Override
    public void updateCompanyCard(String accountId, String projectId, String jobName, String code,String workSite ,String mobile) {
        // Updates the card through the passport data source rather than the company one, behind a
        // dialog; the success callback receives no data.
        mPassportViewData.updateCompanyCard(accountId, projectId, jobName, code,workSite, mobile)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.onUpdateCompanyCardSuccess();
                    }
                });
    }

    @Override
    public void initDataById(String companyId, CompanySetting companySetting) {
        // Only the view callback inside requestCompanySetting matters here; subscribing starts the
        // load, and the loading dialog and error handling wrap it.
        requestCompanySetting(companyId, companySetting)
                .compose(RxUtil.<CompanySetting>loadingDialog(mView))
                .compose(RxUtil.<CompanySetting>error(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        //该方法在onRequest成功后执行view层自行处理
                    }
                });

    }

    @Override
    public void initDataById(final String companyId, CompanySetting companySetting, final Company.CompanyCard companyCard) {
        // Settings come first: once requestCompanySetting delivers them and notifies the view, the
        // card lookup runs on the io scheduler, and the card comes back on the main thread for
        // refreshView.
        requestCompanySetting(companyId, companySetting)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<CompanySetting, Observable<Company.CompanyCard>>() {
                    @Override
                    public Observable<Company.CompanyCard> call(CompanySetting companySetting) {
                        // Uses the caller's card when it is not null, otherwise the one fetched
                        // for companyId; if neither yields a non-null card, first ends the stream
                        // with an error instead of a value.
                        return Observable.concat(Observable.just(companyCard), mPassportViewData.getCompanyCard(companyId))
                                .first(new Func1<Company.CompanyCard, Boolean>() {
                                    @Override
                                    public Boolean call(Company.CompanyCard companyCard) {
                                        return companyCard != null;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.<Company.CompanyCard>loadingDialog(mView))
                .compose(RxUtil.<Company.CompanyCard>error(mView))
                .subscribe(new SimpleSubscriber<Company.CompanyCard>() {
                    @Override
                    public void onNext(Company.CompanyCard card) {
                        mView.refreshView(card);
                    }
                });
    }

    private Observable<CompanySetting> requestCompanySetting(final String companyId, CompanySetting companySetting) {
        // Example: a non-null setting passed in is taken as it is; with null, the value from
        // getCompanyById is used, and if that is also null, first signals an error. Either way the
        // chosen setting is handed to onRequestSettingSuccess before it reaches subscribers.
        return Observable.concat(Observable.just(companySetting), mCompanyViewData.getCompanyById(companyId))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting companySetting) {
                        return companySetting != null;
                    }
                })
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .doOnNext(new Action1<CompanySetting>() {
                    @Override
                    public void call(CompanySetting companySetting) {
                        mView.onRequestSettingSuccess(companySetting);
                    }
                });
    }

    @Override
    public void initDataByCode(String code, CompanySetting companySetting) {
        // Same cache-or-fetch choice as requestCompanySetting but keyed by company code, and the
        // view is told in onNext rather than through doOnNext.
        Observable.concat(Observable.just(companySetting), mCompanyViewData.getCompanyByCode(code))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting companySetting) {
                        return companySetting != null;
                    }
                })
                .compose(RxUtil.<CompanySetting>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.onRequestSettingSuccess(companySetting);
                    }
                });

    }

    @Override
    public void getCompanyJobs(String companyId) {
        // Asks for page 1 with 20 jobs per page, so only that first page is offered in the job
        // dialog.
        mCompanyViewData.getCompanyJobs(companyId, 1, 20)
                .compose(RxUtil.<ArrayList<CompanyJob>>common(mView))
                .compose(this.<ArrayList<CompanyJob>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<CompanyJob>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CompanyJob> companyJobs) {
                        mView.showSelectJobDialog(companyJobs);
                    }
                });
    }

    @Override
    public void agreeApprovalUser(final String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone) {
        // After a successful approval, a RefuseAgreeApprovalEvent flagged true with the project id
        // is posted on the event bus before the view is finished; project_id is final so the inner
        // subscriber can read it.
        mContactViewData.agreeUserJoin(project_id, account_id, department_id, work_site_id, job_id, job_number, contact_phone)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(true,project_id));
                        mView.finishView();
                    }
                });
    }

    /**
     * 验证拒绝加入的用户
     */
    @Override
    public void refuseApprovalUser(String project_id, String account_id) {
        // The Boolean result of the refusal is handed to refuseSuccess as it is, so the view
        // decides what false means.
        mContactViewData.refuseUserJoin(project_id, account_id)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aVoid) {
                        mView.refuseSuccess(aVoid);
                    }
                });
    }

    @Override
    public void getVerifyCodeImage() {
        // Passes the string that the verification code request emits straight to
        // loadVerifyCodeImage.
        mOauthViewData
                .verifyCode()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<String>common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.loadVerifyCodeImage(s);
                    }
                });
    }

    @Override
    public void getComanySetting(String companyCode) {
        // Loads settings by company code with a delayed dialog; renderCompanySetting gets each
        // emitted setting, and loadData runs only on normal completion, after rendering.
        mCompanyViewData.getCompanyByCode(companyCode)
                .compose(RxUtil.<CompanySetting>commonWithDialogDelay(mView))
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onCompleted() {
                        mView.loadData();
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
