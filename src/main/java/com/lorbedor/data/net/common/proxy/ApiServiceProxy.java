package com.lorbedor.data.net.common.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit services. getProxy wraps the service so that each call goes through
 * ProxyHandler (network check, token refresh and retry); getNoProxy returns the plain service, for
 * calls that must not refresh the token, such as logging out.
 */
public class ApiServiceProxy {

    private static volatile ApiServiceProxy sInstance;

    private final Retrofit mRetrofit;
    private final ProxyHandler mProxyHandler;

    public ApiServiceProxy(Retrofit retrofit, ProxyHandler proxyHandler) {
        mRetrofit = retrofit;
        mProxyHandler = proxyHandler;
    }

    /**
     * The first call's Retrofit and handler are kept, as the shared Retrofit instance is.
     */
    public static ApiServiceProxy getInstance(Retrofit retrofit, ProxyHandler proxyHandler) {
        if (sInstance == null) {
            synchronized (ApiServiceProxy.class) {
                if (sInstance == null) {
                    sInstance = new ApiServiceProxy(retrofit, proxyHandler);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProxy(Class<T> serviceClass) {
        final T service = mRetrofit.create(serviceClass);
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return mProxyHandler.invoke(service, method, args);
                    }
                });
    }

    public <T> T getNoProxy(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}
