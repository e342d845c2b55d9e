/*
 * Configures a private deployment either from settings fetched from its server or from an address
 * the user types, then points the app's endpoints at it. getInfoByUrl fetches and parses settings
 * for the view; savePrivateHostInfo records the choice in a JSON history list, checks licence and
 * server version, and hands off to configByUrlHost. localSplicingUrl reduces typed input to
 * scheme, host and port, stores it as the current entry and calls configByUrlHost with null
 * settings, in which case the upload URL becomes a fixed path under the host. configByUrlHost
 * rewrites NetConstant statics, the Retrofit base URL and preference keys, then closes the view
 * after a short delay.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.net.Uri;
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
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateDeploySettingView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PrivateDeploySettingPresenter<T extends IPrivateDeploySettingView> extends BasePresenter<T> implements IPrivateDeploySettingPresenter {


    /**
     * Supplies the settings request used by getInfoByUrl.
     */
    private final CurUserViewData mViewData;

    public PrivateDeploySettingPresenter(CurUserViewData viewData) {
        mViewData = viewData;
    }

    @Override
    public void getInfoByUrl(final String url) {
        // Here a body that fails to read or parse only shows a config_failed toast and renders
        // nothing; a null body or a missing data object also renders nothing.
        mViewData.getPrivateInfo(url)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                String jsonStr = responseBody.string();
                                PrivateDeploySettingData settingData = new Gson().fromJson(jsonStr, PrivateDeploySettingData.class);
                                if (settingData != null && settingData.data != null) {
                                    mView.renderSettingInfo(settingData.data, url);
                                }
                            } catch (Exception e) {
                                util().toastor().showToast(R.string.config_failed);
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 兼容ip，域名的方式配置服务器地址
     */
    @Override
    public void localSplicingUrl(String input) {
        // Empty input is ignored without any message; input failing the pattern shows illegal_url.
        if (!TextUtils.isEmpty(input)) {
            if (PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", input)) {
                try {
                    Uri uri = Uri.parse(input);
                    String localhost = uri.getHost();
                    String scheme = uri.getScheme();
                    int port = uri.getPort();
                    String path = uri.getPath();
                    StringBuilder stringBuilder = new StringBuilder(scheme);
                    stringBuilder.append("://")
                            .append(localhost);
                    if (port != -1) {
                        stringBuilder.append(":")
                                .append(port);
                    }

                    String url = stringBuilder.toString();
                    L.d("");

                    if (!url.endsWith("/")) {
                        url += "/";
                    }
                    url = url + "wwwapi/private/getApiInfo";


                    // 用来在历史记录中定位 当前保存的host
                    PrivateApiHostHistory currentHostHistory = new PrivateApiHostHistory(stringBuilder.toString(), url);

                    // Unlike savePrivateHostInfo, this path stores no version and leaves the
                    // history list untouched.
                    util().preferenceManager().put("private_api_current", new Gson().toJson(currentHostHistory));
                    // Passing null settings skips the licence and version checks, leaves the SSO
                    // flag false and uses the fallback upload path.
                    configByUrlHost(null, stringBuilder.toString());
                } catch (Exception e) {
                    // Any exception here is only printed; the user sees no message.
                    e.printStackTrace();
                }

            } else {
                mView.showMsg(R.string.illegal_url);
            }
        }
    }

    @Override
    public void savePrivateHostInfo(PrivateDeploySetting data, boolean canExit, String apiInfoUrl) {

        // History is saved before the licence check, so a deployment rejected below still enters
        // the history and becomes the current entry.
        saveToLocalHistory(data, apiInfoUrl);

        String host = data.host;

        if (data.licenseVersion == 0) {
            mView.showMsg(R.string.private_community_error_msg);
            return;
        }

        // A negative result means data.version is older than "3.6.0"; this only warns, and
        // configuration continues.
        int result = AppUtil.compareVersionV2WithLine(data.version, "3.6.0");
        if (result < 0) {
            mView.util().toastor().showToast(getString(R.string.private_server_code_down, "3.6.0"));
        }

        configByUrlHost(data, host);
    }

    /**
     * data is null when called from localSplicingUrl; every use of it below is guarded or replaced
     * by a host-based value.
     */
    private void configByUrlHost(PrivateDeploySetting data, String host) {
        // An empty host changes nothing, and no success message or close follows.
        if (!TextUtils.isEmpty(host)) {
            //重新更换api
            String api = host + "/api/";
            RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), api);
            NetConstant.API = api;
            util().preferenceManager().put("api", api);
            APIEntity apiEntity = new APIEntity(api);
            // A null list means nothing is stored yet; contains uses APIEntity equality to avoid
            // duplicates, and the list is rewritten only when an address is added.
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
            // refreshPages runs right after HOST changes, before the new host is persisted.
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

            String uploadUrl;
            //重新更换
            if (data != null) {
                uploadUrl = data.uploadUrl;
            } else {
                uploadUrl = host + "/file/lorbedor/upload";
            }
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
            if (!util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false)) {
                util().preferenceManager().put("PRIVATE_DEPLOY_INFO_CONFIRGED", true);

            }
            // Reset to false first so a previous deployment's SSO value does not survive; with
            // settings present it is then set from h5SsoApp, forced true when host contains the
            // fixed substring.
            util().preferenceManager().put("private_deploy_soo_login", false);
            if (data != null) {
                if (!TextUtils.isEmpty(data.host) && data.host.contains("161.example")) {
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
                    + "\nuploadUrl:" + NetConstant.PrivateQiniuUp);

            // finishView is queued on the root view to run 300 ms later; any exception it throws
            // then, for instance if the view is already gone, is swallowed.
            mView.showMsg(R.string.config_success);
            //延时关闭页面
            mView.getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mView.finishView();
                    } catch (Exception e) {
                    }
                }
            }, 300);

        }
    }

    /**
     * Keeps a JSON list of chosen deployments under "private_api_history" and always rewrites
     * "private_api_current" with this choice.
     */
    private void saveToLocalHistory(PrivateDeploySetting data, String apiInfoUrl) {
        //历史记录列表
        String json = util().preferenceManager().get("private_api_history", "");
        ArrayList<PrivateApiHostHistory> list = new ArrayList();
        Gson gson = new Gson();
        // If the stored JSON fails to parse, list stays the empty list created above, so a new
        // host then rewrites the history with only that entry.
        if (!TextUtils.isEmpty(json)) {
            try {
                list = gson.fromJson(json, new TypeToken<ArrayList<PrivateApiHostHistory>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Gson can return null, for example for the JSON literal null, so a fresh list is used.
        if (list == null) {
            list = new ArrayList<>();
        }

        //控制是否添加
        boolean hasCache = false;

        for (PrivateApiHostHistory history : list) {
            // history.host comes from stored JSON and may be null, so the comparison is null-safe.
            // The match is on host only, so a changed apiInfoUrl or version for a known host is not
            // written back to the list.
            if (TextUtils.equals(history.host, data.host)) {
                hasCache = true;
                break;
            }
        }

        /**
         * 之前本地没有数据，添加到本地历史记录
         */
        PrivateApiHostHistory hostHistory = new PrivateApiHostHistory(data.host, apiInfoUrl);
        hostHistory.version=data.version;
        // New hosts are appended at the end, and history is written only when something is added.
        if (!hasCache) {
            list.add(hostHistory);
            util().preferenceManager().put("private_api_history", gson.toJson(list));
        }

        // The current entry is overwritten on every call with this call's apiInfoUrl and version,
        // even when the host was already in history.
        util().preferenceManager().put("private_api_current", gson.toJson(hostHistory));
    }

    /**
     * Gson returns null for the empty default string, which callers replace with a new list; a
     * malformed stored value throws out of configByUrlHost.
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
