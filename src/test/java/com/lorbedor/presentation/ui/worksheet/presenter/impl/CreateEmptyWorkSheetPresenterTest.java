package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.net.common.SecretAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.net.converter.GsonConverterFactory;
import com.lorbedor.data.repository.token.impl.TokenRepositoryImpl;
import com.lorbedor.data.repository.user.impl.UserRepositoryImpl;
import com.lorbedor.data.repository.worksheet.impl.WorksheetRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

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
import rx.Observable;

/**
 * J58, create a worksheet: a blank worksheet goes through the view data, the repository and the
 * worksheet service to the local server, signed in with its seeded account, into the chosen
 * company, then shows in that company's list; a template is sent as the source, personal
 * worksheets go out with no company and the choice is kept for the next time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CreateEmptyWorkSheetPresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private CreateEmptyWorkSheetPresenter<ICreateEmptyWorksheetView> mPresenter;

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        final UtilComponent util = mFake.util();
        mPresenter = new CreateEmptyWorkSheetPresenter<ICreateEmptyWorksheetView>(null, mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        ViewRecorder.attach(mPresenter, ICreateEmptyWorksheetView.class, mRecorder);
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
    }

    private static WorkSheet sheet(String id, String name) {
        WorkSheet sheet = new WorkSheet();
        sheet.id = id;
        sheet.name = name;
        return sheet;
    }

    /** As RSA.encryptWithKey does with the key of the preference rsa_public_key. */
    private static String encrypt(String text, LocalServer server) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(server.getPublicKey()))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
    }

    @Test
    public void aBlankWorksheetIsCreatedInTheCompanyAndListedThere() throws Exception {
        FlowManager.init(RuntimeEnvironment.getApplication(), LorbedorDB.class);
        LocalServer server = new LocalServer(0, "stubs/server/seed.json").start();
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(server.getHost() + "/api/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
            GlobalEntity global = new GlobalEntity();
            SecretAppParam appParam = new SecretAppParam();
            ApiServiceProxy proxy = new ApiServiceProxy(retrofit, new ProxyHandler(new TokenRepositoryImpl(global, retrofit, appParam),
                    global, answering(INetworkManager.class), answering(IMDGlobalManager.class)));
            new UserRepositoryImpl(proxy, global, appParam)
                    .login(encrypt("ann@example.test", server), encrypt("ann-pass-1", server)).toBlocking().single();
            WorksheetViewData viewData = new WorksheetViewData(new WorksheetRepositoryImpl(proxy, global), null, global);
            CreateEmptyWorkSheetPresenter<ICreateEmptyWorksheetView> create = new CreateEmptyWorkSheetPresenter<>(null, viewData);
            ViewRecorder.attach(create, ICreateEmptyWorksheetView.class, mRecorder);

            create.createWorkSheet("Orders", "c0000001", null);

            WorkSheet created = (WorkSheet) mRecorder.argsOf("onSuccessCreate")[0];
            assertEquals("Orders", created.name);
            WorksheetListPresenter<IWorksheetListView> list = new WorksheetListPresenter<>(null, viewData);
            ViewRecorder listView = new ViewRecorder();
            ViewRecorder.attach(list, IWorksheetListView.class, listView);
            WorkSheetsOfCompanyData company = new WorkSheetsOfCompanyData();
            company.mCompany = new Company("c0000001", "Example Works");

            list.getWorksheetByCompanyId(company);

            assertSame(company, listView.argsOf("refreshAdapter")[0]);
            assertEquals(1, company.mWorkSheets.size());
            assertEquals(created.id, company.mWorkSheets.get(0).id);
            assertEquals("Orders", company.mWorkSheets.get(0).name);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTemplateIsSentAsTheSourceAndPersonalWorksheetsHaveNoCompany() {
        mFake.service.answer("addWorkSheet", Observable.just(sheet("ws9", "Orders")));

        mPresenter.createWorkSheet("Orders", "project_mine", "tpl1");

        assertArrayEquals(new Object[]{"t-1", "Orders", "", 4, "tpl1"}, mFake.sent("addWorkSheet"));
        mPresenter.saveCompanyId("");
        assertEquals("project_mine", mPresenter.getLastCompanyId());
    }

    @Test
    public void anAnswerWithoutIdOrAnErrorCreatesNothing() {
        mFake.service.answer("addWorkSheet", Observable.just(sheet("", "Orders")));
        mPresenter.createWorkSheet("Orders", "c1", null);
        APIException expired = new APIException(9998, "expired", null);
        mFake.service.answer("addWorkSheet", Observable.error(expired));
        mPresenter.createWorkSheet("Orders", "c1", null);

        assertFalse(mRecorder.calls.contains("onSuccessCreate"));
        assertSame(expired, mRecorder.argsOf("showError")[0]);
    }
}
