/*
 * Runs one long scenario through the create, edit, members and file-detail screens and checks each
 * step against the server through IKnowledgeService. The mKc and mToken fields are set at the
 * start of the test, and the create, rename and member helpers use them, so they must be set
 * first. create drives the create screen and delivers a picked contact on the event bus as the
 * address book does. editFromList reaches the edit screen from the home list's bottom sheet, and
 * member reads one member back from the root's detail. Each UI step ends with an idle wait so the
 * server call it started finishes before anything is asserted.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.app.AppAdminTest;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the server stand-in: two shared folders made on the create screen (one shared with
 * Bob), a nameless one refused before it is sent; the edit screen, reached through the folder's
 * option button on the knowledge list, renames a folder, and refuses a name with special
 * characters; the members screen makes Bob a reader; a file's detail shows its creator and times
 * and turns its download right off.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private IKnowledgeService mKc;
    private String mToken;

    @Test
    public void foldersAreSharedRenamedAndTheirMembersAndFilesRightsChanged() throws Exception {
        mKc = app.component.retrofit().create(IKnowledgeService.class);
        mToken = app.component.globalEntity().getToken();
        KnowledgeBrowseTest.openHome(app);
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        bob.fullName = "Bob Wu";
        // The empty name is refused, so only two roots exist afterwards, listed in creation order.
        create("", null);
        create("Plans", bob);
        create("Designs", null);
        List<String> names = new ArrayList<>();
        for (ShareFolder folder : mKc.getRoots(mToken, "c0000001").toBlocking().single()) {
            names.add(folder.root_name);
        }
        assertEquals(java.util.Arrays.asList("Plans", "Designs"), names);
        // Plans is the first root of company c0000001, as the name list above shows.
        String plansId = mKc.getRoots(mToken, "c0000001").toBlocking().single().get(0).root_id;
        // The contact picked at creation starts with permission 3, and the members step below
        // changes it to 4.
        assertEquals(3, member(plansId, "a0000002").permission);

        EditShareFolderActivity edit = editFromList();
        // The first name contains a slash and is expected to be refused, so the label and the
        // server must end with the second name.
        rename(edit, "Plans/2024");
        rename(edit, "Roadmap");
        assertEquals("Roadmap", ((TextView) edit.findViewById(R.id.tv_folder_name)).getText().toString());
        assertEquals("Roadmap", mKc.getRootDetail(mToken, plansId).toBlocking().single().root_name);

        FolderMemberActivity members = app.open(FolderMemberActivity.class,
                Bundler.folderMemberActivity(plansId).intent(app.component.context()));
        FolderMember bobInFolder = null;
        // Keeps the last member whose contactId matches, or null when none does.
        for (FolderMember member : members.mPresenter.getDetail().member) {
            bobInFolder = "a0000002".equals(member.contactId) ? member : bobInFolder;
        }
        // Calls the presenter directly instead of tapping a row, then waits for its server call to
        // complete.
        members.mPresenter.setAsReadOnly(bobInFolder);
        SignedInApp.idle();
        assertEquals(4, member(plansId, "a0000002").permission);

        Node file = mKc.addNode(mToken, "plan.pdf", "k/plan.pdf", 7L, Node.NodeType.FILE, null, plansId, null)
                .toBlocking().single();
        NodeDetailActivity detail = app.open(NodeDetailActivity.class,
                Bundler.nodeDetailActivity(file.node_id).intent(app.component.context()));
        assertEquals("Ann Lee", ((TextView) detail.findViewById(R.id.tv_file_detail_create_user)).getText().toString());
        // Formats today's date with the pattern the creation time is expected to start with.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertTrue(((TextView) detail.findViewById(R.id.tv_file_detail_create_time)).getText().toString().startsWith(today));
        assertTrue(mKc.getNodeDetail(mToken, file.node_id).toBlocking().single().is_downloadable);
        // touch changes the radio button, and the sleep waits out the screen's debounce so the
        // change is sent before the idle wait.
        SignedInApp.touch(detail.findViewById(R.id.rb_file_detail_download_disallow));
        Thread.sleep(NodeDetailActivity.RADIO_BUTTON_DEBOUNCE);
        SignedInApp.idle();
        assertFalse(mKc.getNodeDetail(mToken, file.node_id).toBlocking().single().is_downloadable);
    }

    /** The create screen: a name, Bob picked as the address book hands him back, then "create". */
    private void create(String name, Contact member) throws InterruptedException {
        CreateShareFolderActivity create = app.open(CreateShareFolderActivity.class,
                Bundler.createShareFolderActivity(null).intent(app.component.context()));
        ((EditText) create.findViewById(R.id.et_folder_create_name)).setText(name);
        // The event names the create screen's class and simple name as its target, in the shape in
        // which the address book answers that screen.
        if (member != null) {
            MDEventBus.getBus().post(new ContactSelectResultEvent(CreateShareFolderActivity.class,
                    CreateShareFolderActivity.class.getSimpleName(), Collections.singletonList(member)));
        }
        // menu_create_project submits the form. A screen that finishes has accepted the name, so
        // finishing is expected exactly when the name is non-empty.
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        SignedInApp.idle();
        assertEquals(!name.isEmpty(), create.isFinishing());
    }

    /** The first folder of the company's group, edited through its option button's sheet. */
    private EditShareFolderActivity editFromList() throws InterruptedException {
        KnowledgeActivity home = app.open(KnowledgeActivity.class, new Intent());
        // Tab 1 shows the groups, and frames lets layout run so the list has child views to reach.
        SignedInApp.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        SignedInApp.frames(home);
        ExpandableListView groups = home.findViewById(R.id.list_view);
        // Group 1, child 0 is the company's first root, and its img_btn opens the sheet that holds
        // the edit entry.
        int row = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        SignedInApp.tap(groups.getChildAt(row - groups.getFirstVisiblePosition()).findViewById(R.id.img_btn));
        SignedInApp.idle();
        AbsListView sheet = AppAdminTest.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (View item : SignedInApp.shown(sheet)) {
            TextView title = item.findViewById(com.cocosw.bottomsheet.R.id.bs_list_title);
            if (title != null && title.getText().toString().equals(home.getString(R.string.edit))) {
                int position = sheet.getPositionForView(item);
                sheet.performItemClick(item, position, sheet.getItemIdAtPosition(position));
            }
        }
        // next opens the EditShareFolderActivity that the edit entry started from home.
        return app.next(home, EditShareFolderActivity.class);
    }

    /**
     * Tapping ll_folder_name opens the name dialog, which is confirmed whether or not the name
     * will be accepted.
     */
    private void rename(EditShareFolderActivity edit, String name) throws InterruptedException {
        SignedInApp.tap(edit.findViewById(R.id.ll_folder_name));
        SignedInApp.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
    }

    private FolderMember member(String rootId, String accountId) {
        // Reads the detail from the server on each call, so it reflects the latest permission.
        // Returns null when the account is not a member.
        RootDetail detail = mKc.getRootDetail(mToken, rootId).toBlocking().single();
        for (FolderMember member : detail.member) {
            if (accountId.equals(member.contactId)) {
                return member;
            }
        }
        return null;
    }
}
