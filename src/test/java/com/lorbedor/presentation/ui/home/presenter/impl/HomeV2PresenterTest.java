package com.lorbedor.presentation.ui.home.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.util.preference.PreferenceKey;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * J09 home with its module tabs: the unread counts (with the workflow to-dos) reach the tabs and
 * every listening screen, and an update meant for some organizations is offered only to members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeV2PresenterTest {

    private final ViewCalls mCalls = new ViewCalls();
    private final List<EventUnReadCountUpdated> mEvents = new ArrayList<>();
    private final UnReadCount mUnReadCount = new UnReadCount();
    private final WorkFlowUnreadCount mWorkflowCount = new WorkFlowUnreadCount();
    private HomeV2Presenter<IHomeView2> mPresenter;

    @Before
    public void setUp() {
        ViewCalls.immediateSchedulers();
        IPassportRepository passport = (IPassportRepository) Proxy.newProxyInstance(IPassportRepository.class.getClassLoader(),
                new Class[]{IPassportRepository.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return method.getName().equals("getUnReadCount") ? Observable.just(mUnReadCount) : null;
                    }
                });
        WorkflowViewData workflow = new WorkflowViewData(null) {
            @Override
            public Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount() {
                return Observable.just(mWorkflowCount);
            }
        };
        CompanyViewData companies = new CompanyViewData(null, null) {
            @Override
            public Observable<List<Company>> getCompanies() {
                Company company = new Company();
                company.companyId = "c1";
                return Observable.just((List<Company>) new ArrayList<>(Arrays.asList(company)));
            }
        };
        final IHomeView2 view = mCalls.view(IHomeView2.class);
        final UtilComponent util = mCalls.util();
        mPresenter = new HomeV2Presenter<IHomeView2>(null, null, companies, null, passport, workflow, null, null) {
            {
                mView = view;
            }

            @Override
            public UtilComponent util() {
                return util;
            }
        };
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onUnReadCount(EventUnReadCountUpdated event) {
        mEvents.add(event);
    }

    @Test
    public void unreadCountsReachTheTabsAndTheListeners() {
        mUnReadCount.task = 2;
        mWorkflowCount.mWaitApprovalCount = 3;
        mPresenter.refreshUnReadCount();

        assertSame(mUnReadCount, mCalls.argsOf("updateCooperationUnReadUI")[0]);
        assertSame(mUnReadCount, mCalls.argsOf("updateAddressBookUnReadUI")[0]);
        assertEquals(1, mEvents.size());
        assertSame(mWorkflowCount, mEvents.get(0).mUnReadCount.mWorkFlowUnreadCount);
        assertEquals(mWorkflowCount.getMessageToDoCount(), mCalls.prefs.get(PreferenceKey.WORKFLOW_TODO_COUNT));
    }

    @Test
    public void updateForOtherOrganizationsIsNotOffered() {
        mPresenter.checkVersionInfoIsCompanyUpdate(new VersionInfo(true, false, "2.0", "", "", 0, 2, false, "c9"));
        assertFalse(mCalls.calls.contains("showCheckUpdateDialog"));

        mPresenter.checkVersionInfoIsCompanyUpdate(new VersionInfo(true, false, "2.0", "", "", 0, 2, false, "c1,c9"));
        assertTrue(mCalls.calls.contains("showCheckUpdateDialog"));

        mCalls.calls.clear();
        mPresenter.checkVersionInfoIsCompanyUpdate(new VersionInfo(true, false, "2.0", "", "", 0, 2, false, ""));
        assertTrue(mCalls.calls.contains("showCheckUpdateDialog"));
    }
}
