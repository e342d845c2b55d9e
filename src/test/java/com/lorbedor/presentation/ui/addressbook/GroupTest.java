/*
 * Drives one company group through the app's screens under Robolectric and checks each step
 * against what the group repository then returns. Order matters: home is opened first so the
 * create screen has a company to show, and the group id read from the intent the create screen
 * starts feeds the settings, members and edit steps. Later steps switch users with signIn, so
 * Bob's leaving is checked from Ann's side.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityTest;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ann creates a company group (a blank name is refused), adds Bob from the picker, renames
 * it with an intro, and Bob leaves it; each step is what the stand-in then tells the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /**
     * The rule signs a user in before the test; signIn on it switches users mid-test.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Blocks on the repository's observable and takes its one emission, so counts and names come
     * from the repository rather than from the screen.
     */
    private GroupDetail detail(String groupId) {
        return app.component.groupRepository().getGroupDetail(groupId).toBlocking().single();
    }

    /**
     * Fires the done item through the toolbar menu, as a tap on it would, without needing the item
     * laid out.
     */
    private static void done(android.app.Activity activity, int toolbar) {
        ((Toolbar) activity.findViewById(toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createAddRenameAndLeave() throws Exception {
        // from home, which keeps the user's companies
        app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        GroupCreateActivity create = app.open(GroupCreateActivity.class, Bundler.groupCreateActivity(false).intent(RuntimeEnvironment.getApplication()));
        assertEquals("Example Works", ((TextView) create.findViewById(R.id.tv_company_name)).getText().toString());
        assertTrue(SignedInApp.onTop(create.findViewById(R.id.toolbar)));
        done(create, R.id.toolbar);
        SignedInApp.idle();
        // Nothing was started, which is how the blank name's refusal shows.
        assertNull(shadowOf(create).getNextStartedActivity());

        ((EditText) create.findViewById(R.id.et_group_name)).setText("Design Crew");
        ((EditText) create.findViewById(R.id.et_group_introduce)).setText("we draw");
        done(create, R.id.toolbar);
        SignedInApp.idle();
        // The detail screen is opened from the intent that creating started, and its group id
        // drives every later step.
        Intent opened = shadowOf(create).getNextStartedActivity();
        GroupDetailActivity shown = app.open(GroupDetailActivity.class, opened);
        String groupId = opened.getStringExtra("m_group_id");
        assertEquals("Design Crew", ((TextView) shown.findViewById(R.id.tv_group_name)).getText().toString());
        assertTrue(SignedInApp.onTop(shown.findViewById(R.id.toolbar)));
        // its member avatars: one for its one member, still one once the avatar's image arrives
        // and the row is laid out again
        android.view.ViewGroup avatars = shown.findViewById(R.id.group_member_layout);
        ((android.widget.ImageView) avatars.getChildAt(0)).setImageBitmap(android.graphics.Bitmap.createBitmap(3, 3, android.graphics.Bitmap.Config.ARGB_8888));
        // Lets layout run again after the bitmap is set, so a relayout that added avatars would
        // show in the count.
        SignedInApp.frames(shown);
        assertEquals(1, avatars.getChildCount());

        // the settings add Bob as the contact picker hands him on
        GroupSettingActivity settings = app.open(GroupSettingActivity.class, Bundler.groupSettingActivity(0, groupId, null)
                .intent(RuntimeEnvironment.getApplication()));
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        bob.fullName = "Bob Wu";
        List<Contact> picked = new ArrayList<>();
        picked.add(bob);
        // Posts the same event the picker would, naming the settings screen and this group so the
        // settings act on it.
        MDEventBus.getBus().post(new ContactSelectResultEvent(GroupSettingActivity.class, groupId, picked));
        SignedInApp.idle();
        // Two members: Ann, who created it, and Bob.
        assertEquals(2, detail(groupId).userCount);
        // its switches sized as switches, each with its words
        EditSheetFieldActivityTest.eachSwitchHasItsWords(settings);
        // its members: the owner's tag as wide as its words, not across the row
        SignedInApp.scrollTo(settings.findViewById(R.id.cml_members));
        SignedInApp.tap(settings.findViewById(R.id.cml_members));
        // Opens the screen the tap on the members row started.
        GroupMemberActivity members = app.next(settings, GroupMemberActivity.class);
        RecyclerView list = members.findViewById(R.id.recycler_view);
        TextView owner = null;
        // Keeps the last shown row whose role label is visible; if none is, owner stays null and
        // the width check below throws.
        for (android.view.View row : SignedInApp.shown(list)) {
            owner = row.findViewById(R.id.tv_role_label).isShown() ? (TextView) row.findViewById(R.id.tv_role_label) : owner;
        }
        // A tag stretched across the row would be far wider than a third of the list.
        assertTrue(owner.getWidth() < list.getWidth() / 3);
        // Bob named admin, the members page again: his tag's words read on it
        app.component.groupRepository().addGroupAdmin(groupId, "a0000002").toBlocking().single();
        // Reopened from the same intent so the list is loaded again with Bob's new role.
        members = app.open(GroupMemberActivity.class, members.getIntent());
        list = members.findViewById(R.id.recycler_view);
        SignedInApp.frames(members);
        // The second shown row is expected to be Bob's.
        TextView admin = SignedInApp.shown(list).get(1).findViewById(R.id.tv_role_label);
        assertEquals(members.getString(R.string.admin), admin.getText().toString());
        // The message carries the words and their contrast ratio, so a failure shows what was
        // measured.
        assertTrue(admin.getText() + " at " + SignedInApp.contrast(admin), admin.isShown() && SignedInApp.contrast(admin) >= 3);

        // renamed on the edit page the group's name row opens
        SignedInApp.tap(settings.findViewById(R.id.ll_group_name));
        // The edit page is the one the name row's tap started, reusing the create screen.
        GroupCreateActivity edit = app.open(GroupCreateActivity.class, shadowOf(settings).getNextStartedActivity());
        EditText name = edit.findViewById(R.id.et_group_name);
        name.setText("Design Team");
        ((EditText) edit.findViewById(R.id.et_group_introduce)).setText("we draw and build");
        done(edit, R.id.toolbar);
        SignedInApp.idle();
        // Both the new name and the intro are read back from the repository.
        GroupDetail renamed = detail(groupId);
        assertEquals("Design Team", renamed.groupName);
        assertEquals("we draw and build", renamed.about);

        // Bob leaves it from his own settings
        app.signIn("bob@example.test", "bob-pass-2");
        GroupSettingActivity his = app.open(GroupSettingActivity.class, Bundler.groupSettingActivity(0, groupId, null)
                .intent(RuntimeEnvironment.getApplication()));
        ((Toolbar) his.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.action_exit_group, 0);
        // Leaving asks for confirmation in a dialog first.
        SignedInApp.idle();
        // The positive button confirms the leave.
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        // Back as Ann, the member count should drop to one.
        app.signIn("ann@example.test", "ann-pass-1");
        assertEquals(1, detail(groupId).userCount);
    }
}
