/*
 * Supplies company data to the UI as RxJava Observables, combining a local data source (cached
 * company list, app settings) with a remote repository. Reads of the company list come from the
 * data source and are sorted by Company's own ordering. getCompaniesFromNet writes non-empty
 * network results back to that cache, and refreshCompanies falls back to the cached list when the
 * network call fails. Most other methods forward directly to the repository; getCompanyJobs and
 * getAppSetting reshape responses, and getUserWaterMark builds a text from the current user.
 */
package com.lorbedor.domain.viewdata.company;

import android.text.TextUtils;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompanyViewData extends BaseViewData<Company> {

    ICompanyRepository mCompanyRepository;
    ICompanyDataSource mCompanyDataSource;

    @Inject
    public CompanyViewData(ICompanyRepository companyRepository,  ICompanyDataSource companyDataSource) {
        mCompanyDataSource = companyDataSource;
        mCompanyRepository = companyRepository;
    }

    /**
     * Sorts the list that the data source emits in place and emits that same list object, so later
     * operators such as getCompaniesWithMine change it further.
     */
    public Observable<List<Company>> getCompanies() {
        return mCompanyDataSource.getCompanyList().map(new Func1<List<Company>, List<Company>>() {
            @Override
            public List<Company> call(List<Company> companies) {
                Collections.sort(companies,  new Comparator<Company>() {
                    @Override
                    public int compare(Company lhs, Company rhs) {
                        return lhs.compareTo(rhs);
                    }
                });
                return companies;
            }
        });
    }

    /**
     * Linear scan over the sorted cached list; emits null when the list is null or no companyId
     * matches, so subscribers must handle a null item.
     */
    public Observable<Company> getLocalCompanyById(final String companyId){
        return getCompanies().map(new Func1<List<Company>, Company>() {
            @Override
            public Company call(List<Company> companies) {
                if (companies != null) {
                    for (Company company : companies) {
                        if (company.companyId.equals(companyId))
                            return company;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Reads the data source directly instead of going through getCompanies, so "first" here means
     * the cache's own order, not sorted order. For statuses [1, 2, 0] it emits the second company.
     * It emits null for an empty list or when no company qualifies.
     */
    public Observable<Company> getDefaultCompany() {
        return mCompanyDataSource.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
            @Override
            public Observable<Company> call(List<Company> companies) {
                if (companies.size() == 0)
                    return Observable.just(null);
                for (Company company :companies){
                    // Only companyStatus 0 or 2 qualifies; every other status is skipped.
                    if (company.companyStatus != 0 &&  company.companyStatus != 2) continue;
                    return Observable.just(company);
                }
                return Observable.just(null);
            }
        });
    }

    /**
     * The extra Company built from myCompanyName is appended after sorting, so it always ends up
     * last rather than sorted in.
     */
    public Observable<List<Company>> getCompaniesWithMine(final String myCompanyName) {
        return getCompanies().map(new Func1<List<Company>, List<Company>>() {
            @Override
            public List<Company> call(List<Company> companies) {
                if (companies != null) {
                    companies.add(new Company(myCompanyName));
                    return companies;
                }
                return null;
            }
        });
    }

    /**
     * Any error from the network fetch is replaced by the cached, sorted list. A successful
     * network result passes through unsorted, because getCompaniesFromNet does not sort.
     */
    public Observable<List<Company>> refreshCompanies() {
        return getCompaniesFromNet()
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Company>>>() {
                    @Override
                    public Observable<? extends List<Company>> call(Throwable throwable) {
                        return getCompanies();
                    }
                }) ;
    }

    public Observable<List<Company>> getCompaniesFromNet() {
        // Caching happens as a side effect of each emission. The inner subscribe() runs the update
        // separately, and its outcome is not passed into the returned Observable.
        return mCompanyRepository.getCompanyList().doOnNext(new Action1<List<Company>>() {
            @Override
            public void call(List<Company> companyList) {
                // A null or empty server list leaves the cache untouched instead of clearing it.
                if (companyList != null && companyList.size() > 0 ) {
                    mCompanyDataSource.updateCompanyList(companyList).subscribe();
                }

            }
        });
    }

    public Observable<List<String>> refreshDepartmentList(String companyId) {
        return mCompanyRepository.getDepartmentList(companyId);
    }

    public Observable<List<CompanyDepartment>> getDepartmentWithIdList(String companyId) {
        return mCompanyRepository.getDepartmentListWithId(companyId);

    }


    public Observable<List<String>> getWorkLocations(String companyId) {
        return mCompanyRepository.getWorkLocationList(companyId);
    }

    public Observable<List<CompanyWorkSite>> getWorkLocationsWithId(String companyId) {
        return mCompanyRepository.getWorkLocationListWithId(companyId);
    }

    public Observable<CompanySetting> getCompanyByCode(String companyCode) {
        return mCompanyRepository.getCompanyByCode(companyCode);
    }

    public Observable<Boolean> checkVerifyCode(String companyCode, String verifyCode, String ticket, String randstr) {
        return mCompanyRepository.checkVerifyCode(companyCode, verifyCode, ticket, randstr);
    }

    public Observable<Boolean> joinCompanyByCode(String companyCode, String verifyCode, String companyName, String workLocation, String job, String jobNumber, String workPhone, String department, String ticket, String randstr,String job_id,String department_id) {
        // Passes department ahead of job to match the repository's parameter order, which differs
        // from this method's own order.
        return mCompanyRepository.joinCompanyByCode(companyCode, verifyCode, companyName, workLocation, department, job, jobNumber, workPhone, ticket, randstr,job_id,department_id);
    }

    public Observable<CompanySetting> getCompanyById(String companyId) {
        return mCompanyRepository.getCompanyById(companyId);
    }

    public Observable<Void> refuseCompanyInvitation(String companyId) {
        return mCompanyRepository.refuseCompanyInvitation(companyId);
    }

    public Observable<Boolean> joinCompanyById(String companyId, String companyName, String workLocation, String job, String jobNumber, String workPhone, String department,String job_id,String department_id) {
        // As in joinCompanyByCode, department and job swap places here to fit the repository
        // signature.
        return mCompanyRepository.joinCompanyById(companyId, companyName, workLocation, department, job, jobNumber, workPhone,job_id,department_id);
    }

    public Observable<CompanyCreate> getCreateCompanyUrl() {
        return mCompanyRepository.getCreateCompanyUrl();
    }

    public Observable<Company> createCompany(String companyName, String job, String email) {
        return mCompanyRepository.createCompany(companyName, job, email);
    }

    public Observable<Void> preengageConsultant(String companyId, boolean needConsultant) {return mCompanyRepository.preengageConsultant(companyId, needConsultant);}

    public Observable<Void> uploadAttanceConfig(String attendanceId, String wifiMac){return mCompanyRepository.uploadAttanceConfig(attendanceId, wifiMac);}

    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String organizeId, int  pageNo, int pageSize) {
        // Fills each job's pinYin from the initials of job_name before sorting, so the sort by
        // CompanyJob's natural order runs on fully populated items.
        return mCompanyRepository.getCompanyJobs(organizeId, pageNo, pageSize).map(new Func1<ArrayList<CompanyJob>, ArrayList<CompanyJob>>() {
            @Override
            public ArrayList<CompanyJob> call(ArrayList<CompanyJob> companyJobs) {
                for (CompanyJob companyJob : companyJobs) {
                    companyJob.pinYin = PinYinUtil.getInitial(companyJob.job_name);
                }
                Collections.sort(companyJobs);
                return companyJobs;
            }
        });
    }

    public Observable<AppSetting> getAppSetting() {
        // Parses the raw body by hand. If "data" is missing, a default AppSetting is emitted.
        return mCompanyRepository.getAppSetting().map(new Func1<ResponseBody, AppSetting>() {
            @Override
            public AppSetting call(ResponseBody responseBody) {
                AppSetting setting = new AppSetting();
                try {
                    // An OkHttp ResponseBody can be read only once, so the body is consumed here
                    // and not reused.
                    String response = responseBody.string();
                    JSONObject json = new JSONObject(response);
                    if (json.has("data")) {
                        JSONObject jsData = json.getJSONObject("data");
                        if (jsData != null) {
                            // getInt, getString and getBoolean throw on a missing key. The fields
                            // before the failing key stay set, and the rest keep their defaults.
                            // For example, if fileUploadLimitSize is absent, both limit counts are
                            // filled but the URL and flags are not.
                            setting.workflowBatchGetDataLimitCount = jsData.getInt("workflowBatchGetDataLimitCount");
                            setting.worktableBatchOperateDataLimitCount = jsData.getInt("worktableBatchOperateDataLimitCount");
                            setting.fileUploadLimitSize = jsData.getInt("fileUploadLimitSize");
                            setting.downloadAppRedirectUrl = jsData.getString("downloadAppRedirectUrl");
                            setting.onlyAdminCreateApp = jsData.getBoolean("onlyAdminCreateApp");
                            setting.hideDownloadApp = jsData.getBoolean("hideDownloadApp");
                            setting.forbidSuites = jsData.getString("forbidSuites");
                            // optJSONObject returns null when "createAppDict" is absent, in which
                            // case createAppDicts keeps its default value.
                            JSONObject createAppDict = jsData.optJSONObject("createAppDict");
                            if (createAppDict != null) {
                                setting.createAppDicts = createAppDict.toString();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse or read error is only logged; the partly filled setting is still
                    // emitted, so subscribers never see an error from parsing.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return setting;
            }
        });
    }

    /**
     * Local counterpart of getAppSetting, keyed by account, served from the data source.
     */
    public Observable<AppSetting> getAppSettingFromLocal(String accountId) {
        return mCompanyDataSource.getAppSetting(accountId);
    }

    /**
     * Saves to the data source and returns its boolean result directly.
     */
    public boolean saveSetting(AppSetting appSetting) {
        return mCompanyDataSource.saveAppSetting(appSetting);
    }

    public String getUserWaterMark(CurUser curUser) {
        String userFullName = curUser.fullName;
        String userPhoneNumber = curUser.mobilePhone;
        String userEMail = curUser.email;
        StringBuilder waterMarkBuilder = new StringBuilder();
        waterMarkBuilder.append(userFullName);
        if (!TextUtils.isEmpty(userPhoneNumber)) {
            waterMarkBuilder.append(userPhoneNumber.substring(userPhoneNumber.length() - 4));
        } else if (!TextUtils.isEmpty(userEMail) && userEMail.contains("@")) {
            waterMarkBuilder.append(userEMail.substring(0, userEMail.indexOf("@")));
        }
        return waterMarkBuilder.toString();
    }
}
