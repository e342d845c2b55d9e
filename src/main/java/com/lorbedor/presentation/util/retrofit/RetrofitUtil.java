package com.lorbedor.presentation.util.retrofit;

import com.dalteza.utils.ReflectUtil;

import java.util.Collection;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public class RetrofitUtil {

    private RetrofitUtil() {
    }

    /**
     * Skips work when the URL string already matches. Otherwise the new base URL goes into the
     * Retrofit instance and into every cached service method, so cached calls do not keep the old
     * host. Any reflection failure is rethrown as an IllegalStateException, and the base URL may
     * then be only partly switched.
     */
    public static void setBaseUrl(Retrofit retrofit, String baseUrl) {
        if (retrofit.baseUrl().toString().equals(baseUrl)) {
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        try {
            ReflectUtil.setValue("baseUrl", retrofit, httpUrl);
            Map serviceMethodCache = (Map) ReflectUtil.getValue("serviceMethodCache", retrofit);
            Collection serviceMethodCacheValues = serviceMethodCache.values();
            for (Object serviceMethod : serviceMethodCacheValues) {
                ReflectUtil.setValue("baseUrl", serviceMethod, httpUrl);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not set base URL " + baseUrl, e);
        }
    }
}
