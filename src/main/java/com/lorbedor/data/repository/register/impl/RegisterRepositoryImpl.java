/*
 * Forwards registration calls to an IRegisterService obtained from ApiServiceProxy on each call.
 * Unlike the other repositories, none of these service calls sends the session token. The
 * country-code call and both code-sending calls pass the same fixed key string, while
 * registerAccount sends only the user's data.
 */
package com.lorbedor.data.repository.register.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.register.IRegisterService;
import com.lorbedor.data.repository.register.IRegisterRepository;

import java.util.List;

import rx.Observable;

public class RegisterRepositoryImpl implements IRegisterRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public RegisterRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity){
        this.mProxy = serviceProxy;
        this.mGlobalEntity = globalEntity;
    }

    private String getToken(){
        return mGlobalEntity.getToken();
    }

    private IRegisterService getRegisterService() {
        return mProxy.getProxy(IRegisterService.class);
    }

    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        return getRegisterService().getCountryCode("YOUR_APP_KEY");
    }

    @Override
    public Observable<Boolean> sendRegisterCode(String mobilePhone, Boolean is_request_voice, int countryCode) {
        // The parameter is mobilePhone here but mobile in the interface; Java matches parameters
        // by position, so only the order matters.
        return getRegisterService().sendRegisterCode(mobilePhone, is_request_voice, countryCode,"YOUR_APP_KEY");
    }

    @Override
    public Observable<Boolean> newSendRegisterCode(String mobilePhone, Boolean is_request_voice, int countryCode, String codeTicket,String randStr) {
        // Calls the same service method name as sendRegisterCode but appends codeTicket and
        // randStr after the key, so it resolves to a different overload.
        return getRegisterService().sendRegisterCode(mobilePhone, is_request_voice, countryCode,"YOUR_APP_KEY",codeTicket, randStr);
    }

    @Override
    public Observable<Boolean> registerAccount(String mobile, String verifyCode, String fullName, String password) {
        return getRegisterService().registerAccount(mobile, verifyCode, fullName, password);
    }
}
