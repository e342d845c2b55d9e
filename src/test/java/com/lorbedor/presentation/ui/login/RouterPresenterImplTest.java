package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The link router, opened with a lorbedor:// link: a file link opens the preview of the file
 * the server holds, an app link the library entry's page (an unknown entry opens nothing), any
 * other link home; a login link opens login with its account, and a signed-out user is sent to
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterPresenterImplTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The screen the link leads to, or null; the router itself closes. */
    private String follow(String link) throws InterruptedException {
        RouterActivity router = app.open(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(router.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void fileAppAndOtherLinksOpenTheirPage() throws Exception {
        Node notes = app.component.retrofit().create(IKnowledgeService.class).addNode(app.component.globalEntity().getToken(),
                "notes.txt", "k/n.txt", 5L, Node.NodeType.FILE, null, null, null).toBlocking().single();
        assertEquals(FilePreviewActivity.class.getName(),
                follow("lorbedor://file?url=" + Uri.encode(app.server.getHost() + "/kc/" + notes.node_id)));
        assertEquals(ApkLibraryDetailActivity.class.getName(), follow("lorbedor://app?id=l0000001"));
        assertNull(follow("lorbedor://app?id=l0000404"));
        assertEquals(NewHomeActivity.class.getName(), follow("lorbedor://home"));
    }

    @Test
    public void loginLinksAndSignedOutUsersGoToLogin() throws Exception {
        RouterActivity router = app.open(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lorbedor://login?account=ann%40example.test&password=enc")));
        Intent login = shadowOf(router).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ann@example.test", login.getStringExtra("account"));

        app.component.userDataSource().logout().toBlocking().single();
        app.component.globalEntity().reset();
        assertEquals(LoginActivity.class.getName(), follow("lorbedor://file?url=x"));
    }
}
