/*
 * Builds the share screen for one record with app, worksheet, view and row ids set, checks which
 * share targets its grid holds and that the public-share switch is hidden, then taps copy-link and
 * reads the clipboard back from the system service.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the share sheet of a record: a members-only link offers only chat, copy, more and open,
 * is built from the host and the record's ids, and is copied without the public-share switch.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetPublicShareActivityTest {

    @Test
    public void aMembersOnlyRecordLinkIsCopiedFromTheSheet() {
        // The ids chained here are what the copied link is built from; see the expected path
        // below.
        WorkSheetPublicShareActivity activity = Robolectric.buildActivity(WorkSheetPublicShareActivity.class,
                Bundler.workSheetPublicShareActivity(false, "New Orders", "", false)
                        .mAppId("app1").mWorkSheetId("ws1").mViewId("v1").mWorkSheetName("Orders").mRowId("r1")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();

        ViewGroup grid = activity.findViewById(R.id.gl_dialog_file_share);
        // Exactly four targets: the send-message one is in the layout, the dbt_file_share_wechat
        // view is not.
        assertEquals(4, grid.getChildCount());
        assertNull(activity.findViewById(R.id.dbt_file_share_wechat));
        assertNotNull(activity.findViewById(R.id.dbt_file_share_send_msg));
        assertEquals(View.GONE, activity.findViewById(R.id.sb_share_status).getVisibility());

        SignedInApp.tap(activity.findViewById(R.id.dbt_file_share_copy_link));

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is the host followed by /app/app1/ws1/v1/row/r1, that is app, worksheet, view
        // and row ids in that order; copying also closes the screen.
        assertEquals(NetConstant.HOST + "/app/app1/ws1/v1/row/r1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
