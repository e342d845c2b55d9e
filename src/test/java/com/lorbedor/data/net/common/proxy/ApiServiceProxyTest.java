/*
 * Sends a CompanyRepositoryImpl call through ApiServiceProxy and ProxyHandler to a local
 * HttpServer that stands in for the API, logging every request it gets. The server answers
 * token-expired until a call carries the refreshed token, and it grants the refresh only while
 * mRefreshAllowed is set and the old refresh token is sent. The fakes for the network and the
 * global manager read and write this test's fields, so each test sets a flag and then checks the
 * request log, the logouts and the stored token. One Retrofit, built with the app's converter,
 * serves both the data call and the token refresh.
 */
package com.lorbedor.data.net.common.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.converter.GsonConverterFactory;
import com.lorbedor.data.repository.company.impl.CompanyRepositoryImpl;
import com.lorbedor.data.repository.token.impl.TokenRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.data.util.INetworkManager;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Every repository reaches the server through ApiServiceProxy: an expired token is refreshed with
 * the refresh token and the call made again with the new one (at sign-in and every call after it).
 * A repository here talks to a small HTTP server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiServiceProxyTest {

    private HttpServer mServer;
    /**
     * Each entry is the path, "?", the raw query (the text "null" when there is none), a space and
     * the body, recorded before any answer is chosen.
     */
    private final List<String> mRequests = new ArrayList<>();
    /**
     * When false, the refresh endpoint refuses with code 10105 and message "signed out".
     */
    private boolean mRefreshAllowed = true;
    /**
     * Read by Network.isAvailable at call time, so a test can set it just before making the call.
     */
    private boolean mNetworkAvailable = true;
    /**
     * Filled by either GlobalManager.logout overload, with the code as text or with the message.
     */
    private final List<String> mLogouts = new ArrayList<>();
    private GlobalEntity mGlobalEntity;
    private CompanyRepositoryImpl mRepository;

    @Before
    public void setUp() throws IOException {
        FlowManager.init(RuntimeEnvironment.getApplication(), LorbedorDB.class);
        // the stored sign-in of an earlier test would be read back in place of this test's
        new DbHelper(new GlobalEntity()).delete(AuthEntity.class);
        // Port 0 lets the system pick a free port; the real one is read back from getAddress().
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /api/ goes to handle, including the refresh endpoint.
        mServer.createContext("/api/", this::handle);
        mServer.start();
        String baseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/";

        // The app's GsonConverterFactory is used so that the server's {success, error_code}
        // envelopes become data or APIException just as in the app.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        mGlobalEntity = new GlobalEntity();
        // The starting token is one the server always rejects, and refresh-1 is the only refresh
        // token it accepts.
        AuthEntity auth = new AuthEntity();
        auth.access_token = "old-token";
        auth.refresh_token = "refresh-1";
        auth.curUserId = "u1";
        mGlobalEntity.setAuthEntity(auth);
        IAppParam appParam = new IAppParam() {
            @Override
            public String getAppKey() {
                return "key";
            }

            @Override
            public String getAppSecret() {
                return "secret";
            }
        };
        // The token repository shares the same Retrofit, so refresh requests also reach this
        // server and show up in mRequests.
        ProxyHandler handler = new ProxyHandler(new TokenRepositoryImpl(mGlobalEntity, retrofit, appParam), mGlobalEntity,
                new Network(), new GlobalManager());
        mRepository = new CompanyRepositoryImpl(new ApiServiceProxy(retrofit, handler), mGlobalEntity, new GlobalManager());
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    /**
     * There are three answers, all sent with HTTP 200 so that failures are carried only in the
     * envelope. A refresh body with refresh-1 while allowed gets new-token/refresh-2, and any
     * other refresh gets 10105. Any call whose query carries new-token gets one company, and
     * everything else gets 10101.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        mRequests.add(path + "?" + query + " " + body);
        String answer;
        // Checked first, so the refresh request never falls through to the token-expired answer.
        if (path.endsWith("oauth2/access_token")) {
            answer = mRefreshAllowed && body.contains("refresh_token=refresh-1")
                    ? "{\"success\":true,\"data\":{\"access_token\":\"new-token\",\"refresh_token\":\"refresh-2\",\"account_id\":\"u1\"}}"
                    : "{\"success\":false,\"error_code\":10105,\"error_msg\":\"signed out\"}";
        } else if (query != null && query.contains("access_token=new-token")) {
            answer = "{\"success\":true,\"data\":[{\"company_id\":\"c1\",\"company_name\":\"Alpha\"}]}";
        } else {
            answer = "{\"success\":false,\"error_code\":10101,\"error_msg\":\"token expired\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The exact byte length is sent as the content length, not the character count.
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the response body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Reads until the stream reports -1, so a body of any length is taken whole; an empty body
        // gives "".
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallMadeAgainWithTheNewOne() {
        // The flow is old-token → 10101, then a refresh with refresh-1 → new-token, then a retry
        // with new-token → one company: three requests.
        List<Company> companies = mRepository.getCompanyList().toBlocking().single();

        assertEquals(1, companies.size());
        assertEquals(3, mRequests.size());
        assertTrue(mRequests.get(0).contains("access_token=old-token"));
        assertTrue(mRequests.get(1).contains("oauth2/access_token"));
        assertTrue(mRequests.get(1).contains("grant_type=refresh_token"));
        assertTrue(mRequests.get(2).contains("access_token=new-token"));
        // The refreshed token is written back into the shared GlobalEntity.
        assertEquals("new-token", mGlobalEntity.getToken());
    }

    @Test
    public void aRefusedRefreshSignsTheUserOutAndHandsOnTheServersError() {
        mRefreshAllowed = false;

        Throwable error = errorOf(mRepository.getCompanyList());

        // The error handed on is the original call's 10101, not the refresh's 10105.
        assertEquals(10101, ((APIException) error).errorCode);
        // There are two requests, the call and the refused refresh, and no retry.
        assertEquals(2, mRequests.size());
        assertEquals(1, mLogouts.size());
    }

    @Test
    public void aRefusedRefreshSignsTheUserOutWithTheRefusalsReason() {
        mRefreshAllowed = false;

        errorOf(mRepository.getCompanyList());

        assertEquals(1, mLogouts.size());
        // logout receives the refusal's error_msg, which reaches the String overload.
        assertEquals("signed out", mLogouts.get(0));
    }

    @Test
    public void withoutANetworkNothingIsSent() {
        mNetworkAvailable = false;

        // The proxy checks the network before sending, so the server logs nothing.
        assertTrue(errorOf(mRepository.getCompanyList()) instanceof NetworkConnectionException);
        assertTrue(mRequests.isEmpty());
    }

    /**
     * awaitTerminalEvent blocks until the Observable ends, and the assertion requires exactly one
     * error.
     */
    private static Throwable errorOf(Observable<?> observable) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    private class Network implements INetworkManager {
        @Override
        public boolean isAvailable() {
            return mNetworkAvailable;
        }

        @Override
        public void showNotAvailable() {
        }

        @Override
        public NetworkConnectionException exception() {
            return new NetworkConnectionException("offline");
        }

        @Override
        public String getErrorConnectMsg() {
            return "offline";
        }
    }

    /**
     * isLogin always reports signed in; only the two logout overloads record anything, and the
     * other methods do nothing.
     */
    private class GlobalManager implements IMDGlobalManager {
        @Override
        public void registerEngine(IMDGlobalManagerElement element) {
        }

        @Override
        public void unregisterEngine(IMDGlobalManagerElement element) {
        }

        @Override
        public void login() {
        }

        @Override
        public boolean isLogin() {
            return true;
        }

        @Override
        public void logout(int code) {
            mLogouts.add(String.valueOf(code));
        }

        @Override
        public void logout(String msg) {
            mLogouts.add(msg);
        }

        @Override
        public void companyListUpdate(List<Company> companies) {
        }

        @Override
        public void destroy() {
        }
    }
}
