/*
 * Cancels calls on the injected OkHttpClient's dispatcher, either all of them or only those whose
 * request tag equals a given object.
 */
package com.lorbedor.data.util;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Cancels the requests of the app's one OkHttp client, queued and running alike.
 */
public class OkHttpManager implements IOkHttpManager {

    private final OkHttpClient mOkHttpClient;

    public OkHttpManager(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    @Override
    public void cancelAllRequests() {
        // cancelAll covers queued and running calls in one step.
        mOkHttpClient.dispatcher().cancelAll();
    }

    @Override
    public void cancelRequests(Object tag) {
        // Queued and running calls are separate dispatcher lists, so both are scanned. tag must be
        // non-null because equals is called on it.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
