/*
 * Implements IOrganzieRepository by forwarding each query to the IOrganizedService obtained from
 * ApiServiceProxy, and adds the token held by GlobalEntity as the first argument. Both the service
 * and the token are fetched again on every call, so each request carries whatever token
 * GlobalEntity holds at that moment. The two methods return the service's Observable unchanged,
 * which leaves threading and error handling to subscribers.
 */
package com.lorbedor.data.repository.worksheet.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.worksheet.IOrganizedService;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 组织架构层 实现
 */
public class OrganzieRepositoryImpl implements IOrganzieRepository {

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    /**
     * Dagger builds this through OrganzieRepositoryImpl_Factory, which supplies both dependencies.
     */
    @Inject
    public OrganzieRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IOrganizedService getService() {
        return mApiServiceProxy.getProxy(IOrganizedService.class);
    }

    @Override
    public Observable<ArrayList<ProjectRole>> getProjectRoles(String projectId, String searchContent, int start, int number) {
        // start and number are passed on exactly as given; no paging arithmetic is done here.
        return getService().getProjectRoles(getToken(), projectId, searchContent, start, number);
    }

    @Override
    public Observable<ContactProjectRolesData> getProjectRolesByAccountId(RequestBody body) {
        return getService().getProjectRolesByAccountId(getToken(), body);
    }
}
