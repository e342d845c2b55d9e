/*
 * Contract for reading and replacing cached HomeApp lists: three read overloads narrow by no key,
 * by network id, or by network and company id, while updateHomeApps returns its boolean result
 * directly.
 */
package com.lorbedor.data.cache.source.app;

import com.lorbedor.data.model.net.apk.HomeApp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IAppDataSource {

    Observable<List<HomeApp>> getHomeappFromLocal();

    Observable<List<HomeApp>> getHomeappFromLocal(String networkId);

    Observable<List<HomeApp>> getHomeappFromLocalByCompanyId(String networkId, String companyId);

    boolean updateHomeApps(ArrayList<HomeApp> apps);

}
