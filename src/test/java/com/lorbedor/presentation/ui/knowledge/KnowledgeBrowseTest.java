/*
 * Exercises the knowledge screens from start to finish through the SignedInApp rule. Most tests
 * first create roots and nodes through IKnowledgeService with the signed-in token, then open
 * activities and read what their adapters and views hold. openHome must run before a knowledge
 * screen opens, so the company list is already stored locally. folderNames, nodeNames, click and
 * createFolder read or drive the lists and dialogs, each waiting for idle so queued work settles
 * before anything is asserted. Two tests instead point the repository's title lookup at a small
 * local HTTP site built by webPage, which counts its connections and can drop them.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.company.CompanyDataSourceDb;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.presentation.ui.app.AppAdminTest;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityTest;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.adapter.ShareFolderAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the server stand-in: the knowledge screen, titled, shows the personal group first
 * and the company's shared folders open in group 1; a shared folder lists its folders, a folder its files;
 * "my files" lists the user's own; a folder made in a shared folder comes back from the server, one
 * with a blank name is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBrowseTest {

    /**
     * JUnit makes a new instance of the test class for each test method, so each test gets its own
     * SignedInApp.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void foldersAndFilesOpenAsTheServerKeepsThem() throws Exception {
        // Builds the service from the app's own Retrofit instance and uses the app's token, so the
        // data set up here is made as the signed-in user.
        IKnowledgeService kc = app.component.retrofit().create(IKnowledgeService.class);
        String token = app.component.globalEntity().getToken();
        // Two roots carry company id c0000001 and one carries null. The test later expects the
        // first two in group 1 in creation order and the third in group 0, so the order of these
        // calls matters for the Arrays.asList checks.
        ShareFolder plans = kc.addRoot(token, "Plans", "[]", "c0000001", null).toBlocking().single();
        kc.addRoot(token, "Designs", "[]", "c0000001", null).toBlocking().single();
        kc.addRoot(token, "Family", "[]", null, null).toBlocking().single();
        // drafts is a folder directly under the Plans root, with a null parent. a.txt sits inside
        // drafts through its node_id. notes.txt has neither parent nor root, and it is the only
        // entry the MY_FILE list is expected to show.
        Node drafts = kc.addNode(token, "drafts", null, null, Node.NodeType.FOLDER, null, plans.root_id, null).toBlocking().single();
        kc.addNode(token, "a.txt", "k/a.txt", 3L, Node.NodeType.FILE, drafts.node_id, plans.root_id, null).toBlocking().single();
        kc.addNode(token, "notes.txt", "k/n.txt", 5L, Node.NodeType.FILE, null, null, null).toBlocking().single();

        openHome(app);
        KnowledgeActivity home = app.open(KnowledgeActivity.class, new Intent());
        SignedInApp.tap(home.findViewById(R.id.tv_talk_later));
        assertTrue(titleShown(home, "Knowledge"));
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        SignedInApp.idle();
        ExpandableListView groups = home.findViewById(R.id.list_view);
        ShareFolderAdapter adapter = (ShareFolderAdapter) groups.getExpandableListAdapter();
        // Group 1 is the company group, whose children are that company's roots. Group 0 has to be
        // expanded by hand before its children are read.
        assertEquals("Example Works", ((com.lorbedor.data.model.local.Company) adapter.getGroup(1)).companyName);
        assertEquals(Arrays.asList("Plans", "Designs"), folderNames(adapter, 1));
        groups.expandGroup(0);
        SignedInApp.idle();
        assertEquals(Arrays.asList("Family"), folderNames(adapter, 0));

        // Turns the packed (group 1, child 0) position into a flat list position, then subtracts
        // the first visible position because getChildAt indexes only laid-out children. Here group
        // 0 is expanded with one child, so the flat rows are group 0, Family, group 1 and Plans,
        // which puts Plans at flat row 3.
        int plansRow = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        // Checks that the icon, name and option button sit on one line before the row is tapped.
        oneRow(groups.getChildAt(plansRow - groups.getFirstVisiblePosition()), R.id.img_icon, R.id.tv_name, R.id.img_btn);
        SignedInApp.tap(groups.getChildAt(plansRow - groups.getFirstVisiblePosition()));
        // The tap starts NodeListActivity through an intent. Taking that intent from the shadow
        // and opening it makes the new screen receive exactly what the home screen sent.
        NodeListActivity folder = app.open(NodeListActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals(Arrays.asList("drafts"), nodeNames(folder));
        oneRow(SignedInApp.shown((RecyclerView) folder.findViewById(R.id.recycler_view)).get(0), R.id.iv_node_icon, R.id.tv_node_name, R.id.iv_action);
        // Clicking the drafts row descends in place, so the same activity's list then holds the
        // children of drafts.
        click(folder, 0);
        assertEquals(Arrays.asList("a.txt"), nodeNames(folder));

        // Back returns this list to the Plans root, so the folders created below are made there,
        // beside drafts.
        folder.onBackPressed();
        SignedInApp.idle();
        // A name of only spaces is refused with a toast, yet createFolder still requires the
        // dialog to have closed.
        createFolder(folder, "  ");
        assertEquals(folder.getString(R.string.file_folder_name_cant_be_null), ShadowToast.getTextOfLatestToast());
        createFolder(folder, "sketches");
        // The new folder must appear in the same list, after drafts.
        assertEquals(Arrays.asList("drafts", "sketches"), nodeNames(folder));
        // the link to save: each box says what it takes
        SignedInApp.tap(folder.findViewById(R.id.fab_save_link));
        // next takes the activity that the tap started and opens it.
        SaveLinkActivity link = app.next(folder, SaveLinkActivity.class);
        // hintShown reads the hint a field draws, and each box must hint with its own resource
        // string.
        assertEquals(link.getString(R.string.title), GuideToSelectUserKindActivityTest.hintShown(link.findViewById(R.id.et_title)));
        assertEquals(link.getString(R.string.link), GuideToSelectUserKindActivityTest.hintShown(link.findViewById(R.id.et_link)));

        // The MY_FILE list is opened from a Bundler bundle with no root node, and it must show
        // only the file created without a root.
        Intent mine = new Intent(home, NodeListActivity.class);
        mine.putExtras(in.workarounds.bundler.Bundler.nodeListActivity(NodeListActivity.Type.MY_FILE).bundle());
        assertEquals(Arrays.asList("notes.txt"), nodeNames(app.open(NodeListActivity.class, mine)));
    }

    /** A file with no extension, renamed from its row's sheet, keeps exactly the name typed. */
    @Test
    public void aFileWithoutAnExtensionTakesTheNameTypedForIt() throws Exception {
        IKnowledgeService kc = app.component.retrofit().create(IKnowledgeService.class);
        String token = app.component.globalEntity().getToken();
        ShareFolder plans = kc.addRoot(token, "Plans", "[]", "c0000001", null).toBlocking().single();
        // README has no dot in its name. The test requires the renamed result to equal the typed
        // text exactly, both on the server and in the list.
        Node readme = kc.addNode(token, "README", "k/readme", 4L, Node.NodeType.FILE, null, plans.root_id, null).toBlocking().single();
        openHome(app);
        // Opens the Plans root directly through Bundler, with a Node built from the ShareFolder,
        // instead of going through the home list.
        NodeListActivity folder = app.open(NodeListActivity.class, in.workarounds.bundler.Bundler.nodeListActivity(NodeListActivity.Type.SHARE_FOLDER)
                .rootNode(Node.fromShareFolder(plans)).intent(app.component.context()));
        // its "more", then "rename" on the sheet
        View row = SignedInApp.shown((RecyclerView) folder.findViewById(R.id.recycler_view)).get(0);
        // The row's iv_action opens a bottom sheet dialog, and its list is found inside the
        // dialog's decor view.
        SignedInApp.tap(row.findViewById(R.id.iv_action));
        SignedInApp.idle();
        AbsListView sheet = AppAdminTest.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (View item : SignedInApp.shown(sheet)) {
            TextView title = item.findViewById(com.cocosw.bottomsheet.R.id.bs_list_title);
            // Matches the entry by its rename text rather than its position, then clicks it
            // through the list as a user's tap would.
            if (title != null && title.getText().toString().equals(folder.getString(R.string.rename))) {
                int position = sheet.getPositionForView(item);
                sheet.performItemClick(item, position, sheet.getItemIdAtPosition(position));
            }
        }
        SignedInApp.idle();
        // The rename dialog is now the latest dialog, so its input is replaced and the positive
        // button confirms it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("NOTES");
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        // Checks both the server's copy of the node and the list the screen holds.
        assertEquals("NOTES", kc.getNodeDetail(token, readme.node_id).toBlocking().single().node_name);
        assertEquals(Arrays.asList("NOTES"), nodeNames(folder));
    }

    /** A link whose page is not found, looked up twice for its title: each lookup fails and gives its connection back. */
    @Test
    public void aLinkToAPageNotFoundGivesItsConnectionBack() throws Exception {
        // Counts the sockets the site accepts. Two lookups ending with a single connection require
        // the second lookup to reuse the first's connection, so the first must hand it back after
        // its failure.
        AtomicInteger connections = new AtomicInteger();
        // The Content-Length of 9 matches the nine body bytes, and hangUp is false, so the site
        // keeps the connection open for another request.
        ServerSocket site = webPage("HTTP/1.1 404 Not Found\r\nContent-Type: text/html\r\nContent-Length: 9\r\n\r\nNot found", false, connections);
        for (int i = 0; i < 2; i++) {
            try {
                // The 20-second timeout bounds each lookup. A TimeoutException as the cause would
                // mean the lookup hung instead of failing, which the catch rejects.
                app.component.knowledgeRepository().getHTMLTitle("http://127.0.0.1:" + site.getLocalPort() + "/gone")
                        .timeout(20, TimeUnit.SECONDS).toBlocking().single();
                fail("a page not found has no title");
            } catch (RuntimeException failed) {
                assertFalse(failed.getCause() instanceof TimeoutException);
            }
        }
        // Closing the site makes accept throw and ends the acceptor thread, so no connection is
        // counted after this point.
        site.close();
        assertEquals(1, connections.get());
    }

    /** A link whose page breaks off while it is read: the title lookup ends in a failure instead of waiting forever. */
    @Test
    public void aLinkWhosePageBreaksOffFailsItsTitleLookup() throws Exception {
        // Content-Length promises 2000 bytes, but only the twelve bytes of "<html><head>" are sent
        // before the site hangs up, so the client meets the end of the stream mid-body.
        ServerSocket site = webPage("HTTP/1.1 200 OK\r\nContent-Type: text/html\r\nContent-Length: 2000\r\n\r\n<html><head>", true, new AtomicInteger());
        try {
            app.component.knowledgeRepository().getHTMLTitle("http://127.0.0.1:" + site.getLocalPort() + "/")
                    .timeout(20, TimeUnit.SECONDS).toBlocking().single();
            fail("a page cut short has no title");
        } catch (RuntimeException failed) {
            // The cause must be an IOException from the cut-short read. When it is not, the
            // assertion message shows the actual cause.
            assertTrue(String.valueOf(failed.getCause()), failed.getCause() instanceof IOException);
        } finally {
            site.close();
        }
    }

    /**
     * A web site on this machine: every request on a connection is answered with these bytes, and with hangUp the
     * connection is then dropped; the connections made to it are counted.
     */
    private static ServerSocket webPage(final String answer, final boolean hangUp, final AtomicInteger connections) throws IOException {
        // Port 0 lets the system pick a free port, which callers read with getLocalPort. The
        // backlog is 50, and the socket listens on the loopback address only.
        final ServerSocket site = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // One acceptor thread takes connections until the site is closed. Each connection gets its
        // own reader thread, so several connections can be served at once.
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    final Socket socket = site.accept();
                    connections.incrementAndGet();
                    Thread reader = new Thread(() -> {
                        try {
                            // ISO-8859-1 maps each byte to one char and back, so header lines are
                            // read and the answer is written without changing any byte.
                            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                            for (String line = in.readLine(); line != null; line = in.readLine()) {
                                // A blank line ends a request's headers. Answering there and then
                                // reading on lets the same connection carry another request.
                                if (line.isEmpty()) {
                                    socket.getOutputStream().write(answer.getBytes(StandardCharsets.ISO_8859_1));
                                    socket.getOutputStream().flush();
                                    if (hangUp) {
                                        // After the close, the next readLine throws or returns
                                        // null, which ends this reader thread.
                                        socket.close();
                                    }
                                }
                            }
                        } catch (IOException closed) {
                            // the connection is gone
                        }
                    });
                    // Daemon threads do not keep the JVM alive after the tests, even when a
                    // connection is never closed.
                    reader.setDaemon(true);
                    reader.start();
                }
            } catch (IOException closed) {
                // the site is closed
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return site;
    }

    /**
     * A file row as a user reads it: its icon, its name and its "more", left to right across one
     * row, none over another, the icon beside the name and of a row's height (48 dp at most).
     */
    private static void oneRow(View row, int... ids) {
        // Each id's visible rectangle is compared with the previous one, so the ids must be passed
        // left to right.
        android.graphics.Rect last = null;
        for (int id : ids) {
            android.graphics.Rect at = new android.graphics.Rect();
            assertTrue(row.findViewById(id).isShown() && row.findViewById(id).getGlobalVisibleRect(at));
            // Converts 48 dp to pixels through the density. At a density of 2.0, for example, a
            // view may be up to 96 px tall.
            assertTrue("taller than a row: " + at, at.height() <= 48 * row.getResources().getDisplayMetrics().density);
            if (last != null) {
                // The next view must start at or after the previous view's right edge, and each
                // view's vertical centre must lie strictly inside the other's top and bottom,
                // which keeps the two side by side on one line.
                assertTrue(last + " then " + at, at.left >= last.right && at.centerY() > last.top && at.centerY() < last.bottom
                        && last.centerY() > at.top && last.centerY() < at.bottom);
            }
            last = at;
        }
    }

    /** Home, as the user passes it: it keeps the user's companies, which the knowledge screens read. */
    static void openHome(SignedInApp app) throws InterruptedException {
        // Opening home starts the company fetch, and the companies are then read straight from the
        // local database.
        app.open(NewHomeActivity.class, new Intent());
        CompanyDataSourceDb companies = new CompanyDataSourceDb(DbHelper.getInstance(app.component.globalEntity()));
        // Waits up to 50 idle rounds for the company table to become non-empty. If it stays empty,
        // the loop simply ends and later assertions fail.
        for (int i = 0; i < 50 && companies.getCompanyList().toBlocking().single().isEmpty(); i++) {
            SignedInApp.idle();
        }
    }

    /** Whether the screen's bar shows this title with a size. */
    private static boolean titleShown(Activity screen, String title) {
        // Only direct children of the toolbar are checked, so a title nested deeper is not found.
        android.view.ViewGroup bar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) {
                // getGlobalVisibleRect returns false when no part of the view is visible, so a
                // matching title that is hidden or has zero size still gives false.
                return child.getGlobalVisibleRect(new android.graphics.Rect());
            }
        }
        return false;
    }

    /**
     * Collects the root_name of each child of the group in adapter order, casting every child to
     * ShareFolder.
     */
    private static List<String> folderNames(ShareFolderAdapter adapter, int group) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            names.add(((ShareFolder) adapter.getChild(group, i)).root_name);
        }
        return names;
    }

    /**
     * Reads the names from the adapter's nodes, not from drawn rows, so items scrolled off screen
     * are included too.
     */
    private static List<String> nodeNames(Activity list) {
        List<String> names = new ArrayList<>();
        RecyclerView view = list.findViewById(R.id.recycler_view);
        for (Node node : ((KCNodeAdapter) view.getAdapter()).getNodes()) {
            names.add(node.node_name);
        }
        return names;
    }

    /**
     * position indexes the rows that SignedInApp.shown returns, not the adapter positions.
     */
    private static void click(Activity list, int position) throws InterruptedException {
        SignedInApp.tap(SignedInApp.shown((RecyclerView) list.findViewById(R.id.recycler_view)).get(position));
        SignedInApp.idle();
    }

    private static void createFolder(Activity list, String name) throws InterruptedException {
        SignedInApp.tap(list.findViewById(R.id.fab_create_folder));
        SignedInApp.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        // Both a refused name and an accepted name must leave the dialog closed.
        assertTrue(!dialog.isShowing());
    }
}
