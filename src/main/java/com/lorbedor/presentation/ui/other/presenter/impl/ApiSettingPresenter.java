/*
 * Keeps one editable address list per group, which the view reads through getters and changes
 * through per-group wrappers. Each wrapper passes a fixed group index to one shared routine for
 * add, select, edit, remove or save. initData seeds every group from the address now held in
 * NetConstant, then merges in the JSON list stored under that group's key. The in-use addresses
 * live only in NetConstant's static fields, reached through getCurrent and setCurrent, so the
 * lists and the selection are separate state. Until initData runs, every list is empty.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The developer API setting: six address groups (api, socket, host, HR approval, check, upload),
 * each a list kept in the preferences under its list key. Selecting an address puts it in use at
 * once (NetConstant); save stores the lists and the addresses in use under the same keys the
 * private-deployment setting writes, and points Retrofit at the api. The default entry of a group
 * is the address that was in use when the screen opened; it cannot be edited or removed.
 */
public class ApiSettingPresenter<T extends IApiSettingView> extends BasePresenter<T> implements IApiSettingPresenter {

    /**
     * Group indexes. Each picks the same position in LIST_KEYS, CURRENT_KEYS, mLists and
     * mDefaultLists, so all four must keep this order of six.
     */
    private static final int API = 0, SOCKET = 1, HOST = 2, HR = 3, CHECK = 4, UPLOAD = 5;
    /**
     * Keys of each group's stored JSON list; CURRENT_KEYS holds the keys for its in-use address.
     * Index i belongs to group i, so HR (3) uses approval_api_list and approval_api_v2.
     */
    private static final String[] LIST_KEYS = {"api_list", "api_socket_list", "host_list", "approval_api_list", "check_api_list", "private_upload_url_list"};
    private static final String[] CURRENT_KEYS = {"api", "api_socket", "host", "approval_api_v2", "check_api_v2", "private_upload_url"};

    /**
     * The getters hand out these same List objects, so the view sees later changes to them without
     * getting new references.
     */
    private final List<List<APIEntity>> mLists = new ArrayList<>();
    /**
     * Holds zero or one entry per group: the address in use when initData last ran. edit and
     * remove refuse any entry equal to it.
     */
    private final List<List<APIEntity>> mDefaultLists = new ArrayList<>();

    /**
     * Creates all six empty lists at once, so every index lookup is valid even before initData.
     */
    public ApiSettingPresenter() {
        for (int i = 0; i < LIST_KEYS.length; i++) {
            mLists.add(new ArrayList<APIEntity>());
            mDefaultLists.add(new ArrayList<APIEntity>());
        }
    }

    @Override
    public void initData() {
        for (int group = 0; group < LIST_KEYS.length; group++) {
            List<APIEntity> defaults = mDefaultLists.get(group);
            defaults.clear();
            String current = getCurrent(group);
            if (!TextUtils.isEmpty(current)) {
                defaults.add(new APIEntity(current));
            }
            List<APIEntity> list = mLists.get(group);
            list.clear();
            // The default goes in first, so when one exists it heads the group's list.
            list.addAll(defaults);
            // A missing key yields an empty string, which Gson turns into null, hence the check.
            // Stored entries already present by equals, such as the saved default, are skipped.
            List<APIEntity> saved = new Gson().fromJson(util().preferenceManager().get(LIST_KEYS[group], ""),
                    new TypeToken<List<APIEntity>>() {
                    }.getType());
            if (saved != null) {
                for (APIEntity entity : saved) {
                    if (!list.contains(entity)) {
                        list.add(entity);
                    }
                }
            }
        }
        render();
    }

    /**
     * Hands the six lists to the view in group order, then asks it to redraw.
     */
    private void render() {
        mView.renderData(mLists.get(API), mLists.get(SOCKET), mLists.get(HOST), mLists.get(HR), mLists.get(CHECK), mLists.get(UPLOAD));
        mView.refreshView();
    }

