/*
 * Fetches a private deployment's settings from a given URL and, when one is chosen, points the
 * app's network endpoints at that deployment. getInfoByUrl asks mViewData for the raw response,
 * parses it with Gson into PrivateDeploySettingData and passes its data to the view's
 * renderSettingInfo; on failure it passes a PrivateDeploySetting whose version carries the error
 * message. savePrivateHostInfo records the choice as the current entry, checks the licence and
 * server version, then rewrites the static NetConstant addresses, the Retrofit base URL and
 * matching preference keys, adding each new address to a cached JSON list. It finishes by posting
 * EventPrivateApiConfiguedSuccess and closing the view.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.EventPrivateApiConfiguedSuccess;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateApiHistoryView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class PrivateApiHistoryPresenter<T extends IPrivateApiHistoryView> extends BasePresenter<T> implements IPrivateApiHistoryPresenter {

    /**
     * Supplies the settings request used by getInfoByUrl; nothing else in this presenter reads it.
     */
    private final CurUserViewData mViewData;

    public PrivateApiHistoryPresenter(CurUserViewData viewData) {
        mViewData = viewData;
    }

    @Override
    public void getInfoByUrl(final String url) {
        // Every outcome below renders against the same url argument, so the view can tie each
        // result, good or failed, to the address it tried.
        mViewData.getPrivateInfo(url)
                .compose(RxUtil.common(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still reaches the view as a result: a fresh
                        // PrivateDeploySetting whose only set field, version, holds the error text
                        // instead of a server version.
                        PrivateDeploySetting setting = new PrivateDeploySetting();
                        setting.version = e.getMessage();
                        mView.renderSettingInfo(setting, url);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A null body produces no render call. A body that fails to read or parse
                        // is rendered like an error, with its message in the version.
                        if (responseBody != null) {
                            try {
                                String jsonStr = responseBody.string();
                                // JSON with no data object parses to a settingData whose data is
                                // null, and the check below then renders nothing.
                                PrivateDeploySettingData settingData = new Gson().fromJson(jsonStr, PrivateDeploySettingData.class);
                                if (settingData != null && settingData.data != null) {
                                    mView.renderSettingInfo(settingData.data, url);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PrivateDeploySetting setting = new PrivateDeploySetting();
                                setting.version = e.getMessage();
                                mView.renderSettingInfo(setting, url);
                            }
                        }
                    }
                });
    }

    @Override
    public void savePrivateHostInfo(PrivateDeploySetting data, String apiInfoUrl) {
        // 用来在历史记录中定位 当前保存的host
        PrivateApiHostHistory currentHostHistory = new PrivateApiHostHistory(data.host, apiInfoUrl);
        // The server version is kept with host and info URL, so the stored current entry records
        // which version was configured.
        currentHostHistory.version=data.version;

        // This write happens before the licence check, so "private_api_current" is updated even
        // when the method returns early below.
        util().preferenceManager().put("private_api_current", new Gson().toJson(currentHostHistory));

        String host = data.host;

        // A licenseVersion of 0 shows an error and stops; no endpoint, list or flag is changed.
        if (data.licenseVersion == 0) {
            mView.showMsg(R.string.private_community_error_msg);
            return;
        }

        // A negative result means data.version is older than "3.6.0"; the user is only warned by
        // toast and configuration carries on.
        int result = AppUtil.compareVersionV2WithLine(data.version, "3.6.0");
        if (result < 0) {
            mView.util().toastor().showToast(getString(R.string.private_server_code_down, "3.6.0"));
        }

        // An empty host skips every endpoint change, and with it the success toast, the event and
        // finishView.
        if (!TextUtils.isEmpty(host)) {
            //重新更换api
            String api = host + "/api/";
            RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), api);
            NetConstant.API = api;
            util().preferenceManager().put("api", api);
            APIEntity apiEntity = new APIEntity(api);
            // A null list means nothing is stored yet; contains relies on APIEntity equality, so
            // an address already listed is not added twice and the list is rewritten only when it
            // grows.
            List<APIEntity> apiEntityList = getCacheApiList();
            if (apiEntityList == null) {
                apiEntityList = new ArrayList<>();
            }
            if (!apiEntityList.contains(apiEntity)) {
                apiEntityList.add(apiEntity);
                util().preferenceManager().put("api_list", new Gson().toJson(apiEntityList));
            }

            //重新更换
            NetConstant.API_SOCKET = host;
            // The socket address is the bare host, with no path suffix.
            util().preferenceManager().put("api_socket", NetConstant.API_SOCKET);
            APIEntity apiSocketEntity = new APIEntity(host);
            List<APIEntity> apiSocketEntityList = getCacheApiSocketList();
            if (apiSocketEntityList == null) {
                apiSocketEntityList = new ArrayList<>();
            }
            if (!apiSocketEntityList.contains(apiSocketEntity)) {
                apiSocketEntityList.add(apiSocketEntity);
                util().preferenceManager().put("api_socket_list", new Gson().toJson(apiSocketEntityList));
            }

            //重新更换
            NetConstant.HOST = host;
            // refreshPages runs right after HOST changes, before the new host is written to
            // preferences.
            NetConstant.refreshPages();
            util().preferenceManager().put("host", NetConstant.HOST);
            APIEntity apiHostEntity = new APIEntity(host);
            List<APIEntity> apiHostEntityList = getCacheHostList();
            if (apiHostEntityList == null) {
                apiHostEntityList = new ArrayList<>();
            }
            if (!apiHostEntityList.contains(apiHostEntity)) {
                apiHostEntityList.add(apiHostEntity);
                util().preferenceManager().put("host_list", new Gson().toJson(apiHostEntityList));
            }

            //重新更换
            String approveBaseUrl = host + "/approve/";
            NetConstant.APPROVAL = approveBaseUrl;
            util().preferenceManager().put("approval_api_v2", approveBaseUrl);

            //重新更换
            String checkBaseUrl = host + "/check/";
            NetConstant.CHECK = checkBaseUrl;
            util().preferenceManager().put("check_api_v2", checkBaseUrl);

            //重新更换
            String uploadUrl = data.uploadUrl;
            // The upload URL is not built from host; it is used exactly as served in
            // data.uploadUrl.
            NetConstant.PrivateQiniuUp = uploadUrl;
            util().preferenceManager().put("private_upload_url", uploadUrl);
            APIEntity apiUploadEntity = new APIEntity(uploadUrl);
            List<APIEntity> apiUploadEntityList = getCacheUploadList();
            if (apiUploadEntityList == null) {
                apiUploadEntityList = new ArrayList<>();
            }
            if (!apiUploadEntityList.contains(apiUploadEntity)) {
                apiUploadEntityList.add(apiUploadEntity);
                util().preferenceManager().put("private_upload_url_list", new Gson().toJson(apiUploadEntityList));
            }

            //标识已经配置过了私有部署数据
            if (!util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false))
                util().preferenceManager().put("PRIVATE_DEPLOY_INFO_CONFIRGED", true);

            // The SSO flag is reset to false first so a previous deployment's value does not carry
            // over; it is then set from h5SsoApp, which is forced true when host contains the
            // fixed substring below.
            util().preferenceManager().put("private_deploy_soo_login", false);
            if (data != null){
                if (!TextUtils.isEmpty(data.host)&&data.host.contains("161.example")){
                    data.h5SsoApp = true;
                }
                util().preferenceManager().put("private_deploy_soo_login", data.h5SsoApp);
            }

            // MyQiniuZone is flagged to rebuild its uploader so the new upload URL takes effect.
            MyQiniuZone.getInstance().setNeedRefreshUploader(true);

            L.d("配置私有部署信息成功:  \n api:" + NetConstant.API
                    + "\nhost:" + NetConstant.HOST
                    + "\nchat:" + NetConstant.API_SOCKET
                    + "\ncheck:" + NetConstant.CHECK
                    + "\napprove:" + NetConstant.APPROVAL
                    + "\n");

            util().toastor().showToast(R.string.config_success);
            // The event is posted only after all statics and preferences hold the new values, so
            // subscribers see the updated endpoints.
            MDEventBus.getBus().post(new EventPrivateApiConfiguedSuccess());
            mView.finishView();

        }
    }

    /**
     * Gson returns null for the empty default string, which callers replace with a new list; a
     * malformed stored value throws out of savePrivateHostInfo.
     */
    private List<APIEntity> getCacheApiList() {
        return new Gson().fromJson(util().preferenceManager().get("api_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheApiSocketList() {
        return new Gson().fromJson(util().preferenceManager().get("api_socket_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheHostList() {
        return new Gson().fromJson(util().preferenceManager().get("host_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheUploadList() {
        return new Gson().fromJson(util().preferenceManager().get("private_upload_url_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }
}
