/*
 * Declares one POST call aimed at a caller-built URL.
 */
package com.lorbedor.data.net.attanceconfig;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;

import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IAttanceService {

    /**
     * Sends an empty body, so any data must travel in the URL.
     */
    @POST
    Observable<AttanceResult> uploadAttanceConfig(@Url String url);
}
