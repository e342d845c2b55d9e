/*
 * Each test builds a share intent, and share resolves it through the package manager, checks that
 * ShareToLorbedorActivity wins and launches that activity explicitly with setup. Files come from a
 * temporary folder, filled by file with the given count of zero bytes. Tests tap an action and
 * read the next started activity's intent back through that screen's generated bundler parser. The
 * signed-out test skips share and builds the activity with create only.
 */
package com.lorbedor.presentation.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signed in through the server stand-in: what another app shares (a link, pictures, files as
 * file:// or content:// addresses) reaches the screen Android picks from the manifest, shows its
 * name, and is handed on to a chat, a post or a task.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToLorbedorActivityTest {

    /**
     * Files made here are removed after each test.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Rule
    public SignedInApp app = new SignedInApp();

    /** Android's choice for the shared intent, launched as Android launches it. */
    private static ShareToLorbedorActivity share(Intent intent) {
        // Storage reads and writes are granted first, so the screen can open the shared files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Resolution goes by the manifest's intent filters; the assertion fails if another
        // activity is chosen.
        ResolveInfo chosen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ShareToLorbedorActivity.class.getName(), chosen.activityInfo.name);
        // The resolved component is set on the intent, as Android's launch would carry it.
        intent.setClassName(chosen.activityInfo.packageName, chosen.activityInfo.name);
        return Robolectric.buildActivity(ShareToLorbedorActivity.class, intent).setup().get();
    }

    private File file(String name, int bytes) throws Exception {
        File file = mFolder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new byte array is all zeros; only the length matters here.
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void aSharedLinkIsShownAndSentToAChatWithItsTitle() {
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Launch notes")
                .putExtra(Intent.EXTRA_TEXT, "Read this https://news.test/a?b=1 today"));
        assertEquals("Launch notes", ((TextView) activity.findViewById(R.id.tv_share_title)).getText().toString());
        assertEquals("https://news.test/a?b=1", ((TextView) activity.findViewById(R.id.tv_share_link)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_save_link).getVisibility());

        SignedInApp.tap(activity.findViewById(R.id.tv_send_message));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatSelectActivity.class.getName(), next.getComponent().getClassName());
        ChatSelectActivityBundler.Parser sent = ChatSelectActivityBundler.parse(next);
        // The chat picker gets the subject as share text and the link as URL.
        assertEquals("Launch notes", sent.mShareText());
        assertEquals("https://news.test/a?b=1", sent.mShareURL());
        // The share screen finishes once it has handed on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textWithoutALinkIsPlainTextAndCannotBeSavedAsALink() {
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "meet at noon"));
        // With no URL in the text the save-link action is gone and the text shows as given.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save_link).getVisibility());
        assertEquals("meet at noon", ((TextView) activity.findViewById(R.id.tv_share_text)).getText().toString());
    }

    @Test
    public void aSubjectSharedWithoutTextShowsAsTheTitle() {
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Launch notes"));
        // With no text at all, the subject still fills the title and nothing can be saved as a
        // link.
        assertEquals("Launch notes", ((TextView) activity.findViewById(R.id.tv_share_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save_link).getVisibility());
    }

    @Test
    public void onlyReadablePicturesOutsideTheAppsOwnFilesGoToAPost() throws Exception {
        // Of three pictures only a.png goes on: empty.png has zero bytes and own.png lies in the
        // app's own files directory.
        File picture = file("a.png", 300);
        File empty = file("empty.png", 0);
        // own.png is written under getFilesDir, outside the temporary folder.
        File own = new File(RuntimeEnvironment.getApplication().getFilesDir(), "own.png");
        try (FileOutputStream out = new FileOutputStream(own)) {
            out.write(new byte[300]);
        }
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(
                        Uri.fromFile(picture), Uri.fromFile(empty), Uri.fromFile(own)))));

        SignedInApp.tap(activity.findViewById(R.id.tv_send_post));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSendPostActivity.class.getName(), next.getComponent().getClassName());
        NewSendPostActivityBundler.Parser sent = NewSendPostActivityBundler.parse(next);
        // One image reaches the post, at a.png's path.
        assertEquals(1, sent.mSelectedImageFileList().size());
        assertEquals(picture.getPath(), sent.mSelectedImageFileList().get(0).path);
    }

    @Test
    public void sharedFilesOfBothKindsShowAndGoToATask() throws Exception {
        File notes = file("notes.txt", 120);
        Uri shared = Uri.parse("content://org.example.files/doc/plan.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(shared,
                new ByteArrayInputStream(new byte[300]));
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/octet-stream")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(notes), shared))));
        assertEquals("notes.txt", ((TextView) activity.findViewById(R.id.tv_file_name)).getText().toString());
        // The count tip is formatted with 2, for both files.
        assertEquals(activity.getString(R.string.all_file_count_format, 2),
                ((TextView) activity.findViewById(R.id.tv_file_count_tips)).getText().toString());

        SignedInApp.tap(activity.findViewById(R.id.tv_add_to_task));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareTaskListActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<File> sent = ShareTaskListActivityBundler.parse(next).mShareFiles();
        assertEquals(notes.getPath(), sent.get(0).getPath());
        assertEquals("plan.pdf", sent.get(1).getName());
        assertEquals(300, sent.get(1).length());
    }

    @Test
    public void aFileOverTheSizeLimitIsLeftOutAndNothingLeftClosesTheScreen() throws Exception {
        File big = mFolder.newFile("big.zip");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // 20 × 1024 × 1024 − 200 × 1024 + 1 = 20,766,721 bytes; setLength sets the size
            // without writing any data.
            out.setLength(20 * 1024 * 1024 - 200 * 1024 + 1);
        }
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND).setType("application/zip")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(big)));
        // With its only file left out nothing remains, so the screen finishes with the
        // empty-content toast.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.share_content_is_empty), ShadowToast.getTextOfLatestToast());

        File small = file("small.zip", 100);
        ShareToLorbedorActivity two = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/zip")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(big), Uri.fromFile(small)))));
        // big.zip is dropped and small.zip alone is shown, so no count tip appears.
        assertEquals("small.zip", ((TextView) two.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals(View.GONE, two.findViewById(R.id.tv_file_count_tips).getVisibility());
    }

    @Test
    public void withoutASignedInUserNothingIsTaken() {
        // Signed out as the app signs a user out.
        app.component.userDataSource().logout().toBlocking().single();
        app.component.globalEntity().reset();
        // Built with create only and an explicit class, bypassing share's resolution and
        // permission grant; the screen must finish at once.
        ShareToLorbedorActivity activity = Robolectric.buildActivity(ShareToLorbedorActivity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi")
                        .setClass(RuntimeEnvironment.getApplication(), ShareToLorbedorActivity.class)).create().get();
        assertTrue(activity.isFinishing());
        // No other screen is started with the shared text.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
