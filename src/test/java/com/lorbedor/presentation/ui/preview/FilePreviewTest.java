package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import com.lorbedor.presentation.ui.login.LoginActivityTest;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Through the server stand-in: a folder's pictures open in the pager at the tapped one; a text
 * and an office file are fetched from the server and handed to the app that shows their kind, with
 * the same bytes, even after a garbage collection between the tap and the screen; a link file
 * offers its link and no plain file's buttons; a file the server
 * no longer has offers to download again; one that may not be downloaded is shown by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private Activity mHost;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesPageAndFilesOpenInTheAppsThatShowThem() throws Exception {
        // The device: storage mounted with room, and apps that show text and office files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IntentFilter viewer = new IntentFilter(Intent.ACTION_VIEW);
        viewer.addDataType("text/plain");
        viewer.addDataType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        viewer.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName reader = new ComponentName("org.example.reader", "org.example.reader.View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(reader, viewer);
        mHost = Robolectric.buildActivity(Activity.class).setup().get();

        Node first = upload("a.png", "first picture");
        Node second = upload("b.png", "second picture");
        PreviewUtil.previewImagesForKC(mHost, Arrays.asList(first, second), 1);
        ImagePreviewActivity pager = started(ImagePreviewActivity.class);
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_index)).getText().toString());
        // a picture that cannot be fetched offers to save it, in light words on the black page
        Node lost = upload("c.png", "lost picture");
        lost.file_path = lost.file_path + "-removed";
        PreviewUtil.previewNode(mHost, lost);
        ImagePreviewActivity failed = started(ImagePreviewActivity.class);
        LoginActivityTest.until(() -> failed.findViewById(R.id.tv_save_to_kc).isShown());
        SignedInApp.frames(failed);
        assertTrue(SignedInApp.shownWords(failed.getWindow().getDecorView()).contains(failed.getString(R.string.save_to_kc)));
        assertEquals(Collections.emptyList(), SignedInApp.faintWords(failed.getWindow().getDecorView()));

        for (String name : new String[]{"notes.txt", "plan.docx"}) {
            Node file = upload(name, "the words of " + name);
            PreviewUtil.previewNode(mHost, file);
            FilePreviewActivity screen = started(FilePreviewActivity.class);
            assertEquals(name, ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
            assertFalse(screen.findViewById(R.id.btn_link_open).isShown()); // no link to open
            Intent shown = null;
            for (int i = 0; i < 50 && shown == null; i++) {
                SignedInApp.idle();
                shown = shadowOf(screen).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, shown.getAction());
            File downloaded = new File(FileUtil.getDownloadDir(), shown.getData().getLastPathSegment());
            assertArrayEquals(("the words of " + name).getBytes(StandardCharsets.UTF_8), Files.readAllBytes(downloaded.toPath()));
        }

        // a link file's preview offers its link alone, none of a plain file's buttons
        Node link = app.component.retrofit().create(IKnowledgeService.class).addNode(app.component.globalEntity().getToken(),
                "Example site.url", null, null, Node.NodeType.FILE, null, null, "http://example.test/").toBlocking().single();
        PreviewUtil.previewNode(mHost, link);
        FilePreviewActivity linked = started(FilePreviewActivity.class);
        assertTrue(linked.findViewById(R.id.btn_link_open).isShown());
        assertEquals("http://example.test/", ((TextView) linked.findViewById(R.id.tv_link)).getText().toString());
        for (int id : new int[]{R.id.iv_file_type, R.id.btn_confirm, R.id.btn_preview_online, R.id.btn_preview_other_app}) {
            assertFalse(linked.findViewById(id).isShown());
        }

        Node gone = upload("old.txt", "gone");
        gone.file_path = gone.file_path + "-removed";
        PreviewUtil.previewNode(mHost, gone);
        FilePreviewActivity missing = started(FilePreviewActivity.class);
        for (int i = 0; i < 50 && missing.findViewById(R.id.ll_progress_layout).getVisibility() == View.VISIBLE; i++) {
            SignedInApp.idle();
        }
        assertEquals(missing.getString(R.string.file_redownload), ((Button) missing.findViewById(R.id.btn_confirm)).getText().toString());

        Node closed = upload("closed.txt", "not for download");
        closed.can_download = false;
        PreviewUtil.previewFileForKC(mHost, closed);
        WebView web = started(FilePreviewActivity.class).findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(app.server.getHost() + "/wwwapi/file/owa?api=true&pst=2&id=" + closed.node_id + "&accountId=a0000001",
                shadowOf(web).getLastLoadedUrl());
        try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<pre>not for download</pre>"));
        }
    }

    /** A file known by its link (from 9) is asked of the server with the whole link, its own query and all. */
    @Test
    public void aLinkedFileIsAskedForByItsWholeLink() throws Exception {
        com.lorbedor.presentation.ui.preview.model.PreviewFile file = new com.lorbedor.presentation.ui.preview.model.PreviewFile();
        file.setName("plan.docx");
        file.setOrigin("http://files.example.test/plan.docx?sig=ab&v=2");
        WeakDataHolder.getInstance().saveData("preview_file", file);
        H5FilePreviewActivity screen = app.open(H5FilePreviewActivity.class,
                in.workarounds.bundler.Bundler.h5FilePreviewActivity(9).intent(RuntimeEnvironment.getApplication()));
        String loaded = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://files.example.test/plan.docx?sig=ab&v=2", android.net.Uri.parse(loaded).getQueryParameter("url"));
    }

    private Node upload(String name, String text) throws Exception {
        return upload(app, name, text);
    }

    /** A file of the user's own: uploaded with the app's uploader and added to their files. */
    public static Node upload(SignedInApp app, String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        QiNiuUploadInfo info = new QiNiuUploadInfo(file.getPath(), 1, true);
        // The upload client answers on the main thread, so the test lets it run while it waits.
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        app.component.qiNiuUploadManage().upload(info, null).subscribe(result -> { }, error -> { }, () -> done.set(true));
        for (int i = 0; i < 50 && !done.get(); i++) {
            SignedInApp.idle();
        }
        return app.component.retrofit().create(IKnowledgeService.class).addNode(app.component.globalEntity().getToken(),
                name, info.server + info.key, (long) text.length(), Node.NodeType.FILE, null, null, null).toBlocking().single();
    }

    /** Starts what the host was last asked to start, after a garbage collection. */
    private <T extends Activity> T started(Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(mHost).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        System.gc();
        return app.open(type, intent);
    }
}
