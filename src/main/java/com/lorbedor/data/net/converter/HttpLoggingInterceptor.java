/*
 * Sits in an OkHttp interceptor chain and writes each exchange to L.d at the chosen verbosity; at
 * Level.NONE, the default, it only forwards the request.
 */
package com.lorbedor.data.net.converter;

import com.dalteza.assist.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Debug logging of HTTP traffic through L: the request and response lines (BASIC), plus their
 * headers (HEADERS), plus the response body (BODY).
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        // Rejecting null keeps intercept's comparisons total; every level check expects one of the
        // four constants.
        if (level == null) {
            throw new NullPointerException("level == null");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once, so a setLevel call from another thread during a request cannot mix two levels
        // within one exchange.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;

        L.d("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            L.d(request.headers().toString());
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            L.d("<-- HTTP FAILED: " + e);
            // Logged and then rethrown, so the failure still reaches the caller unchanged.
            throw e;
        }
        // Elapsed nanoseconds to milliseconds; for example, 250,000,000 ns gives 250 ms.
        long tookMs = (System.nanoTime() - startNs) / 1000000L;

        // Uses the response's own request URL, which differs from the first logged line after a
        // redirect.
        L.d("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            L.d(response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies the body without consuming it, so the caller can still read it; with
            // Long.MAX_VALUE the whole body is held in memory.
            L.d(response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
