package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.login.view.IRouterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import rx.Observable;

/**
 * J07 the link router: a login link opens login with its account, a signed-out user is sent to
 * login, and file and app links open their page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouterPresenterImplTest {

    private final ViewCalls mCalls = new ViewCalls();
    private CurUser mUser = CurUser.NULL;
    private String mNodeId;
    private final Node mNode = new Node();
    private final AppLibrary mLibrary = new AppLibrary();
    private RouterPresenterImpl mPresenter;

    @Before
    public void setUp() {
        ViewCalls.immediateSchedulers();
        KnowledgeViewData knowledge = new KnowledgeViewData(null, null) {
            @Override
            public Observable<Node> getNodeDetail(String nodeId) {
                mNodeId = nodeId;
                return Observable.just(mNode);
            }
        };
        APKViewData apk = new APKViewData(null, null) {
            @Override
            public Observable<AppLibrary> getAppLibraryDetail(String libraryId) {
                mLibrary.libraryId = libraryId;
                return Observable.just(mLibrary);
            }
        };
        final IRouterView view = mCalls.view(IRouterView.class);
        mPresenter = new RouterPresenterImpl(knowledge, apk, null) {
            {
                mView = view;
            }

            @Override
            public CurUser getCurUser() {
                return mUser;
            }
        };
    }

    private void signIn() {
        mUser = new CurUser();
        mUser.contactId = "u1";
    }

    @Test
    public void loginLinkOpensLoginWithItsAccount() {
        mPresenter.load(Uri.parse("lorbedor://login?account=ann%40example.com&password=enc"));
        assertEquals(Arrays.asList("gotoLoginPage", "finishView"), mCalls.calls);
        assertEquals("ann@example.com", mCalls.argsOf("gotoLoginPage")[0]);
        assertEquals("enc", mCalls.argsOf("gotoLoginPage")[1]);
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        mPresenter.load(Uri.parse("lorbedor://file?url=https%3A%2F%2Fhost.example%2Fkc%2Fn1"));
        assertNull(mCalls.argsOf("gotoLoginPage")[0]);
        assertNull(mNodeId);
    }

    @Test
    public void fileAppAndOtherLinksOpenTheirPage() {
        signIn();
        mPresenter.load(Uri.parse("lorbedor://file?url=https%3A%2F%2Fhost.example%2Fkc%2Fn1"));
        assertEquals("n1", mNodeId);
        assertSame(mNode, mCalls.argsOf("gotoPreviewPage")[0]);

        mPresenter.load(Uri.parse("lorbedor://app?id=lib1"));
        assertSame(mLibrary, mCalls.argsOf("showLibraryDialog")[0]);
        assertEquals("lib1", mLibrary.libraryId);

        mPresenter.load(Uri.parse("lorbedor://home"));
        assertTrue(mCalls.calls.contains("gotoHomePage"));
    }
}
