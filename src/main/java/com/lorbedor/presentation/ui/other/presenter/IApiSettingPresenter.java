/*
 * Declares the contract for editing sets of APIEntity entries. Six groups (check API, host, API,
 * HrApi, API socket and upload) each have add, select, edit with a new label, remove and save
 * calls, and five of them also have getters for a current and a default list. initData, reset and
 * save are declared apart from the groups and take no entry.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IApiSettingPresenter extends IPresenter {

    void initData();

    List<APIEntity> getCheckApiList();

    List<APIEntity> getDefaultCheckApiList();

    List<APIEntity> getHostList();

    List<APIEntity> getDefaultHostList();

    List<APIEntity> getApiList();

    List<APIEntity> getDefaultApiList();

    /**
     * The HrApi group exposes only this default getter, with no current-list getter.
     */
    List<APIEntity> getDefaultHrApiList();

    List<APIEntity> getUploadList();

    List<APIEntity> getDefaultUploadList();

    List<APIEntity> getApiSocketList();

    List<APIEntity> getDefaultApiSocketList();

    /**
     * The approval list has a getter only, with no add, select, edit, remove or save call.
     */
    List<APIEntity> getApprovalApiList();

    void addCheckApi(APIEntity api);

    void addHost(APIEntity api);

    void addApi(APIEntity api);

    void addHrApi(APIEntity api);

    void addApiSocket(APIEntity api);

    void addUploadApi(APIEntity api);

    void selectCheckApi(APIEntity api);

    void selectHost(APIEntity api);

    void selectApi(APIEntity api);

    void selectHrApi(APIEntity api);

    void selectApiSocket(APIEntity api);

    void selectUpload(APIEntity api);

    void editCheckApi(APIEntity api, String label);

    void editHost(APIEntity api, String label);

    void editApi(APIEntity api, String label);

    void editHrApi(APIEntity api, String label);

    void editApiSocket(APIEntity api, String label);

    void editUpload(APIEntity api, String label);

    void removeCheckApi(APIEntity api);

    void removeHost(APIEntity api);

    void removeApi(APIEntity api);

    void removeHrApi(APIEntity api);

    void removeApiSocket(APIEntity api);

    void removeUpload(APIEntity api);

    void saveCheckApiList();

    void saveHostList();

    void saveApiList();

    void saveHrApiList();

    void saveUploadList();

    void saveApiSocketList();

    void reset();

    void save();


}
