package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The shared picker lists a company's colleagues from the stand-in, and the user's
 * subordinates on their own tab; with room for one, a second pick is refused, and confirming hands
 * the picked colleague to the screen that asked; Ann's friends are on its My contacts page, to pick.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private final List<ContactSelectResultEvent> mResults = new ArrayList<>();

    @Subscribe
    public void onPicked(ContactSelectResultEvent event) {
        mResults.add(event);
    }

    /** The "All colleagues" list of the company page the picker shows. */
    private static RecyclerView allColleagues(AddressBookSelectActivity picker) throws Exception {
        return list(picker, "mRvAllColleague");
    }

    /** A list (by its field) of the company page the picker shows. */
    private static RecyclerView list(AddressBookSelectActivity picker, String name) throws Exception {
        Fragment colleagues = picker.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        Field field = CompanyColleagueFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (RecyclerView) field.get(colleagues);
    }

    /** The names on the colleague rows the picker has laid out with a height, top to bottom. */
    public static String shownNames(AddressBookSelectActivity picker) throws Exception {
        return shownNames(allColleagues(picker));
    }

    static String shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (row.getHeight() > 0 && name.getHeight() > 0) {
                names.add(name.getText().toString());
            }
        }
        return names.toString();
    }

    @Test
    public void pickOneColleague() throws Exception {
        AddressBookSelectActivity picker = app.open(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(16, GroupSettingActivity.class, "g1").mKnowledgeCompanyId("c0000001")
                        .mMaxSelectableCount(1).intent(RuntimeEnvironment.getApplication()));
        assertEquals("[Ann Lee, Bob Wu]", shownNames(picker));
        RecyclerView list = allColleagues(picker);

        SignedInApp.tap(list.findViewHolderForAdapterPosition(1).itemView);
        SignedInApp.tap(list.findViewHolderForAdapterPosition(0).itemView); // no room for a second one
        // Ann's subordinates have their tab after the groups
        TabLayout tabs = picker.findViewById(R.id.sliding_tab);
        assertEquals(picker.getString(R.string.user_sub), tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        SignedInApp.tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
        SignedInApp.frames(picker);
        assertEquals("[Bob Wu]", shownNames(list(picker, "mRvSubordinate")));
        // his tick stands beside his avatar, apart from it, not under it
        View bob = SignedInApp.shown(list(picker, "mRvSubordinate")).get(0);
        View tick = bob.findViewById(R.id.iv_select_tick);
        int[][] at = new int[2][2];
        tick.getLocationOnScreen(at[0]);
        bob.findViewById(R.id.iv_avatar).getLocationOnScreen(at[1]);
        assertTrue(tick.isShown() && at[0][0] + tick.getWidth() < at[1][0]);
        MDEventBus.getBus().register(this);
        try {
            SignedInApp.tap(picker.findViewById(R.id.btn_confirm));
            SignedInApp.idle();
        } finally {
            MDEventBus.getBus().unregister(this);
        }
        assertEquals(1, mResults.size());
        List<Contact> picked = mResults.get(0).mSelectedContactList;
        assertEquals(1, picked.size());
        assertFalse(picked.get(0).contactId.isEmpty());
    }

    @Test
    public void pickAFriend() throws Exception {
        // home syncs the contacts as it opens; the picker's My contacts page lists Ann's friends
        app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        AddressBookSelectActivity picker = app.open(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(16, GroupSettingActivity.class, "g1").intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(picker.findViewById(R.id.ll_my_contact));
        SignedInApp.frames(picker);
        RecyclerView friends = picker.findViewById(R.id.rv_my_contact);
        assertEquals("[Cara Sun, Dan Ho]", shownNames(friends));
        SignedInApp.tap(friends.getChildAt(0));
        MDEventBus.getBus().register(this);
        try {
            SignedInApp.tap(picker.findViewById(R.id.btn_confirm));
            SignedInApp.idle();
        } finally {
            MDEventBus.getBus().unregister(this);
        }
        assertEquals("a0000003", mResults.get(0).mSelectedContactList.get(0).contactId);
    }

    @Test
    public void theCompanyPageCoversTheAddressBook() throws Exception {
        // the company page is added over the address book page: only its words show, none over another
        AddressBookSelectActivity picker = app.open(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(16, GroupSettingActivity.class, "g1").intent(RuntimeEnvironment.getApplication()));
        View window = picker.getWindow().getDecorView();
        assertEquals("[]", SignedInApp.wordsOverWords(window).toString());
        ArrayList<View> company = new ArrayList<>();
        window.findViewsWithText(company, "Example Works", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, company.size());
        SignedInApp.touch(company.get(0));
        SignedInApp.frames(picker);
        assertEquals("[Ann Lee, Bob Wu]", shownNames(picker));
        assertEquals("[]", SignedInApp.wordsOverWords(window).toString());
        List<String> words = SignedInApp.shownWords(window);
        assertTrue(words.toString(), words.contains("Ann Lee") && !words.contains("Example Works")
                && !words.contains(picker.getString(R.string.address_book_my_contacts)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInvitePickersTabWordsRead() throws Exception {
        // inviting to the company, as its page's add menu does: the picker's tab words read on their bar
        AddressBookSelectActivity picker = app.open(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(11, CompanyFragment.class, "c0000001").mSourceName("Example Works")
                        .intent(RuntimeEnvironment.getApplication()));
        View window = picker.getWindow().getDecorView();
        SignedInApp.frames(picker);
        assertTrue(SignedInApp.shownWords(window).containsAll(Arrays.asList(picker.getString(R.string.address_book), picker.getString(R.string.more_invite_way))));
        assertEquals("[]", SignedInApp.faintWords(window).toString());
    }
}
