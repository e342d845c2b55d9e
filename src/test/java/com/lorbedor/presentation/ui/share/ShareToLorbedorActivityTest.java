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
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.util.socket.ISocketManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J75: what another app shares (a link, pictures, files) reaches the screen Android picks from the
 * manifest, and is handed on to a chat or a post.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToLorbedorActivityTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private final AppsFlowFakes mCalls = new AppsFlowFakes();

    @After
    public void tearDown() {
        MineMiscTestViews.dropSchedulers();
    }

    @Before
    public void setUp() throws Exception {
        MineMiscTestViews.ioAtOnce();
        mCalls.answer("connect", null);
        MineMiscTestViews.swapInApp(Collections.singletonMap("socketManager", AppsFlowFakes.repository(ISocketManager.class, mCalls)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void signIn() {
        GlobalEntity global = LorbedorApp.getInstance().getApplicationComponent().globalEntity();
        CurUser user = new CurUser();
        user.contactId = "a0000001";
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token";
        auth.curUserId = user.contactId;
        global.setUser(user);
        global.setAuthEntity(auth);
    }

    /** Android's choice for the shared intent, launched as Android launches it. */
    private static ShareToLorbedorActivity share(Intent intent) {
        ResolveInfo chosen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ShareToLorbedorActivity.class.getName(), chosen.activityInfo.name);
        intent.setClassName(chosen.activityInfo.packageName, chosen.activityInfo.name);
        return Robolectric.buildActivity(ShareToLorbedorActivity.class, intent).setup().get();
    }

    private File file(String name, int bytes) throws Exception {
        File file = mFolder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void aSharedLinkIsShownAndSentToAChatWithItsTitle() {
        signIn();
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Launch notes")
                .putExtra(Intent.EXTRA_TEXT, "Read this https://news.test/a?b=1 today"));
        assertEquals("Launch notes", ((TextView) activity.findViewById(R.id.tv_share_title)).getText().toString());
        assertEquals("https://news.test/a?b=1", ((TextView) activity.findViewById(R.id.tv_share_link)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_save_link).getVisibility());

        activity.findViewById(R.id.tv_send_message).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatSelectActivity.class.getName(), next.getComponent().getClassName());
        ChatSelectActivityBundler.Parser sent = ChatSelectActivityBundler.parse(next);
        assertEquals("Launch notes", sent.mShareText());
        assertEquals("https://news.test/a?b=1", sent.mShareURL());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textWithoutALinkIsPlainTextAndCannotBeSavedAsALink() {
        signIn();
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "meet at noon"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save_link).getVisibility());
        assertEquals("meet at noon", ((TextView) activity.findViewById(R.id.tv_share_text)).getText().toString());
    }

    @Test
    public void onlyReadablePicturesOutsideTheAppsOwnFilesGoToAPost() throws Exception {
        signIn();
        File picture = file("a.png", 300);
        File empty = file("empty.png", 0);
        File own = new File(RuntimeEnvironment.getApplication().getFilesDir(), "own.png");
        try (FileOutputStream out = new FileOutputStream(own)) {
            out.write(new byte[300]);
        }
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(
                        Uri.fromFile(picture), Uri.fromFile(empty), Uri.fromFile(own)))));

        activity.findViewById(R.id.tv_send_post).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSendPostActivity.class.getName(), next.getComponent().getClassName());
        NewSendPostActivityBundler.Parser sent = NewSendPostActivityBundler.parse(next);
        assertEquals(1, sent.mSelectedImageFileList().size());
        assertEquals(picture.getPath(), sent.mSelectedImageFileList().get(0).path);
    }

    @Test
    public void aFileOverTheSizeLimitIsLeftOutAndNothingLeftClosesTheScreen() throws Exception {
        signIn();
        File big = mFolder.newFile("big.zip");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            out.setLength(20 * 1024 * 1024 - 200 * 1024 + 1);
        }
        ShareToLorbedorActivity activity = share(new Intent(Intent.ACTION_SEND).setType("application/zip")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(big)));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.share_content_is_empty), ShadowToast.getTextOfLatestToast());

        File small = file("small.zip", 100);
        ShareToLorbedorActivity two = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/zip")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(big), Uri.fromFile(small)))));
        assertEquals("small.zip", ((TextView) two.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals(View.GONE, two.findViewById(R.id.tv_file_count_tips).getVisibility());
    }

    @Test
    public void withoutASignedInUserNothingIsTaken() {
        ShareToLorbedorActivity activity = Robolectric.buildActivity(ShareToLorbedorActivity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi")
                        .setClass(RuntimeEnvironment.getApplication(), ShareToLorbedorActivity.class)).create().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
