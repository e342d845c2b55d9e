/*
 * Local store for the company list, single companies and per-network AppSetting; reads come back
 * as Observables, saveAppSetting returns a boolean directly, and updateVersionToZero emits a
 * Boolean result.
 */
package com.lorbedor.data.cache.source.company;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;

import java.util.List;

import rx.Observable;

public interface ICompanyDataSource {

    Observable<List<Company>> getCompanyList();

    Observable<Company> getCompany(String companyId);

    Observable<Boolean> updateCompanyList(List<Company> companies);

    Observable<Company> getMyFriendCompany();

    Observable<AppSetting> getAppSetting(String networkId);

    boolean saveAppSetting(AppSetting appSetting);

    Observable<Boolean> updateVersionToZero();

}
