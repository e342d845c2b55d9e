/*
 * Opens the address book through the SignedInApp rule and finds the CompanyColleagueFragment among
 * the company page's child fragments. It reads that fragment's private RecyclerView fields by
 * reflection and counts the rows each one shows after idling or drawing frames. Taps and a search
 * then drive the department drill-down and the empty state. The second test opens home first so
 * contacts are synced, then follows the my-contacts row and reads the names it lists.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A company's page in the address book lists its colleagues, its departments level by level
 * down to the people of one, and the user's subordinates; a department search for a name that
 * does not exist shows none. My contacts lists the colleagues and the user's friends.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * Supplies the signed-in app, its server and the open, tap, idle and frames helpers for each
     * test.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * The name must match a field declared on CompanyColleagueFragment itself, or getDeclaredField
     * throws NoSuchFieldException.
     */
    private static RecyclerView list(Object fragment, String name) throws Exception {
        Field field = CompanyColleagueFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (RecyclerView) field.get(fragment);
    }

    /** The rows of that list the page shows. */
    private static int rows(Object fragment, String name) throws Exception {
        // Counts only the rows that SignedInApp.shown reports, not the adapter's item count.
        return SignedInApp.shown(list(fragment, name)).size();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colleaguesDepartmentsAndSubordinates() throws Exception {
        Company company = new Company();
        company.companyId = "c0000001";
        company.companyName = "Example Works";
        // Address book mode 3 is given a company with just an id and a name.
        AddressBookActivity book = app.open(AddressBookActivity.class, Bundler.addressBookActivity(3).mCompany(company)
                .intent(RuntimeEnvironment.getApplication()));
        Fragment companyPage = book.getSupportFragmentManager().getFragments().get(0);
        CompanyColleagueFragment colleagues = null;
        // If several children are colleague fragments, the last one is kept.
        for (Fragment child : companyPage.getChildFragmentManager().getFragments()) {
            if (child instanceof CompanyColleagueFragment) {
                colleagues = (CompanyColleagueFragment) child;
            }
        }
        // Lets the colleague list load before its rows are counted.
        SignedInApp.idle();
        assertEquals(2, rows(colleagues, "mRvAllColleague"));
        // the company page's tab words read on their bar
        View window = book.getWindow().getDecorView();
        // Draws frames so the tab words can be read from the window.
        SignedInApp.frames(book);
        assertTrue(SignedInApp.shownWords(window).containsAll(Arrays.asList(book.getString(R.string.all_colleague), book.getString(R.string.group))));
        // An empty list of faint words prints as "[]".
        assertEquals("[]", SignedInApp.faintWords(window).toString());

        ViewPager pager = colleagues.getView().findViewById(R.id.view_pager);
        // Page 1 holds departments; page 2, set below, holds subordinates.
        pager.setCurrentItem(1);
        SignedInApp.frames(book);
        assertEquals(2, rows(colleagues, "mRvDepartment"));   // Design and Engineering at the top
        // Tapping the second top-level department replaces the list with that department's own
        // sub-departments.
        SignedInApp.tap(list(colleagues, "mRvDepartment").findViewHolderForAdapterPosition(1).itemView);
        SignedInApp.idle();
        assertEquals(1, rows(colleagues, "mRvDepartment"));   // Mobile under Engineering
        // Tapping the only sub-department shows its people in the department contacts list.
        SignedInApp.tap(list(colleagues, "mRvDepartment").findViewHolderForAdapterPosition(0).itemView);
        SignedInApp.idle();
        assertEquals(1, rows(colleagues, "mRvDepartmentContacts")); // Bob works in Mobile

        EditText search = colleagues.getView().findViewById(R.id.et_search);
        search.setText("Finance");
        // The search runs on the IME search action; a name no department has shows the empty
        // layout.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedInApp.idle();
        assertEquals(View.VISIBLE, colleagues.getView().findViewById(R.id.layout_empty).getVisibility());

        pager.setCurrentItem(2);
        SignedInApp.frames(book);
        assertEquals(1, rows(colleagues, "mRvSubordinate"));
    }

    @Test
    public void myContactsHoldFriendsBesideColleagues() throws Exception {
        // home syncs the contacts as it opens
        app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // Address book mode 0 is opened without a company.
        AddressBookActivity book = app.open(AddressBookActivity.class, Bundler.addressBookActivity(0).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(book.findViewById(R.id.ll_my_contact));
        // Returns the MyContactActivity that the tap started from the book.
        MyContactActivity mine = app.next(book, MyContactActivity.class);
        String names = ContactPickerTest.shownNames((RecyclerView) mine.findViewById(R.id.rv_my_contact));
        // The joined names are the failure message, so a missing name shows what was listed
        // instead.
        assertTrue(names, names.contains("Bob Wu") && names.contains("Cara Sun") && names.contains("Dan Ho"));
    }
}