    /**
     * Any index other than 0 to 4 falls through to the upload address.
     */
    private static String getCurrent(int group) {
        switch (group) {
            case API:
                return NetConstant.API;
            case SOCKET:
                return NetConstant.API_SOCKET;
            case HOST:
                return NetConstant.HOST;
            case HR:
                return NetConstant.APPROVAL;
            case CHECK:
                return NetConstant.CHECK;
            default:
                return NetConstant.PrivateQiniuUp;
        }
    }

    private static void setCurrent(int group, String url) {
        switch (group) {
            case API:
                NetConstant.API = url;
                break;
            case SOCKET:
                NetConstant.API_SOCKET = url;
                break;
            case HOST:
                NetConstant.HOST = url;
                // Only a host change also calls NetConstant.refreshPages.
                NetConstant.refreshPages();
                break;
            case HR:
                NetConstant.APPROVAL = url;
                break;
            case CHECK:
                NetConstant.CHECK = url;
                break;
            default:
                NetConstant.PrivateQiniuUp = url;
                break;
        }
    }

    private void add(int group, APIEntity api) {
        // Ignores null entries, empty urls and entries already listed by equals. Only a real
        // addition redraws.
        if (api != null && !TextUtils.isEmpty(api.url) && !mLists.get(group).contains(api)) {
            mLists.get(group).add(api);
            render();
        }
    }

    /**
     * Changes only the address in use, not the list. Nothing reaches the preferences until save.
     */
    private void select(int group, APIEntity api) {
        if (api != null && !TextUtils.isEmpty(api.url)) {
            setCurrent(group, api.url);
            mView.refreshView();
        }
    }

    /**
     * An edited address that was in use stays in use under its new text.
     */
    private void edit(int group, APIEntity api, String label) {
        if (api == null || TextUtils.isEmpty(label) || mDefaultLists.get(group).contains(api)) {
            return;
        }
        // Compared before the url is overwritten; afterwards the entry would no longer match the
        // address in use.
        if (TextUtils.equals(api.url, getCurrent(group))) {
            setCurrent(group, label);
        }
        // Changes the entry in place, so the list keeps the same object.
        api.url = label;
        render();
    }

    /**
     * Removing the address in use puts the group's default back in use.
     */
    private void remove(int group, APIEntity api) {
        if (api == null || mDefaultLists.get(group).contains(api)) {
            return;
        }
        mLists.get(group).remove(api);
        // If the group had no default at init, the removed address stays set in NetConstant.
        if (TextUtils.equals(api.url, getCurrent(group)) && !mDefaultLists.get(group).isEmpty()) {
            setCurrent(group, mDefaultLists.get(group).get(0).url);
        }
        render();
    }

    /**
     * Writes the whole list as JSON, default included; a later initData skips that entry as a
     * duplicate.
     */
    private void saveList(int group) {
        util().preferenceManager().put(LIST_KEYS[group], new Gson().toJson(mLists.get(group)));
    }

    @Override
    public List<APIEntity> getCheckApiList() {
        return mLists.get(CHECK);
    }

    @Override
    public List<APIEntity> getDefaultCheckApiList() {
        return mDefaultLists.get(CHECK);
    }

    @Override
    public List<APIEntity> getHostList() {
        return mLists.get(HOST);
    }

    @Override
    public List<APIEntity> getDefaultHostList() {
        return mDefaultLists.get(HOST);
    }

    @Override
    public List<APIEntity> getApiList() {
        return mLists.get(API);
    }

    @Override
    public List<APIEntity> getDefaultApiList() {
        return mDefaultLists.get(API);
    }

    @Override
    public List<APIEntity> getDefaultHrApiList() {
        return mDefaultLists.get(HR);
    }

    @Override
    public List<APIEntity> getUploadList() {
        return mLists.get(UPLOAD);
    }

    @Override
    public List<APIEntity> getDefaultUploadList() {
        return mDefaultLists.get(UPLOAD);
    }

    @Override
    public List<APIEntity> getApiSocketList() {
        return mLists.get(SOCKET);
    }

    @Override
    public List<APIEntity> getDefaultApiSocketList() {
        return mDefaultLists.get(SOCKET);
    }

    @Override
    public List<APIEntity> getApprovalApiList() {
        return mLists.get(HR);
    }

