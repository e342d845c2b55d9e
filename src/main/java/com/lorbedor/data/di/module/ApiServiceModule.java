/*
 * Dagger module wiring the HTTP stack: one OkHttpClient, one Retrofit on top of it, an OkHttp
 * manager, the token repository, the ProxyHandler and the ApiServiceProxy. The client and the
 * Retrofit live in static fields built once under double-checked locking, so every module instance
 * and component gets the same two objects and later calls ignore their arguments.
 * provideRetrofitApi takes the client as a parameter, so the client always exists before
 * getRetrofit runs. The client's last interceptor rewrites requests to the configured host, using
 * the report list that getRetrofit fills.
 */
package com.lorbedor.data.di.module;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.net.converter.GsonConverterFactory;
import com.lorbedor.data.net.converter.HttpLoggingInterceptor;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.repository.token.impl.TokenRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.OkHttpManager;
import com.dalteza.assist.BuildConfigHelper;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import me.brucezz.apimock.MockInterceptor;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Module
public class ApiServiceModule {
    /**
     * Shared by all instances; volatile, so a thread that sees a non-null value outside the lock
     * also sees a fully built object.
     */
    private static volatile OkHttpClient sOkHttpClientInstance;
    private static volatile Retrofit sRetrofitInstance;

    /**
     * Paths of report endpoints that get a path prefix in private deployment. The interceptor
     * reads this list through isUrlContainsReport, on the module instance that built the client,
     * and the list is empty until getRetrofit runs on that instance.
     */
    private ArrayList<String> needHandleReportMethods = new ArrayList<>();

