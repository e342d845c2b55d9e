/*
 * Builds a share entity for a page with a fixed link, opens the share sheet with it through
 * Robolectric, checks which cells the sheet's grid holds, then taps copy-link and checks the
 * clipboard and that the sheet closes.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the share sheet of a custom page: the sheet drops the post and task cells, and the link
 * of a page already shared is copied without asking the server (the switch: WorksheetSharingTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPageShareActivityTest {

    /**
     * Builds the entity the sheet is opened with; its url is the exact text the clipboard
     * assertion later expects.
     */
    private static CustomPageShareEntity page(int status) {
        CustomPageShareEntity page = new CustomPageShareEntity();
        page.sourceId = "page1";
        page.sourceType = 21;
        page.status = status;
        page.url = "http://127.0.0.1/page/page1";
        return page;
    }

    /**
     * setup() runs the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private static CustomPageShareActivity open(CustomPageShareEntity page) {
        return Robolectric.buildActivity(CustomPageShareActivity.class,
                Bundler.customPageShareActivity(CustomPageFragment.class, "page1", "page1", null, page, true, "Dashboard")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void theLinkOfASharedPageIsCopiedFromTheSheet() {
        CustomPageShareActivity activity = open(page(1));

        ViewGroup grid = activity.findViewById(R.id.gl_dialog_file_share);
        // Pins the sheet to exactly seven cells, so adding or removing any cell fails this
        // assertion.
        assertEquals(7, grid.getChildCount());
        assertNull(grid.findViewById(R.id.dbt_file_share_send_post));

        SignedInApp.tap(activity.findViewById(R.id.dbt_file_share_copy_link));

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text equals the url set in page(), showing the sheet copies the entity's own
        // link.
        assertEquals("http://127.0.0.1/page/page1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also closes the sheet.
        assertTrue(activity.isFinishing());
    }
}