    @Override
    public void addCheckApi(APIEntity api) {
        add(CHECK, api);
    }

    @Override
    public void addHost(APIEntity api) {
        add(HOST, api);
    }

    @Override
    public void addApi(APIEntity api) {
        add(API, api);
    }

    @Override
    public void addHrApi(APIEntity api) {
        add(HR, api);
    }

    @Override
    public void addApiSocket(APIEntity api) {
        add(SOCKET, api);
    }

    @Override
    public void addUploadApi(APIEntity api) {
        add(UPLOAD, api);
    }

    @Override
    public void selectCheckApi(APIEntity api) {
        select(CHECK, api);
    }

    @Override
    public void selectHost(APIEntity api) {
        select(HOST, api);
    }

    @Override
    public void selectApi(APIEntity api) {
        select(API, api);
    }

    @Override
    public void selectHrApi(APIEntity api) {
        select(HR, api);
    }

    @Override
    public void selectApiSocket(APIEntity api) {
        select(SOCKET, api);
    }

    @Override
    public void selectUpload(APIEntity api) {
        select(UPLOAD, api);
    }

    @Override
    public void editCheckApi(APIEntity api, String label) {
        edit(CHECK, api, label);
    }

    @Override
    public void editHost(APIEntity api, String label) {
        edit(HOST, api, label);
    }

    @Override
    public void editApi(APIEntity api, String label) {
        edit(API, api, label);
    }

    @Override
    public void editHrApi(APIEntity api, String label) {
        edit(HR, api, label);
    }

    @Override
    public void editApiSocket(APIEntity api, String label) {
        edit(SOCKET, api, label);
    }

    @Override
    public void editUpload(APIEntity api, String label) {
        edit(UPLOAD, api, label);
    }

    @Override
    public void removeCheckApi(APIEntity api) {
        remove(CHECK, api);
    }

    @Override
    public void removeHost(APIEntity api) {
        remove(HOST, api);
    }

    @Override
    public void removeApi(APIEntity api) {
        remove(API, api);
    }

    @Override
    public void removeHrApi(APIEntity api) {
        remove(HR, api);
    }

    @Override
    public void removeApiSocket(APIEntity api) {
        remove(SOCKET, api);
    }

    @Override
    public void removeUpload(APIEntity api) {
        remove(UPLOAD, api);
    }

    @Override
    public void saveCheckApiList() {
        saveList(CHECK);
    }

    @Override
    public void saveHostList() {
        saveList(HOST);
    }

    @Override
    public void saveApiList() {
        saveList(API);
    }

    @Override
    public void saveHrApiList() {
        saveList(HR);
    }

    @Override
    public void saveUploadList() {
        saveList(UPLOAD);
    }

    @Override
    public void saveApiSocketList() {
        saveList(SOCKET);
    }

    /**
     * Drops the added addresses and puts each group's default back in use.
     */
    @Override
    public void reset() {
        // Suppose a group opened with a.com and gained b.com. Its list becomes [a.com] and a.com
        // is put back in use, then save writes both.
        for (int group = 0; group < LIST_KEYS.length; group++) {
            mLists.get(group).clear();
            mLists.get(group).addAll(mDefaultLists.get(group));
            if (!mDefaultLists.get(group).isEmpty()) {
                setCurrent(group, mDefaultLists.get(group).get(0).url);
            }
        }
        save();
    }

    @Override
    public void save() {
        // An in-use address is written under CURRENT_KEYS even if it is not in the group's list.
        for (int group = 0; group < LIST_KEYS.length; group++) {
            saveList(group);
            util().preferenceManager().put(CURRENT_KEYS[group], getCurrent(group));
        }
        // Retrofit is pointed at the api group's address only after every group is stored, and the
        // Qiniu zone is flagged with setNeedRefreshUploader(true).
        RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), NetConstant.API);
        MyQiniuZone.getInstance().setNeedRefreshUploader(true);
        mView.showMsg(R.string.config_success);
        // save closes the screen, so reset, which ends with save, closes it too.
        mView.finishView();
    }
}
