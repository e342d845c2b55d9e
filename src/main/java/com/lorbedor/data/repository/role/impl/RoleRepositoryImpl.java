/*
 * Fetches a project's role users by asking the shared ApiServiceProxy for a user service proxy on
 * each call. The session token is read from GlobalEntity at request time and sent along with the
 * project id.
 */
package com.lorbedor.data.repository.role.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.role.IRoleRepository;

import java.util.List;

import rx.Observable;

public class RoleRepositoryImpl implements IRoleRepository {

    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    public RoleRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    private IUserService getUserService() {
        return mApiServiceProxy.getProxy(IUserService.class);
    }

    @Override
    public Observable<List<Contact>> getAllRoles(String projectId) {
        // The two trailing arguments are fixed, so every call sends -1 and 20 whatever the caller
        // wants.
        return getUserService().getRoleUsers(mGlobalEntity.getToken(),projectId, -1, 20);
    }
}
