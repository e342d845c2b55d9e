package com.lorbedor.data.repository.task.impl;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.net.common.SecretAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.net.converter.GsonConverterFactory;
import com.lorbedor.data.repository.token.impl.TokenRepositoryImpl;
import com.lorbedor.data.repository.user.impl.UserRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import localserver.LocalServer;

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
 * Creating a task, then finding it in the task list (J: task create and list), through the app's
 * repositories and services against the local server, signed in with its seeded account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskRepositoryImplTest {

    private LocalServer mServer;
    private GlobalEntity mGlobalEntity;
    private UserRepositoryImpl mUserRepository;
    private TaskRepositoryImpl mTaskRepository;

    @Before
    public void setUp() throws Exception {
        FlowManager.init(RuntimeEnvironment.getApplication(), LorbedorDB.class);
        mServer = new LocalServer(0, "stubs/server/seed.json").start();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mServer.getHost() + "/api/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        mGlobalEntity = new GlobalEntity();
        SecretAppParam appParam = new SecretAppParam();
        ProxyHandler handler = new ProxyHandler(new TokenRepositoryImpl(mGlobalEntity, retrofit, appParam), mGlobalEntity,
                answering(INetworkManager.class), answering(IMDGlobalManager.class));
        ApiServiceProxy proxy = new ApiServiceProxy(retrofit, handler);
        mUserRepository = new UserRepositoryImpl(proxy, mGlobalEntity, appParam);
        mTaskRepository = new TaskRepositoryImpl(proxy, mGlobalEntity);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** A stand-in whose boolean methods answer true (network available) and the others nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
    }

    /** As RSA.encryptWithKey does with the key of the preference rsa_public_key. */
    private String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(mServer.getPublicKey()))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aCreatedTaskIsInTheTaskList() throws Exception {
        mUserRepository.login(encrypt("ann@example.test"), encrypt("ann-pass-1")).toBlocking().single();
        CurUser me = mUserRepository.updateCurUserInfo().toBlocking().single();
        assertEquals("a0000001", me.contactId);

        Task created = mTaskRepository.addTask("all", "Plan the launch", me.contactId, "a0000002", null, null,
                "2026-12-31 18:00", 0, null, "first draft", false, null, null, null, null, false).toBlocking().single();

        List<Task> tasks = mTaskRepository.getTaskList("all", 20, 1, null, null, 10, 0, null, null, null, 6, null, null,
                false).toBlocking().single();
        assertEquals(1, tasks.size());
        assertEquals(created.task_id, tasks.get(0).task_id);
        assertEquals("Plan the launch", tasks.get(0).task_name);
        assertEquals("2026-12-31 18:00", tasks.get(0).dead_line);
        assertEquals(2, tasks.get(0).members.size());
        assertEquals("Ann Lee", tasks.get(0).charge_user.fullName);
    }
}
