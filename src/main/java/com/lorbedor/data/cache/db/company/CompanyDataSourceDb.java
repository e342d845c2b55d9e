/*
 * Local store for companies and per-user app settings. The list given to callers leaves out the
 * "project_mine" row and keeps only status 1 rows. updateCompanyList rebuilds the stored companies
 * from a server list while keeping the local timestamp of each company already known.
 * updateVersionToZero resets every stored timestamp and then deletes Contact rows.
 */
package com.lorbedor.data.cache.db.company;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSetting_Table;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class CompanyDataSourceDb implements ICompanyDataSource {
    private DbHelper mHelper;

    public CompanyDataSourceDb(DbHelper mHelper) {
        this.mHelper = mHelper;
    }

    @Override
    public Observable<List<Company>> getCompanyList() {
        SQLOperator[] sqlOperators = new SQLOperator[]{
                Company_Table.companyId.notEq("project_mine"),
                Company_Table.status.eq(1)};
        // Sorted on sortKey, which updateCompanyList assigns from the server list's order.
        return mHelper.orderBy(Company.class, Company_Table.sortKey, true, sqlOperators);
    }

    @Override
    public Observable<Boolean> updateCompanyList(final List<Company> companyList) {
        // The delete and save passed to concatWith are deferred until subscription, so they run
        // after the flatMap; last() emits only the save result.
        return getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> localList) {
                        if (localList != null && companyList != null) {
                            // sortKey counts from 1 in list order, so a server list [A, B, C] is
                            // stored with sortKeys 1, 2 and 3.
                            int sortKey = 0;
                            for (int i = 0; i < companyList.size(); i++) {
                                Company current = companyList.get(i);
                                sortKey = sortKey + 1;
                                current.sortKey = sortKey;
                                // indexOf matches by Company.equals. Only rows that getCompanyList
                                // returned (status 1, not project_mine) can lend their timestamp;
                                // any other company keeps whatever timestamp the server list
                                // carries.
                                int index = localList.indexOf(current);
                                if (index > -1) {
                                    Company local = localList.get(index);
                                    current.timestamp = local.timestamp; //赋值时间戳
                                }
                            }
                        } else {
                            // This branch runs when either list is null. The deferred delete below
                            // runs in both cases.
                            mHelper.delete(Company.class);
                        }
                        return Observable.just(true);
                    }
                })
                .concatWith(Observable.defer(new Func0<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() {
                        return Observable.just(mHelper.delete(Company.class));
                    }
                }))
                .concatWith(Observable.defer(new Func0<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() {
                        // The companyList objects now carry the new sortKeys and the copied
                        // timestamps, so those are the values written.
                        return Observable.just(mHelper.save(Company.class, companyList));
                    }
                }))
                .last();
    }

    @Override
    public Observable<Company> getMyFriendCompany() {
        // The project_mine group is stored as an ordinary Company row with that id.
        return getCompany("project_mine");
    }

    @Override
    public Observable<Company> getCompany(String companyId) {
        return mHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId));
    }

    @Override
    public Observable<Boolean> updateVersionToZero() {
        // Each step feeds the next, but the last one ignores its input. The emitted flag is
        // therefore always the result of deleting Contact rows, even when the list was null and
        // nothing was saved.
        return mHelper.select(Company.class)
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> companyList) {
                        if(companyList != null) {
                            for (Company company : companyList) {
                                // Every stored company, project_mine included, gets timestamp "0",
                                // because this select has no filter, unlike getCompanyList.
                                company.timestamp = "0";
                            }
                            return companyList;
                        }
                        return null;
                    }
                }).map(new Func1<List<Company>, Boolean>() {
                    @Override
                    public Boolean call(List<Company> companyList) {
                        if(companyList == null) {
                            return false;
                        }
                        return mHelper.save(Company.class, companyList);
                    }
                }).map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return mHelper.delete(Contact.class);
                    }
                });
    }

    @Override
    public boolean saveAppSetting(AppSetting appSetting) {
        return mHelper.save(AppSetting.class, appSetting);
    }

    @Override
    public Observable<AppSetting> getAppSetting(String curUserId) {
        // Reads the row for one curUserId. saveAppSetting writes with no user filter, so the row's
        // own curUserId decides which user it belongs to.
        return mHelper.selectSingle(AppSetting.class, AppSetting_Table.curUserId.eq(curUserId));
    }
}
