package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.message.InboxTest;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivity;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ann invites to her company by e-mail (an account that exists joins at once, an unknown
 * address waits for its owner) and by link; the invitation records list who joined and the using
 * links list the link; an address that is not one can't be sent. The invited find the
 * invitation in their system inbox, where it opens the organization's invitation: refused, the
 * organization is not theirs; joined, they are in it with the card they filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** A tap, a while after the last one (the screen takes one tap a second). */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1000);
        SignedInApp.tap(view);
    }

    private static MaterialDialog typeInto(String text) throws InterruptedException {
        SignedInApp.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        SignedInApp.idle();
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        return dialog;
    }

    /** The ids of the companies the signed-in user is in. */
    private List<String> companies() {
        List<String> ids = new ArrayList<>();
        for (Company company : app.component.companyRepository().getCompanyList().toBlocking().single()) {
            ids.add(company.companyId);
        }
        return ids;
    }

    /** The text of the snack bar the screen shows. */
    private static String shown(android.app.Activity activity) {
        android.widget.TextView bar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return bar == null ? null : bar.getText().toString();
    }

    private static int rows(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_common_recycler);
        return ((BaseLoadMoreAdapter<?>) list.getAdapter()).getList().size();
    }

    @Test
    public void invitedByEmailAndLink() throws Exception {
        InviteWorkmateActivity invite = app.open(InviteWorkmateActivity.class, Bundler.inviteWorkmateActivity("c0000001",
                CreateCompanySuccessActivity.class).intent(RuntimeEnvironment.getApplication()));
        tap(invite.findViewById(R.id.ll_invite_email));
        typeInto("cara@example.test");
        SignedInApp.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invite_ok), shown(invite));
        tap(invite.findViewById(R.id.ll_invite_email));
        typeInto("newcomer@example.test");
        SignedInApp.idle();

        // an address that is not one can't be sent
        tap(invite.findViewById(R.id.ll_invite_email));
        MaterialDialog wrong = (MaterialDialog) ShadowDialog.getLatestDialog();
        wrong.getInputEditText().setText("cara-at-example");
        assertNotNull(wrong.getInputEditText().getError());
        assertFalse(wrong.getActionButton(DialogAction.POSITIVE).isEnabled());
        wrong.dismiss();

        tap(invite.findViewById(R.id.tv_invite_records));
        InviteRecordsActivity records = app.open(InviteRecordsActivity.class, shadowOf(invite).getNextStartedActivity());
        assertEquals(1, rows(records)); // Cara, who has an account, is invited; the newcomer has none yet

        tap(invite.findViewById(R.id.ll_invite_link));
        SignedInApp.idle();
        Intent shared = shadowOf(invite).getNextStartedActivity();
        assertTrue(String.valueOf(shared.getExtras()).contains("/invite/"));
        tap(invite.findViewById(R.id.tv_using_links));
        UsingLinksActivity links = app.open(UsingLinksActivity.class, shadowOf(invite).getNextStartedActivity());
        assertEquals(1, rows(links));
    }

    @Test
    public void theInvitedRefuseOrJoinWithTheirCardFromTheInvitationInTheirSystemInbox() throws Exception {
        String labs = app.component.companyRepository().createCompany("Ann Labs", "Lead", null).toBlocking().single().companyId;
        app.component.invitationRepository().inviteUserByAccount(labs, 4, "bob@example.test").toBlocking().single();
        app.signIn("bob@example.test", "bob-pass-2");
        CompanyInvitationActivity invitation = InboxTest.openNewestSystemMessage(app, CompanyInvitationActivity.class);
        assertEquals("Ann Labs", ((TextView) invitation.findViewById(R.id.tv_company_name)).getText().toString());
        assertTrue(SignedInApp.onTop(invitation.findViewById(R.id.toolbar)));
        tap(invitation.findViewById(R.id.btn_refuse));
        SignedInApp.idle();
        assertTrue(invitation.isFinishing());
        assertFalse("refused: not his", companies().contains(labs));

        // invited again, he joins with the card he fills in
        app.signIn("ann@example.test", "ann-pass-1");
        app.component.invitationRepository().inviteUserByAccount(labs, 4, "bob@example.test").toBlocking().single();
        app.signIn("bob@example.test", "bob-pass-2");
        invitation = InboxTest.openNewestSystemMessage(app, CompanyInvitationActivity.class);
        tap(invitation.findViewById(R.id.btn_join));
        EditCompanyCardActivity card = app.next(invitation, EditCompanyCardActivity.class);
        ((TextView) card.findViewById(R.id.et_department)).setText("Studio");
        ((TextView) card.findViewById(R.id.et_job)).setText("Designer");
        ((TextView) card.findViewById(R.id.et_job_number)).setText("D-7");
        ((TextView) card.findViewById(R.id.et_work_location)).setText("Floor 2");
        shadowOf(card).clickMenuItem(R.id.menu_save);
        SignedInApp.idle();
        assertTrue(card.isFinishing());
        assertTrue(companies().contains(labs));
        Company.CompanyCard kept = app.component.passportRepository().getCompanyCard(labs).toBlocking().single();
        assertEquals(Arrays.asList("Studio", "Designer", "D-7", "Floor 2"), Arrays.asList(kept.department, kept.job, kept.jobNumber, kept.workSite));
    }
}
