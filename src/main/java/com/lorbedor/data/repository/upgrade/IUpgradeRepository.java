/*
 * Declares two upgrade queries keyed by channel, version code and app key, plus a fetch that
 * returns a raw body from a caller-supplied URL.
 */
package com.lorbedor.data.repository.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IUpgradeRepository {

    Observable<UpgradeInfo> checkUpgrade(String channel, int versionCode, String appkey);

    Observable<UpgradeInfo> checkLCPUpgrade(String channel, int versionCode, String appkey);

    Observable<ResponseBody> getPrivateApiInfo(String url);

}
