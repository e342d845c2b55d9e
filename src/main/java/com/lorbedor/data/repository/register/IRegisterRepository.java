/*
 * Declares the registration flow as rx Observables: loading country codes, sending a verification
 * code by text or voice, and creating an account with the received code.
 */
package com.lorbedor.data.repository.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;

public interface IRegisterRepository {

    /**
     * SOURCE retention means the compiler drops this annotation, so it only marks ints for
     * tooling; the methods below take a Boolean voice flag instead.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RegisterType{
        int MESSAGE = 0;
        int VOICE = 1;
    }

    Observable<List<CountryCode>> getCountryCode();
    Observable<Boolean> sendRegisterCode(String mobile, Boolean is_request_voice, int countryCode);
    Observable<Boolean> newSendRegisterCode(String mobile, Boolean is_request_voice, int countryCode, String ticket, String randstr);
    Observable<Boolean> registerAccount(String mobile, String verifyCode,String fullName, String password);
}
