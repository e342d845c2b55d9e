/*
 * Moves files up and down through the app's transfer service and checks what the server, the file
 * system, the transfer centre and the storage settings report. Files reach a folder as the file
 * picker delivers them, in a KcFileSelectEvent posted on the event bus. The app then asks Android
 * to start DownloadUploadService, and run replays those recorded starts on a Robolectric service
 * controller kept in mService, so any step that queues a transfer must be followed by run before
 * anything moves. shown and texts read a transfer-centre page by walking its drawn views, while
 * the last test checks DownloadInfo's sort order without any screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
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
 * Through the server stand-in: two files picked for a shared folder are uploaded (after the
 * account's usage is asked), arrive in that folder and download back with the same bytes; the
 * transfer centre shows each in its list (its empty text only when it has none) and the storage
 * settings count them; an empty file is not queued.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDownloadTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedFilesUploadIntoTheFolderAndDownloadBack() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Grants both storage permissions before any screen opens, so the flow does not stop at a
        // permission request.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The device has its storage mounted, with room on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000 blocks for the storage directory, all of them free and available, so
        // free-space checks see room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        IKnowledgeService kc = app.component.retrofit().create(IKnowledgeService.class);
        String token = app.component.globalEntity().getToken();
        ShareFolder plans = kc.addRoot(token, "Plans", "[]", "c0000001", null).toBlocking().single();
        File report = file("report.txt", "first plan");
        File notes = file("notes.md", "# second\nnotes");
        // A zero-byte file, used to show that an empty file is never queued.
        File empty = file("empty.txt", "");

        NodeListActivity folder = app.open(NodeListActivity.class, Bundler.nodeListActivity(NodeListActivity.Type.SHARE_FOLDER)
                .rootNode(Node.fromShareFolder(plans)).intent(context));
        // Picking only the empty file must start no transfer. transferStarts also consumes the
        // recorded starts, so this check clears the record before the next pick.
        pick(folder, empty);
        assertTrue(transferStarts().isEmpty());
        // nothing moved yet
        TransmissionCenterActivity centre = app.open(TransmissionCenterActivity.class, new Intent());
        assertEquals(Arrays.asList(centre.getString(R.string.empty_upload)), shown(centre, UploadedFragment.class));
        assertEquals(Arrays.asList(centre.getString(R.string.empty_download)), shown(centre, DownloadedFragment.class));
        // The empty file is picked again alongside two real ones, and only the two real files are
        // expected to arrive.
        pick(folder, report, notes, empty);
        run();
        List<Node> uploaded = null;
        // Waits up to 50 rounds until the server lists at least two nodes in the Plans root. If it
        // never does, the size check below fails.
        for (int i = 0; i < 50 && (uploaded == null || uploaded.size() < 2); i++) {
            SignedInApp.idle();
            uploaded = kc.getNodes(token, plans.root_id, 2, null, 0, 0).toBlocking().single();
        }
        List<String> names = new ArrayList<>();
        for (Node node : uploaded) {
            names.add(node.node_name + " " + node.size);
        }
        // Sorted because upload order is not fixed. Each entry pairs a name with the server's
        // size, which must equal the local file's length in bytes.
        Collections.sort(names);
        assertEquals(Arrays.asList("notes.md " + notes.length(), "report.txt " + report.length()), names);

        // one of the two is downloaded
        for (Node node : uploaded) {
            if (node.node_name.equals("notes.md")) {
                // Calls downloadNodes directly with notes.md alone, so the downloaded list should
                // hold that one entry.
                folder.downloadNodes(Collections.singletonList(node));
            }
        }
        SignedInApp.idle();
        // run is needed again because the download asks for a new service start.
        run();
        File downloaded = new File(FileUtil.getDownloadDir(), "notes.md");
        // Waits up to 50 idle rounds for the file to appear in the download directory.
        for (int i = 0; i < 50 && !downloaded.exists(); i++) {
            SignedInApp.idle();
        }
        assertTrue("downloaded; last message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), downloaded.exists());
        assertArrayEquals(Files.readAllBytes(notes.toPath()), Files.readAllBytes(downloaded.toPath()));

        Thread.sleep(600);
        centre = app.open(TransmissionCenterActivity.class, new Intent());
        assertEquals(Arrays.asList("notes.md", "report.txt"), shown(centre, UploadedFragment.class));
        assertEquals(Arrays.asList("notes.md"), shown(centre, DownloadedFragment.class));
        // the tab words read on their bar
        View window = centre.getWindow().getDecorView();
        SignedInApp.frames(centre);
        // Both the tab labels and the page words must be drawn, and faintWords must report
        // nothing.
        assertTrue(SignedInApp.shownWords(window).containsAll(Arrays.asList(centre.getString(R.string.loading_), centre.getString(R.string.uploaded), centre.getString(R.string.downloaded))));
        assertEquals("[]", SignedInApp.faintWords(window).toString());

        KnowledgeSettingActivity settings = app.open(KnowledgeSettingActivity.class, new Intent());
        // The footer shows used/total, and the part before the slash must equal the two uploads'
        // sizes summed and formatted: "first plan" is 10 bytes and "# second\nnotes" is 14, so
        // getFormatSize(24) is expected.
        String used = FileUtil.getFormatSize(report.length() + notes.length());
        assertEquals(used, ((TextView) settings.findViewById(R.id.foot_text)).getText().toString().split("/")[0]);
    }

    /** A download the server cannot answer reads as failed in the transfer centre, not as running. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDownloadTheServerCannotAnswerShowsAsFailed() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        IKnowledgeService kc = app.component.retrofit().create(IKnowledgeService.class);
        String token = app.component.globalEntity().getToken();
        ShareFolder plans = kc.addRoot(token, "Plans", "[]", "c0000001", null).toBlocking().single();
        // a file whose bytes the server does not have
        Node lost = kc.addNode(token, "lost.txt", app.server.getHost() + "/file/lost.txt", 4L, Node.NodeType.FILE,
                null, plans.root_id, null).toBlocking().single();

        NodeListActivity folder = app.open(NodeListActivity.class, Bundler.nodeListActivity(NodeListActivity.Type.SHARE_FOLDER)
                .rootNode(Node.fromShareFolder(plans)).intent(context));
        folder.downloadNodes(Collections.singletonList(lost));
        SignedInApp.idle();
        run();
        TransmissionCenterActivity centre = app.open(TransmissionCenterActivity.class, new Intent());
        // run fails unless there is at least one start, so this second call requires the opened
        // centre to have asked for a service start too.
        run();
        // The failed download stays in LoadingFragment's list, and its status text must read as
        // failed.
        assertEquals(Arrays.asList("lost.txt"), shown(centre, LoadingFragment.class));
        TextView status = centre.findViewById(R.id.tv_task_status);
        assertTrue(status.isShown());
        assertEquals(centre.getString(R.string.file_download_failed), status.getText().toString());
    }

    /** Downloads listed together put folders ahead of files, each kind in the order it came. */
    @Test
    public void foldersSortAheadOfFilesInTheOrderTheyCame() {
        List<DownloadInfo> entries = new ArrayList<>();
        // The type follows the name: a dot marks a file and no dot marks a folder, so a.txt is a
        // file while Plans and Specs are folders.
        for (Node node : new Node[]{new Node("n1", "a.txt"), new Node("n2", "Plans"), new Node("n3", "Specs")}) {
            node.type = node.node_name.contains(".") ? Node.NodeType.FILE : Node.NodeType.FOLDER;
            entries.add(DownloadInfo.getDownloadInfo(node));
        }
        // DownloadInfo's own ordering puts both folders first, with Plans before Specs as they
        // came, and a.txt after them.
        Collections.sort(entries);
        List<String> names = new ArrayList<>();
        for (DownloadInfo entry : entries) {
            names.add(entry.name);
        }
        assertEquals(Arrays.asList("Plans", "Specs", "a.txt"), names);
    }

    /**
     * What a page of the transfer centre shows, its tab picked: the names in its rows, or its
     * empty text.
     */
    private static List<String> shown(TransmissionCenterActivity centre, Class<?> page) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        ViewPager pages = centre.findViewById(R.id.view_pager);
        // Picks every tab whose fragment is of the given class, selects it and collects its text
        // after an idle wait.
        for (int tab = 0; tab < pages.getAdapter().getCount(); tab++) {
            Fragment fragment = ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab);
            if (page.isInstance(fragment)) {
                pages.setCurrentItem(tab);
                SignedInApp.idle();
                texts(fragment.getView(), shown);
            }
        }
        // Sorted so the assertions do not depend on row order.
        Collections.sort(shown);
        return shown;
    }

    private static void texts(View view, List<String> texts) {
        // A hidden or zero-height view is skipped together with all its children, so only what a
        // user would see is collected.
        if (!view.isShown() || view.getHeight() == 0) {
            return;
        }
        // Only file-name and empty-text views are collected, so an empty upload page yields just
        // its empty_upload text.
        if (view.getId() == R.id.tv_file || view.getId() == R.id.tv_file_node_empty) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static File file(String name, String text) throws Exception {
        // Files are written UTF-8 encoded in the app's cache directory, so each length equals the
        // byte size the server is expected to report.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** As the local file picker hands its choice to the folder. */
    private static void pick(NodeListActivity folder, File... files) throws InterruptedException {
        // prepareNode supplies the folder's current node as the upload target, and the event
        // carries file paths rather than File objects.
        KcFileSelectEvent event = new KcFileSelectEvent(NodeListActivity.class, null);
        event.uploadLocation = folder.mPresenter.prepareNode();
        event.fileList = new ArrayList<>();
        for (File file : files) {
            event.fileList.add(file.getPath());
        }
        MDEventBus.getBus().post(event);
        SignedInApp.idle();
    }

    /**
     * Null until the first run, and replaced whenever Robolectric reports that the service stopped
     * itself.
     */
    private org.robolectric.android.controller.ServiceController<DownloadUploadService> mService;

    /**
     * Android hands each start the app asked for to the transfer service, one instance while it
     * runs (a new one once it has stopped itself).
     */
    private void run() throws InterruptedException {
        List<Intent> starts = transferStarts();
        assertTrue(!starts.isEmpty());
        for (Intent intent : starts) {
            // A new controller is built only when none exists or the last one stopped itself.
            // Otherwise the running instance receives the next start, as Android would deliver it.
            if (mService == null || shadowOf(mService.get()).isStoppedBySelf()) {
                mService = Robolectric.buildService(DownloadUploadService.class, intent).create();
            }
            mService.withIntent(intent).startCommand(0, 1);
        }
        SignedInApp.idle();
    }

    /** The starts of the transfer service that the app asked Android for, in order. */
    private static List<Intent> transferStarts() {
        List<Intent> starts = new ArrayList<>();
        // getNextStartedService removes each start as it is read, so one call drains the record
        // and a later call sees only newer starts.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // Starts of other services are consumed as well, but they are dropped.
            if (DownloadUploadService.class.getName().equals(intent.getComponent().getClassName())) {
                starts.add(intent);
            }
        }
        return starts;
    }
}
