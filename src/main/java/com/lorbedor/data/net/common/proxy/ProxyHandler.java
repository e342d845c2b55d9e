/*
 * ApiServiceProxy's InvocationHandler forwards each service method here, together with the real
 * Retrofit service. Calls that return an Observable are wrapped in three steps. The network check
 * runs when the method is called, the request itself runs on subscription through callObservable,
 * and a token error switches to mTokenRepository.refreshToken, followed by one replay whose
 * arguments are rebuilt by replaceToken. The replay is not wrapped again, so a second token error
 * reaches the subscriber as it is. The fields are set once in the constructor and only read
 * afterwards.
 */
package com.lorbedor.data.net.common.proxy;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.ErrorCode;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.http.Field;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Runs each proxied service call. It fails at once with the network manager's exception when
 * there is no connection. When the server answers that the access token is bad or expired, it
 * refreshes the token once and repeats the call with the new token in the "access_token"
 * parameter; if the server refuses the refresh, the user is logged out.
 */
public class ProxyHandler {

    /**
     * Compared with the value of Query and Field annotations; a service parameter sent under any
     * other name keeps the stale token when the call is repeated.
     */
    static final String ACCESS_TOKEN = "access_token";

    private final ITokenRepository mTokenRepository;
    private final GlobalEntity mGlobalEntity;
    /**
     * May be null, in which case the connectivity check is skipped.
     */
    private final INetworkManager mNetWork;
    /**
     * May be null, in which case a refused refresh logs nobody out.
     */
    private final IMDGlobalManager mGlobalManager;

    public ProxyHandler(ITokenRepository tokenRepository, GlobalEntity globalEntity,
                        INetworkManager netWork, IMDGlobalManager globalManager) {
        mTokenRepository = tokenRepository;
        mGlobalEntity = globalEntity;
        mNetWork = netWork;
        mGlobalManager = globalManager;
    }

    public Object invoke(final Object service, final Method method, final Object[] args) throws Throwable {
        // Object methods such as toString or equals, and any method not returning an Observable,
        // go straight to the service with no network check and no retry.
        if (method.getDeclaringClass() == Object.class || !Observable.class.isAssignableFrom(method.getReturnType())) {
            return invokeService(service, method, args);
        }
        // Checked when the service method is called, not when the Observable is subscribed, so an
        // Observable kept for later keeps the result of this check.
        if (mNetWork != null && !mNetWork.isAvailable()) {
            return Observable.error(mNetWork.exception());
        }
        return callObservable(service, method, args)
                .onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(final Throwable throwable) {
                        // Any error that is not a token error passes through unchanged.
                        if (!isTokenInvalid(throwable)) {
                            return Observable.error(throwable);
                        }
                        return mTokenRepository.refreshToken()
                                .onErrorResumeNext(new Func1<Throwable, Observable<AuthEntity>>() {
                                    @Override
                                    public Observable<AuthEntity> call(Throwable refreshError) {
                                        // Only an APIException from the refresh triggers logout;
                                        // other refresh errors, such as I/O failures, leave the
                                        // session alone. In both cases the subscriber receives the
                                        // original call's error, not the refresh error.
                                        if (refreshError instanceof APIException && mGlobalManager != null) {
                                            mGlobalManager.logout(((APIException) refreshError).errorMsg);
                                        }
                                        return Observable.error(throwable);
                                    }
                                })
                                .flatMap(new Func1<AuthEntity, Observable<Object>>() {
                                    @Override
                                    public Observable<Object> call(AuthEntity authEntity) {
                                        // A null refresh result falls back to the token held in
                                        // mGlobalEntity.
                                        String token = authEntity != null ? authEntity.access_token : mGlobalEntity.getToken();
                                        // Second and last attempt: errors from it are not
                                        // intercepted.
                                        return callObservable(service, method, replaceToken(method, args, token));
                                    }
                                });
                    }
                });
    }

    /**
     * True only for an APIException whose errorCode is BaseBadToken or BaseDisabledToken; null or
     * any other throwable gives false.
     */
    static boolean isTokenInvalid(Throwable throwable) {
        if (!(throwable instanceof APIException)) {
            return false;
        }
        int code = ((APIException) throwable).errorCode;
        return code == ErrorCode.BaseBadToken || code == ErrorCode.BaseDisabledToken;
    }

    /**
     * A copy of the arguments with the new token in the parameter sent as "access_token" (query
     * or form field).
     */
    static Object[] replaceToken(Method method, Object[] args, String token) {
        // Reflection passes null args for a method with no parameters, so there is nothing to
        // replace.
        if (args == null) {
            return null;
        }
        // A shallow clone, so the caller's array keeps the old token; for getGroupDetail,
        // [oldToken, "g1"] becomes [newToken, "g1"].
        Object[] newArgs = args.clone();
        Annotation[][] annotations = method.getParameterAnnotations();
        // Bounded by both lengths, so an args array shorter than the parameter list cannot be
        // indexed past its end.
        for (int i = 0; i < annotations.length && i < newArgs.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if ((annotation instanceof Query && ACCESS_TOKEN.equals(((Query) annotation).value()))
                        || (annotation instanceof Field && ACCESS_TOKEN.equals(((Field) annotation).value()))) {
                    newArgs[i] = token;
                }
            }
        }
        return newArgs;
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> callObservable(final Object service, final Method method, final Object[] args) {
        // defer makes each subscription invoke the service again, which lets the retry issue a
        // fresh request. An exception thrown while building the call becomes an error emission
        // instead of escaping from invoke.
        return Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                try {
                    return (Observable<Object>) invokeService(service, method, args);
                } catch (Throwable e) {
                    return Observable.error(e);
                }
            }
        });
    }

    private static Object invokeService(Object service, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the service method threw; rethrowing the cause keeps the
            // caller's exception type.
            throw e.getCause();
        }
    }
}
