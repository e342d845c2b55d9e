/*
 * Signs in through UserRepositoryImpl and then loads the signed-in user, against an HttpServer on
 * a free loopback port whose handler records each request and answers by path, form body and
 * query. setUp clears stored AuthEntity rows and sets the client key and secret in NetConstant. It
 * then starts the server and wires Retrofit, TokenRepositoryImpl, ProxyHandler and ApiServiceProxy
 * around one GlobalEntity, so a test can read the token the repository keeps there. Requests are
 * appended in arrival order, so index 0 is the password grant and index 1 the detail call.
 * tearDown stops the server after each test.
 */
package com.lorbedor.data.repository.user.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.SecretAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.net.converter.GsonConverterFactory;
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

/**
 * Signing in: the password grant with the client credentials of the server setting, then the
 * signed-in user's details with the new token, against a small HTTP server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserRepositoryImplTest {

    private HttpServer mServer;
    /**
     * One entry per request, built as "path?query body"; a request with no query string records
     * "?null", because getRawQuery returns null.
     */
    private final List<String> mRequests = new ArrayList<>();
    /**
     * Shared by the token repository, the proxy handler and the user repository; the tests read
     * the stored token and AuthEntity from it.
     */
    private GlobalEntity mGlobalEntity;
    private UserRepositoryImpl mRepository;

    @Before
    public void setUp() throws IOException {
        // DBFlow must be initialised before DbHelper can delete rows.
        FlowManager.init(RuntimeEnvironment.getApplication(), LorbedorDB.class);
        // Removes stored AuthEntity rows, so no token from an earlier test is left in the
        // database.
        new DbHelper(new GlobalEntity()).delete(AuthEntity.class);
        // Static fields, so the values stay set for every later test in the same JVM; the first
        // test asserts that the grant form carries them.
        NetConstant.APP_KEY = "client-key";
        NetConstant.APP_SECRET = "client-secret";
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; the
        // chosen port is read back for the base URL.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /api/ reaches handle, whichever endpoint the repository calls.
        mServer.createContext("/api/", this::handle);
        mServer.start();
        // The base URL ends with "/" and includes /api/, so the handler sees paths such as
        // /api/.../oauth2/access_token.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        mGlobalEntity = new GlobalEntity();
        SecretAppParam appParam = new SecretAppParam();
        // The handler gets a network check that always reports a connection and a global manager
        // whose methods do nothing.
        ProxyHandler handler = new ProxyHandler(new TokenRepositoryImpl(mGlobalEntity, retrofit, appParam), mGlobalEntity,
                new Network(), new GlobalManager());
        // The user repository and the token repository share the same Retrofit instance and
        // SecretAppParam.
        mRepository = new UserRepositoryImpl(new ApiServiceProxy(retrofit, handler), mGlobalEntity, appParam);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for exchanges still open.
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[1024];
        int n;
        // Reads the request body in chunks of 1024 bytes until read returns -1, so a form longer
        // than one buffer is kept whole.
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        // The grant is form-encoded, e.g.
        // "grant_type=password&username=ann%40example.test&password=secret"; a GET has an empty
        // body.
        String form = body.toString("UTF-8");
        mRequests.add(path + "?" + query + " " + form);
        String answer;
        // A password grant whose form holds password=secret gets token t-1 and refresh token r-1
        // for account u1.
        if (path.endsWith("oauth2/access_token") && form.contains("grant_type=password") && form.contains("password=secret")) {
            answer = "{\"success\":true,\"data\":{\"access_token\":\"t-1\",\"refresh_token\":\"r-1\",\"account_id\":\"u1\"}}";
        } else if (path.endsWith("oauth2/access_token")) {
            answer = "{\"success\":false,\"error_code\":10110,\"error_msg\":\"wrong account or password\"}";
        } else if (path.endsWith("v1/passport/get_passport_detail") && query.contains("access_token=t-1")) {
            answer = "{\"success\":true,\"data\":{\"accountId\":\"u1\",\"fullname\":\"Ann\"}}";
        } else {
            answer = "{\"success\":false,\"error_code\":10101,\"error_msg\":\"token expired\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        // The status is always 200, so success or failure lies only in the JSON "success" flag;
        // the second test still expects an APIException.
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void signingInKeepsTheTokenAndLoadsTheUserWithIt() {
        // toBlocking().single() waits for exactly one emitted AuthEntity and throws if the
        // Observable errors instead.
        AuthEntity auth = mRepository.login("ann@example.test", "secret").toBlocking().single();

        assertEquals("t-1", auth.access_token);
        assertEquals("t-1", mGlobalEntity.getToken());
        // The grant is the first recorded request.
        String grant = mRequests.get(0);
        assertTrue(grant.contains("app_key=client-key"));
        assertTrue(grant.contains("app_secret=client-secret"));
        // The "@" in the user name arrives form-encoded as %40.
        assertTrue(grant.contains("username=ann%40example.test"));

        // Must come after login: without t-1 in its query, the detail call gets the 10101 answer.
        CurUser user = mRepository.updateCurUserInfo().toBlocking().single();
        // The server's accountId "u1" is read back from CurUser.contactId.
        assertEquals("u1", user.contactId);
        assertTrue(mRequests.get(1).contains("access_token=t-1"));
    }

    @Test
    public void aWrongPasswordLeavesTheUserSignedOut() {
        // The TestSubscriber collects the error instead of throwing it, so its code can be
        // inspected.
        rx.observers.TestSubscriber<AuthEntity> subscriber = new rx.observers.TestSubscriber<>();
        mRepository.login("ann@example.test", "wrong").subscribe(subscriber);
        // Blocks until the login Observable completes or errors.
        subscriber.awaitTerminalEvent();

        // The first error must be an APIException carrying the server's 10110; any other error
        // type fails the cast.
        assertEquals(10110, ((com.lorbedor.data.exception.APIException) subscriber.getOnErrorEvents().get(0)).errorCode);
        // Passes when there is no AuthEntity or it has no access token.
        assertEquals(null, mGlobalEntity.getAuthEntity() != null ? mGlobalEntity.getAuthEntity().access_token : null);
    }

    /**
     * Always reports the network as available, so requests are sent and never answered with
     * NetworkConnectionException.
     */
    private static class Network implements INetworkManager {
        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public void showNotAvailable() {
        }

        @Override
        public NetworkConnectionException exception() {
            return new NetworkConnectionException();
        }

        @Override
        public String getErrorConnectMsg() {
            return "";
        }
    }

    /**
     * Every callback does nothing and isLogin returns false, so nothing outside the repository
     * reacts to sign-in or sign-out.
     */
    private static class GlobalManager implements IMDGlobalManager {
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
            return false;
        }

        @Override
        public void logout(int code) {
        }

        @Override
        public void logout(String msg) {
        }

        @Override
        public void companyListUpdate(List<Company> companies) {
        }

        @Override
        public void destroy() {
        }
    }
}
