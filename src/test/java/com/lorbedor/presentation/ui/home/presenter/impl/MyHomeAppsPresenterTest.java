package com.lorbedor.presentation.ui.home.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.home.view.IHomeGroupDetailView;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsView;
import com.lorbedor.presentation.ui.login.ViewCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * J10 the home apps grid and its groups: creating an app (refused past the organization's app
 * limit) and reordering apps, inside a group or outside any.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyHomeAppsPresenterTest {

    private final ViewCalls mCalls = new ViewCalls();
    private final List<String> mRequests = new ArrayList<>();
    private Observable<CreateApp> mCreated;
    private Observable<Boolean> mSorted;

    private final APKViewData mApkViewData = new APKViewData(null, null) {
        @Override
        public Observable<CreateApp> createApp(String projectId, String name, String icon, String iconColor) {
            mRequests.add("create " + projectId + " " + name);
            return mCreated;
        }

        @Override
        public Observable<CreateApp> createAppByGroup(String projectId, String name, String icon, String iconColor, String groupId, int groupType) {
            mRequests.add("create " + projectId + " " + name + " in " + groupId);
            return mCreated;
        }

        @Override
        public Observable<Boolean> updateAppSort(String appIds, String sortType, String projectId) {
            mRequests.add("sort " + appIds);
            return mSorted;
        }

        @Override
        public Observable<Boolean> updateAppSortByGroup(String appIds, String sortType, String projectId, String groupId) {
            mRequests.add("sort " + appIds + " in " + groupId);
            return mSorted;
        }
    };

    @Before
    public void setUp() {
        ViewCalls.immediateSchedulers();
    }

    private MyHomeAppsPresenter<IMyHomeAppsView> appsPresenter() {
        final IMyHomeAppsView view = mCalls.view(IMyHomeAppsView.class);
        return new MyHomeAppsPresenter<IMyHomeAppsView>(mApkViewData, null) {
            {
                mView = view;
            }
        };
    }

    private HomeGroupDetailPresenter<IHomeGroupDetailView> groupPresenter() {
        final IHomeGroupDetailView view = mCalls.view(IHomeGroupDetailView.class);
        return new HomeGroupDetailPresenter<IHomeGroupDetailView>(mApkViewData, null) {
            {
                mView = view;
            }
        };
    }

    @Test
    public void createdAppIsAddedAndTheLimitOpensItsDialog() {
        CreateApp created = new CreateApp();
        mCreated = Observable.just(created);
        appsPresenter().createApp("c1", "Orders");
        assertEquals("create c1 Orders", mRequests.get(0));
        assertSame(created, mCalls.argsOf("createAppSuccess")[1]);

        mCalls.calls.clear();
        mCalls.args.clear();
        mCreated = Observable.error(new APIException(300009, "limit", null));
        appsPresenter().createApp("c1", "More");
        assertEquals("c1", mCalls.argsOf("showCreateAppNumberOverDialog")[0]);
        assertFalse(mCalls.calls.contains("createAppSuccess"));
    }

    @Test
    public void appCreatedInAGroupStaysInIt() {
        HomeAppGroup group = new HomeAppGroup();
        group.id = "g1";
        mCreated = Observable.just(new CreateApp());
        groupPresenter().createGroupApp("c1", "Orders", group);
        assertEquals("create c1 Orders in g1", mRequests.get(0));
        assertSame(group, mCalls.argsOf("createAppSuccess")[4]);
    }

    @Test
    public void sortInsideAGroupOrOutsideAndItsFailure() {
        HomeAppGroup group = new HomeAppGroup();
        group.id = "g1";
        mSorted = Observable.just(true);
        groupPresenter().updateSort("a1,a2", "1", "c1", group);
        groupPresenter().updateSort("a1,a2", "1", "c1", null);
        assertEquals("sort a1,a2 in g1", mRequests.get(0));
        assertEquals("sort a1,a2", mRequests.get(1));
        assertTrue(mCalls.calls.contains("updateSortSuccess"));

        mSorted = Observable.just(false);
        appsPresenter().updateSort("a2,a1", "1", "c1");
        mSorted = Observable.error(new APIException(1, "down", null));
        groupPresenter().updateSort("a2,a1", "1", "c1", group);
        assertEquals(2, mCalls.calls.stream().filter("updateSortFailed"::equals).count());
    }
}