    @Provides
    @Singleton
    Retrofit provideRetrofitApi(OkHttpClient okHttpClient, IAppUrl appUrl) {
        return getRetrofit(okHttpClient, appUrl);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(final IAppUrl appUrl) {
        return getOkHttpClient(appUrl);
    }

    @Provides
    @Singleton
    IOkHttpManager provideOkHttpManager(OkHttpClient okHttpClient) {
        return new OkHttpManager(okHttpClient);
    }

    @Provides
    @Singleton
    ITokenRepository provideTokenRepository(Retrofit retrofit, GlobalEntity globalEntity, IAppParam appParam) {
        // TokenRepositoryImpl takes globalEntity before retrofit, which is the reverse of this
        // method's parameter order.
        return new TokenRepositoryImpl(globalEntity, retrofit, appParam);
    }

    @Provides
    @Singleton
    ProxyHandler provideProxyHandler(ITokenRepository tokenRepository, GlobalEntity globalEntity,
                                     INetworkManager netWork, IMDGlobalManager globalManager) {
        return new ProxyHandler(tokenRepository, globalEntity, netWork, globalManager);
    }

    @Provides
    @Singleton
    ApiServiceProxy provideApiServiceProxy(Retrofit retrofit, ProxyHandler proxyHandler) {
        return ApiServiceProxy.getInstance(retrofit, proxyHandler);
    }

    private Retrofit getRetrofit(OkHttpClient okHttpClient, IAppUrl appUrl) {
        // The list is rebuilt on every call, even when the Retrofit already exists, so any
        // instance that reaches this point holds the four report paths.
        needHandleReportMethods = new ArrayList<>();
        needHandleReportMethods.add("report/report/list");
        needHandleReportMethods.add("report/report/get");
        needHandleReportMethods.add("report/custom/getPage");
        needHandleReportMethods.add("report/custom/updatePage");

        // The first check skips the lock once the Retrofit is built. The second check, inside the
        // lock, stops two threads that both saw null from building it twice.
        if (sRetrofitInstance == null) {
            synchronized (Retrofit.class) {
                if (sRetrofitInstance == null) {
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                            .baseUrl(appUrl.getHttpHostAddress())
                            .client(okHttpClient)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
                    try {
                        //反射
                        List<Converter.Factory> converterFactories = new ArrayList<>();
                        converterFactories.add(GsonConverterFactory.create(gson));
                        // The builder's private converterFactories list is replaced rather than
                        // appended to, so the list holds only this Gson converter. If the field
                        // cannot be found or set, the catch falls back to the public
                        // addConverterFactory.
                        Field f = retrofitBuilder.getClass().getDeclaredField("converterFactories");
                        f.setAccessible(true);
                        f.set(retrofitBuilder, converterFactories);
                    } catch (Exception e) {
                        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                    }
                    sRetrofitInstance = retrofitBuilder.build();
                }
            }
        }
        return sRetrofitInstance;
    }

    private OkHttpClient getOkHttpClient(final IAppUrl appUrl) {
        if (sOkHttpClientInstance == null) {
            synchronized (OkHttpClient.class) {
                if (sOkHttpClientInstance == null) {
                    // Connect, read and write timeouts are each 30 * 1000 ms, that is 30 seconds.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                            .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                            .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS);
                    // These interceptors are added in debug builds only. Application interceptors
                    // run in the order they are added, so the mock and logging interceptors see
                    // each request before the steps below, while the Stetho network interceptor
                    // sees what goes on the wire.
                    if (BuildConfigHelper.DEBUG) {
                        builder.addNetworkInterceptor(new StethoInterceptor());
                        builder.addInterceptor(new MockInterceptor());
                        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                        builder.addInterceptor(logging);
                    }
                    // Every request passes through NetConstant.pointUpgrade first, and the rewrite
                    // below works on its result.
                    builder.addInterceptor(chain -> chain.proceed(NetConstant.pointUpgrade(chain.request())));
                    builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            boolean isForm = false;
                            Request request = chain.request();
                            FormBody newBody = null;
                            //格式化form表单
                            if (request.method().equals("POST") || request.method().equals("post")) {
                                RequestBody body = request.body();
                                if (body instanceof FormBody) {
                                    FormBody.Builder formBuilder = new FormBody.Builder();
                                    FormBody oldBody = (FormBody) body;
                                    if (oldBody.size() > 0) {
                                        for (int i = 0; i < oldBody.size(); i++) {
                                            formBuilder.add(oldBody.name(i), oldBody.value(i));
                                        }
                                    }
                                    //添加版本号
                                    newBody = formBuilder.add("version", BuildConfigHelper.VERSION_NAME).build();
                                    isForm = true;
                                }
                            }
                            //url格式化
                            HttpUrl HTTP_HOST = HttpUrl.parse(appUrl.getHttpHostAddress());
                            // Only requests whose host equals the configured host are rewritten.
                            // Any other request goes on untouched at the final return, form body
                            // included.
                            if (TextUtils.equals(request.url().host(), HTTP_HOST.host())) {
                                List<String> newPathSegment = new ArrayList<>();
                                try {
                                    // 私有部署时，报表接口需补上主机地址中除 api 外的路径段
                                    if (NetConstant.isPrivate) {
                                        String urlStr = request.url().url().toString();
                                        if (isUrlContainsReport(urlStr)) {
                                            List<String> pathSegments = request.url().pathSegments();
                                            // Each base path segment that is neither api nor
                                            // already in the request path goes in front. For
                                            // example, base path gw/api and request path
                                            // report/report/list give gw/report/report/list. Only
                                            // the listed report paths qualify; for any other
                                            // request the list stays empty and the path is not
                                            // changed.
                                            for (String str : HTTP_HOST.pathSegments()) {
                                                if (!"api".equals(str) && !pathSegments.contains(str)) {
                                                    newPathSegment.add(str);
                                                }
                                            }
                                            newPathSegment.addAll(pathSegments);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure here is printed and the request still goes on,
                                    // with whatever segments were collected so far.
                                    e.printStackTrace();
                                }

                                HttpUrl.Builder httpBuilder = request.url().newBuilder();
                                // format, account, version and appSource are appended to every
                                // request on the configured host. addQueryParameter appends, so a
                                // name that is already present appears twice. The result of
                                // build() is dropped; the parameters stay on httpBuilder, which is
                                // built again below.
                                httpBuilder.addEncodedQueryParameter("format", "json")
                                        .addEncodedQueryParameter("account", "true")
                                        .addQueryParameter("version", BuildConfigHelper.VERSION_NAME)
                                        .addQueryParameter("appSource", "0")
                                        .build();

                                try {
                                    // 私有部署时替换路径段
                                    if (NetConstant.isPrivate) {
                                        if (newPathSegment.size() > 0) {
                                            // 删除的时候要删除到为0
                                            List<String> oldPathSegment = request.url().pathSegments();

                                            // Every original segment is removed from the front,
                                            // then newPathSegment, which already holds those
                                            // segments after the prefix, is added back. Removing
                                            // only some would leave old segments ahead of the
                                            // prefix. Each removal has its own catch, so one
                                            // failure does not stop the rest.
                                            for (int i = 0; i < oldPathSegment.size(); i++) {
                                                try {
                                                    httpBuilder.removePathSegment(0);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            for (String str : newPathSegment) {
                                                httpBuilder.addPathSegment(str);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                HttpUrl finalHttpUrl = httpBuilder.build();

                                Request ongoing = null;
                                // A form request is sent with the rebuilt body that carries
                                // version; any other request keeps its original body. Both use the
                                // rewritten URL.
                                if (isForm) {
                                    ongoing = request.newBuilder()
                                            .post(newBody)
                                            .url(finalHttpUrl)
                                            .build();
                                } else {
                                    ongoing = request.newBuilder()
                                            .url(finalHttpUrl)
                                            .build();
                                }
                                return chain.proceed(ongoing);
                            }
                            return chain.proceed(request);
                        }
                    });
                    sOkHttpClientInstance = builder.build();
                }
            }
        }
        return sOkHttpClientInstance;
    }

    /**
     * This is a plain substring match against the full URL, query included, so
     * report/report/listAll also matches report/report/list. A null or empty list gives false.
     */
    private boolean isUrlContainsReport(String urlStr) {
        if (needHandleReportMethods != null) {
            for (String method : needHandleReportMethods) {
                if (urlStr.contains(method)) {
                    return true;
                }
            }
        }
        return false;
    }
}
