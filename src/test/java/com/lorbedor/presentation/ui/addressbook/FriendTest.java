package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityTest;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Ann opens Bob's card and asks to be his friend (her missing work info is asked for first);
 * Bob finds her request among his new friends beside a colleague from his phone book, agrees, and
 * both cards then show them as friends.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static Menu menu(android.app.Activity activity, int toolbar) {
        return ((Toolbar) activity.findViewById(toolbar)).getMenu();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void askAgreeAndBeFriends() throws Exception {
        ContactDetailActivity bobsCard = app.open(ContactDetailActivity.class, Bundler.contactDetailActivity("a0000002")
                .intent(RuntimeEnvironment.getApplication()));
        assertEquals("Bob Wu", ((TextView) bobsCard.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(SignedInApp.onTop(bobsCard.findViewById(R.id.toolbar)));
        // each label on the row of its value
        assertEquals(bobsCard.getString(R.string.email), EditSheetFieldActivityTest.wordsBeside(bobsCard.findViewById(R.id.tv_email)));
        assertEquals(bobsCard.getString(R.string.phone), EditSheetFieldActivityTest.wordsBeside(bobsCard.findViewById(R.id.tv_phone_num)));
        assertTrue(menu(bobsCard, R.id.toolbar).findItem(R.id.action_add_friend).isVisible());
        menu(bobsCard, R.id.toolbar).performIdentifierAction(R.id.action_add_friend, 0);
        Intent asked = shadowOf(bobsCard).getNextStartedActivity();
        SendApplyVerifyActivity apply = app.open(SendApplyVerifyActivity.class, asked);
        ((EditText) apply.findViewById(R.id.et_apply_msg)).setText("from the design team");
        menu(apply, R.id.base_toolbar).performIdentifierAction(R.id.action_send, 0);
        SignedInApp.idle();
        assertFalse(apply.isFinishing()); // not sent: her company and job are asked for first
        ((EditText) apply.findViewById(R.id.et_company)).setText("Example Works");
        ((EditText) apply.findViewById(R.id.et_job)).setText("Designer");
        menu(apply, R.id.base_toolbar).performIdentifierAction(R.id.action_send, 0);
        SignedInApp.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_friend_success_wait_approve), ShadowToast.getTextOfLatestToast());

        app.signIn("bob@example.test", "bob-pass-2");
        // Bob's phone book holds Ann's number, as the invite screen uploads it
        app.component.contactRepository().uploadMobiles(Arrays.asList("13800000001")).toBlocking().single();
        NewContactActivity newFriends = app.open(NewContactActivity.class, Bundler.newContactActivity().intent(RuntimeEnvironment.getApplication()));
        List<View> rows = SignedInApp.shown(newFriends.findViewById(R.id.rv_new_contact));
        assertEquals(4, rows.size()); // her request and her number, each under its label
        SignedInApp.tap(rows.get(1).findViewById(R.id.tv_operate));
        SignedInApp.idle();

        List<Contact> bobsFriends = app.component.contactRepository().getMyContacts(null).toBlocking().single().contacts;
        assertEquals("a0000001", bobsFriends.get(0).contactId);
        app.signIn("ann@example.test", "ann-pass-1");
        assertEquals(1, app.component.contactRepository().getContactCard("a0000002").toBlocking().single().friendStatus);
    }
}
