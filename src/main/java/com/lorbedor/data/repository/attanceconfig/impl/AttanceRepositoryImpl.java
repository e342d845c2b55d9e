/*
 * Forwards the attance configuration upload to the IAttanceService proxy from ApiServiceProxy and
 * returns its Observable unchanged.
 */
package com.lorbedor.data.repository.attanceconfig.impl;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;
import com.lorbedor.data.net.attanceconfig.IAttanceService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;

import rx.Observable;

public class AttanceRepositoryImpl implements IAttanceServiceRepository {


    ApiServiceProxy mApiServiceProxy;

    public AttanceRepositoryImpl(ApiServiceProxy apiServiceProxy) {
        this.mApiServiceProxy = apiServiceProxy;
    }

    @Override
    public Observable<AttanceResult> uploadAttanceConfig(String attanceConfigStrJson) {
        // Unlike the other repositories here, no session token is added. The JSON string is passed
        // on as the only argument.
        return mApiServiceProxy.getProxy(IAttanceService.class).uploadAttanceConfig(attanceConfigStrJson);
    }

}
