package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J19: the shared picker lists a company's colleagues from the stand-in; with room for one, a
 * second pick is refused, and confirming hands the picked colleague to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ContactPickerJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private final List<ContactSelectResultEvent> mResults = new ArrayList<>();

    @Subscribe
    public void onPicked(ContactSelectResultEvent event) {
        mResults.add(event);
    }

    /** The "All colleagues" list of the company page the picker shows. */
    private static RecyclerView allColleagues(AddressBookSelectActivity picker) throws Exception {
        Fragment colleagues = picker.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        Field field = CompanyColleagueFragment.class.getDeclaredField("mRvAllColleague");
        field.setAccessible(true);
        return (RecyclerView) field.get(colleagues);
    }

    /** The names on the colleague rows the picker has laid out with a height, top to bottom. */
    public static String shownNames(AddressBookSelectActivity picker) throws Exception {
        RecyclerView list = allColleagues(picker);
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

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // no room for a second one
        MDEventBus.getBus().register(this);
        try {
            picker.findViewById(R.id.btn_confirm).performClick();
            SignedInApp.idle();
        } finally {
            MDEventBus.getBus().unregister(this);
        }
        assertEquals(1, mResults.size());
        List<Contact> picked = mResults.get(0).mSelectedContactList;
        assertEquals(1, picked.size());
        assertFalse(picked.get(0).contactId.isEmpty());
    }
}
