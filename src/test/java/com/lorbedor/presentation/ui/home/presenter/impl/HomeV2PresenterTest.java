package com.lorbedor.presentation.ui.home.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.ComponentButtonConfig;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.util.preference.PreferenceKey;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home with its module tabs: the invitations Bob has not answered show on the Cooperation tab
 * and the workflows waiting for him are counted, as the stand-in counts them; an update meant for
 * everyone or for his organization is offered at home, one meant for others is not.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeV2PresenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private NewHomeActivity home() throws InterruptedException {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        SignedInApp.idle();
        return home;
    }

    @Test
    public void unreadInvitationsAndWorkflowToDosReachTheTabs() throws Exception {
        for (String name : new String[]{"Design review", "Stand-up"}) {
            app.component.scheduleRepository().createSchedule(null, name, "2026-12-20 10:00", "2026-12-20 11:00", false,
                    null, null, false, "a0000002", null, false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
        }
        ComponentButton.ButtonListBean button = new ComponentButton.ButtonListBean();
        button.name = "New laptop";
        button.processId = "p0000001";
        button.config = new ComponentButtonConfig();
        new WorkflowViewData(app.component.workflowRepository()).startProcessByPbc(button, "scanned", "w0000001", app.user,
                null, null).toBlocking().single();

        app.signIn("bob@example.test", "bob-pass-2");
        NewHomeActivity home = home();
        // the home's own tabs, below its pages (the message page has tabs of its own)
        TabLayout tabs = (TabLayout) ((ViewGroup) home.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        assertEquals("2", ((TextView) tabs.getTabAt(NewHomeActivity.TAB_COOPERATION).getCustomView().findViewById(R.id.tv_badge)).getText().toString());
        assertEquals(1, app.component.preferenceManager().uGet(PreferenceKey.WORKFLOW_TODO_COUNT, 0));
    }

    @Test
    public void anUpdateIsOfferedToEveryoneOrOnlyToMembersOfItsOrganizations() throws Exception {
        // the seed's release is for everyone ("0")
        home();
        MaterialDialog everyone = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster sign-in", everyone.getContentView().getText().toString());

        // an id that only begins with ours is another organization's
        app.put("releases", "{\"id\": \"r-other\", \"channel\": \"default\", \"version_code\": 9000, \"version_name\": \"9.0\","
                + " \"log\": \"For other organizations\", \"file_size\": 1, \"force_update\": false, \"organization_ids\": \"c00000010,c0000009\", \"server_version\": \"3.6.0\"}");
        home();
        assertSame(everyone, ShadowDialog.getLatestDialog());

        app.put("releases", "{\"id\": \"r-ours\", \"channel\": \"default\", \"version_code\": 9001, \"version_name\": \"9.1\","
                + " \"log\": \"For our company\", \"file_size\": 1, \"force_update\": false, \"organization_ids\": \"c0000009,c0000001\", \"server_version\": \"3.6.0\"}");
        home();
        assertEquals("For our company", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }
}
