package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J32 then the task list, against the server stand-in: the app is pointed at it by the
 * private-deployment preferences it restores at start, signs in with a seeded account, creates a
 * task on the create screen's presenter and finds it in the task list's presenter, through the
 * app's own view data, repositories and services.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCreateThenListOnLocalServerTest {

    private LocalServer mServer;
    private ApplicationComponent mComponent;

    @Before
    public void setUp() throws Exception {
        TaskViewRecorder.immediateSchedulers();
        mServer = new LocalServer(0, "stubs/server/seed.json").start();
        LorbedorApp app = LorbedorApp.getInstance();
        mComponent = app.getApplicationComponent();
        // What the private-deployment setting keeps, with local splicing on; read back as at start.
        String host = mServer.getHost();
        app.getSharedPreferences("key", Context.MODE_PRIVATE).edit()
                .putString(NetConstant.PREF_API, host + "/api/")
                .putString(NetConstant.PREF_HOST, host)
                .putString(NetConstant.PREF_API_SOCKET, host)
                .putString(NetConstant.PREF_UPLOAD_URL, host + "/file/lorbedor/upload")
                .putBoolean("PRIVATE_DEPLOY_INFO_CONFIRGED", true)
                .commit();
        NetConstant.restore(app.getSharedPreferences("key", Context.MODE_PRIVATE));
        // The shared Retrofit may have been built before the setting changed, as the setting handles it.
        RetrofitUtil.setBaseUrl(mComponent.retrofit(), NetConstant.API);
    }

    @After
    public void tearDown() {
        // Signed out again, so that the stored sign-in does not reach the tests after this one.
        mComponent.userDataSource().logout().toBlocking().single();
        mServer.stop();
    }

    /** A recorded view whose util() is the app's, as a screen's is. */
    private <V extends IBaseView> V view(Class<V> type, final TaskViewRecorder recorder) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> "util".equals(method.getName()) ? mComponent : recorder.invoke(proxy, method, args)));
    }

    private <V extends IBaseView> void attach(BasePresenter<V> presenter, V view) {
        try {
            presenter.setView(view);
        } catch (RuntimeException notAScreen) {
            // setView keeps the view before refusing one that is not a screen class
        }
    }

    @Test
    public void aTaskCreatedOnTheCreateScreenArrivesInTheTaskList() throws Exception {
        String key = mServer.getPublicKey();
        CurUser me = new CurUserViewData(mComponent.useRepository(), mComponent.userDataSource())
                .login(RSA.encryptWithKey(key, "ann@example.test"), RSA.encryptWithKey(key, "ann-pass-1"),
                        mComponent.preferenceManager())
                .toBlocking().single();
        assertEquals("a0000001", me.contactId);

        TaskViewData taskViewData = new TaskViewData(mComponent.taskRepository(), mComponent.discussionRepository(),
                mComponent.globalEntity());
        TaskViewRecorder createScreen = new TaskViewRecorder();
        TaskCreatePresenter<ITaskCreateView> create = new TaskCreatePresenter<ITaskCreateView>(taskViewData,
                new CompanyViewData(mComponent.companyRepository(), mComponent.companyDataSource())) {
            @Override
            public ApplicationComponent getAppComponent() {
                return mComponent;
            }

            @Override
            public UtilComponent util() {
                return mComponent;
            }
        };
        attach(create, view(ITaskCreateView.class, createScreen));
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        ArrayList<Contact> members = new ArrayList<>();
        members.add(bob);
        create.setTaskCreateOptions("Plan the launch", "first draft", members, null, false, null, false, null, false, null);
        create.initData();
        create.getOptions().deadline = new Date(System.currentTimeMillis() + 86_400_000L);
        create.createTask();
        Task created = (Task) createScreen.argsOf("onCreateSuccess")[0];

        TaskViewRecorder listScreen = new TaskViewRecorder();
        TaskListPresenter<ITaskListView> list = new TaskListPresenter<ITaskListView>(taskViewData) {
            @Override
            public ApplicationComponent getAppComponent() {
                return mComponent;
            }

            @Override
            public UtilComponent util() {
                return mComponent;
            }
        };
        attach(list, view(ITaskListView.class, listScreen));
        list.refreshData();

        @SuppressWarnings("unchecked")
        List<Task> shown = (List<Task>) listScreen.argsOf("renderTaskList")[0];
        assertEquals(1, shown.size());
        Task task = shown.get(0);
        assertEquals(created.task_id, task.task_id);
        assertEquals("Plan the launch", task.task_name);
        assertEquals("first draft", task.des);
        assertEquals(created.dead_line, task.dead_line);
        assertEquals("Ann Lee", task.charge_user.fullName);
        assertEquals(2, task.members.size());
        assertTrue(listScreen.calls.indexOf("renderTaskList") > listScreen.calls.indexOf("resetRecyclerView"));
    }
}
