package com.lorbedor.presentation.ui.app.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.app.view.IEditAppDetailView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J56: the app's administrator edits name, icon, colour and description (the server gets the
 * icon's file name; the app on screen changes only once the server agrees) and manages sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditAppDetailPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mApk = new AppsFlowFakes();
    private EditAppDetailPresenter<IEditAppDetailView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new EditAppDetailPresenter<>(new APKViewData(AppsFlowFakes.repository(IAPKRepository.class, mApk), null));
        TaskViewRecorder.attach(mPresenter, IEditAppDetailView.class, mView);
    }

    private static AppDetailData app() {
        AppDetailData app = new AppDetailData();
        app.appId = "app-1";
        app.projectId = "company-1";
        app.name = "Old";
        return app;
    }

    @Test
    public void savedEditSendsTheIconFileNameAndUpdatesTheApp() {
        mApk.answer("editApp", Observable.just(true));
        AppDetailData app = app();

        mPresenter.updateAppInfo(app, "New", "https://files.example/icons/sys_1_5_car.svg", "#2196F3", "desc");

        Object[] args = mApk.argsOfAll("editApp").get(0);
        assertEquals("company-1", args[0]);
        assertEquals("app-1", args[1]);
        assertEquals("New", args[2]);
        assertEquals("sys_1_5_car.svg", args[4]);
        assertEquals("New", app.name);
        assertEquals("#2196F3", app.iconColor);
        assertSame(app, mView.argsOf("editSuccess")[0]);
        assertTrue(mView.calls.contains("finishView"));
    }

    @Test
    public void refusedEditKeepsTheAppAsItWas() {
        mApk.answer("editApp", Observable.just(false));
        AppDetailData app = app();

        mPresenter.updateAppInfo(app, "New", "https://files.example/icons/a.svg", "#000000", "desc");

        assertEquals("Old", app.name);
        assertTrue(mView.calls.contains("editInfoFailed"));
        assertFalse(mView.calls.contains("editSuccess"));
    }

    @Test
    public void sectionsAreAddedOnlyWithAnIdAndDeletedIntoTheTargetSection() {
        mApk.answer("addAppSection", Observable.just(""));
        mPresenter.addSection("app-1", "Sales");
        assertFalse(mView.calls.contains("addSectionSuccess"));

        mApk.answer("addAppSection", Observable.just("section-7"));
        mPresenter.addSection("app-1", "Sales");
        assertEquals("section-7", mView.argsOf("addSectionSuccess")[0]);

        mApk.answer("deleteAppSection", Observable.just(true));
        AppSection section = new AppSection();
        section.appSectionId = "section-7";
        mPresenter.deleteSection("app-1", section, "section-1");
        assertEquals("section-1", mApk.argsOfAll("deleteAppSection").get(0)[2]);
        assertSame(section, mView.argsOf("deleteSectionSuccess")[0]);
    }
}
