package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.login.AuthEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * J48: a knowledge folder's pictures open in the picture pager at the tapped one, other files on
 * the file screen, which picks its kind of preview from the file's rights and kind.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {

    private Activity mHost;
    /** Screens opened here leave the app's bus when the test ends, as closed screens do. */
    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    @Before
    public void setUp() {
        CurUser user = new CurUser();
        user.contactId = "a0000001";
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token";
        auth.curUserId = user.contactId;
        GlobalEntity global = LorbedorApp.getInstance().getApplicationComponent().globalEntity();
        global.setUser(user);
        global.setAuthEntity(auth);
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> opened : mOpened) {
            opened.destroy();
        }
    }

    private static Node node(String id, String name, boolean canDownload) {
        Node node = new Node();
        node.node_id = id;
        node.type = Node.NodeType.FILE;
        node.node_name = name;
        node.size = 2048;
        node.can_download = canDownload;
        return node;
    }

    /**
     * Starts what the host was last asked to start. The holder keeps what it is handed only
     * weakly, as long as the caller's screen does; the test holds it as that screen would.
     */
    private <T extends Activity> T started(Class<T> type) {
        Object handed = WeakDataHolder.getInstance().getData(type == ImagePreviewActivity.class ? "preview_image" : "preview_file");
        Intent intent = shadowOf(mHost).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        mOpened.add(screen);
        T activity = screen.setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(handed != null);
        return activity;
    }

    @Test
    public void picturesPageFromTheTappedOneAndOtherFilesOpenOnTheFileScreen() {
        Node first = node("n-1", "a.jpg", true);
        Node second = node("n-2", "b.png", true);
        PreviewUtil.previewImagesForKC(mHost, Arrays.asList(first, second), 1);
        ImagePreviewActivity pager = started(ImagePreviewActivity.class);
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_index)).getText().toString());

        PreviewUtil.previewNode(mHost, node("n-3", "report.pdf", true));
        FilePreviewActivity file = started(FilePreviewActivity.class);
        assertEquals(View.VISIBLE, file.findViewById(R.id.ll_layout_common_file).getVisibility());
        assertEquals("report.pdf", ((TextView) file.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aFileThatMayNotBeDownloadedIsShownByTheServerAndALinkByItsAddress() {
        PreviewUtil.previewFileForKC(mHost, node("n-4", "plan.docx", false));
        FilePreviewActivity online = started(FilePreviewActivity.class);
        WebView web = (WebView) online.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("api/file/owa?api=true&pst=2&id=n-4&accountId=a0000001"));

        Node link = node("n-5", "site.url", true);
        link.origin_link_url = "https://example.org/page";
        PreviewUtil.previewFileForKC(mHost, link);
        FilePreviewActivity linkScreen = started(FilePreviewActivity.class);
        assertEquals(View.VISIBLE, linkScreen.findViewById(R.id.ll_layout_link_file).getVisibility());
        assertEquals(View.GONE, linkScreen.findViewById(R.id.ll_layout_common_file).getVisibility());
        assertEquals("https://example.org/page", ((TextView) linkScreen.findViewById(R.id.tv_link)).getText().toString());
    }
}
