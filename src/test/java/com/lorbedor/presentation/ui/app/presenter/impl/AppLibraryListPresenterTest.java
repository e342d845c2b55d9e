package com.lorbedor.presentation.ui.app.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.app.view.IAppLibraryListView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J54: installing an app template from the library goes to the chosen company (none for a
 * personal app) and opens the new app; when the server refuses because the company reached its
 * worksheet limit (300010) the screen is handed that company for the limit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLibraryListPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mApk = new AppsFlowFakes();
    private final AppsFlowFakes mCompanies = new AppsFlowFakes();
    private AppLibraryListPresenter<IAppLibraryListView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new AppLibraryListPresenter<>(
                new APKViewData(AppsFlowFakes.repository(IAPKRepository.class, mApk), null),
                new CompanyViewData(AppsFlowFakes.repository(ICompanyRepository.class, new AppsFlowFakes()),
                        AppsFlowFakes.repository(ICompanyDataSource.class, mCompanies)));
        TaskViewRecorder.attach(mPresenter, IAppLibraryListView.class, mView);
    }

    @Test
    public void installedAppIsOpened() {
        HomeApp app = new HomeApp();
        mApk.answer("installApp", Observable.just(app));

        mPresenter.installApp("library-1", "company-1");

        assertEquals("company-1", mApk.argsOfAll("installApp").get(0)[1]);
        Object[] result = mView.argsOf("installAppResult");
        assertEquals(true, result[0]);
        assertSame(app, result[1]);
    }

    @Test
    public void personalAppIsInstalledWithoutACompany() {
        mApk.answer("installApp", Observable.just(new HomeApp()));

        mPresenter.installApp("library-1", "project_mine");

        assertEquals("", mApk.argsOfAll("installApp").get(0)[1]);
    }

    @Test
    public void refusedInstallHandsTheErrorAndCompanyOn() {
        APIException refused = new APIException("limit");
        refused.errorCode = 300010;
        mApk.answer("installApp", Observable.error(refused));

        mPresenter.installApp("library-1", "company-2");

        Object[] result = mView.argsOf("installAppResult");
        assertEquals(false, result[0]);
        assertNull(result[1]);
        assertSame(refused, result[2]);
        assertEquals("company-2", result[3]);
    }

    @Test
    public void limitDialogGetsTheCompanyWithThatId() {
        List<Company> companies = new ArrayList<>();
        Company other = new Company();
        other.companyId = "company-1";
        Company limited = new Company();
        limited.companyId = "company-2";
        companies.add(other);
        companies.add(limited);
        mCompanies.answer("getCompanyList", Observable.just(companies));

        mPresenter.getCompanyByIdAndShowDialog("company-2");

        assertSame(limited, mView.argsOf("showWorkSheetNumDialog")[0]);
    }
}
