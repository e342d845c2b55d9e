/*
 * Seeds a worksheet and a project folder, opens the earlier home on its cooperation tab and walks
 * from the HR card to the package's applications and their lists. next() turns each started intent
 * into an opened activity of its class, so the test moves screen to screen as a user would;
 * entities() then reads row names from the first RecyclerView found in that screen's window. The
 * final part creates a project from the template screen and waits until the still-open project
 * list shows it.
 */
package com.lorbedor.presentation.ui.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivityTest;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * On the earlier home's cooperation tab Ann opens the company's app packages; the package's
 * worksheet application lists the company's worksheets and its project application the company's
 * projects, and a new project of it, started from the server's template and named (a blank name
 * refused), joins the list. The HR card there shows the company without the approval licence, and
 * tapping its approval count opens nothing; its more icon offers the home-screen shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkListsTest {

    /**
     * Supplies the component's repositories and the open, signIn and tap helpers used below.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void thePackageListsTheCompanysWorksheetsAndProjects() throws Exception {
        // Seeded before any screen opens, so the lists fetched when they open include these
        // entries.
        app.component.worksheetRepository().addWorkSheet("Site reports", "c0000001", 1, null).toBlocking().single();
        app.component.taskRepository().createFolder("Site A", null, 0, null, "c0000001", null, null).toBlocking().single();

        // The app's home first (it keeps the user's companies), then the earlier home a shortcut opens.
        app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // The extra picks the tab at index 1, which the loop below expects to hold the cooperation
        // fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldHomeActivity.class).putExtra("mTabIndex", 1);
        OldHomeActivity home = app.open(OldHomeActivity.class, intent);
        // The loop keeps the last matching fragment; if none matches, cooperation stays null and
        // getView() below throws.
        NewCooperationFragment cooperation = null;
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            cooperation = fragment instanceof NewCooperationFragment ? (NewCooperationFragment) fragment : cooperation;
        }
        View page = cooperation.getView();
        // The expected text is the resource formatted with a count of 2.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recent_installed_apps_count, 2),
                ((TextView) page.findViewById(R.id.tv_recent_count)).getText().toString());

        // The HR card is a child fragment of the cooperation fragment, found by its container id.
        HRFragment hr = (HRFragment) cooperation.getChildFragmentManager().findFragmentById(R.id.fl_hr);
        assertEquals("Example Works", ((TextView) hr.getView().findViewById(R.id.tv_company)).getText().toString());
        assertEquals(View.VISIBLE, hr.getView().findViewById(R.id.ll_no_permission_hr).getVisibility());
        TextView approval = hr.getView().findViewById(R.id.textView5);
        assertEquals(home.getString(R.string.approval), approval.getText().toString());
        // Scrolled into view first so the tap lands on the approval text.
        SignedInApp.scrollTo(approval);
        SignedInApp.tap(approval);
        SignedInApp.idle();
        // No started activity means the tap opened nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(((ImageView) hr.getView().findViewById(R.id.ic_approval_bg)).getDrawable());
        // the card's more icon offers the approval and attendance shortcuts
        ImageView more = hr.getView().findViewById(R.id.iv_more_action);
        assertNotNull(more.getDrawable());
        SignedInApp.scrollTo(more);
        SignedInApp.tap(more);
        // The popup is read from the application shadow; its content view's first child must carry
        // the add-approval-shortcut text.
        PopupWindow shortcuts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shortcuts.isShowing());
        assertEquals(home.getString(R.string.add_approval_to_screen),
                ((TextView) ((ViewGroup) shortcuts.getContentView()).getChildAt(0)).getText().toString());
        // Dismissed before the package list below is tapped.
        shortcuts.dismiss();

        SignedInApp.scrollTo(page.findViewById(R.id.tv_open_apk));
        SignedInApp.tap(page.findViewById(R.id.tv_open_apk));
        SignedInApp.idle();
        // The packages are the direct children of ll_apk_list, the first expected to be a
        // TextView.
        ViewGroup packages = (ViewGroup) page.findViewById(R.id.ll_apk_list);
        assertEquals("Site operations", ((TextView) packages.getChildAt(0)).getText().toString());
        SignedInApp.scrollTo(packages.getChildAt(0));
        SignedInApp.tap(packages.getChildAt(0));
        // Opens the package screen the tap started.
        Activity apk = next(home);
        List<View> applications = SignedInApp.shown(list(apk));
        assertEquals(2, applications.size());

        SignedInApp.tap(applications.get(0));
        assertTrue(entities(next(apk)).contains("Site reports"));
        // The second tap follows a 600 ms wall-clock pause rather than only an idle.
        Thread.sleep(600);
        SignedInApp.tap(applications.get(1));
        Activity projects = next(apk);
        // the list's title bar spans the window
        assertEquals(projects.findViewById(android.R.id.content).getWidth(), projects.findViewById(R.id.my_toolbar).getWidth());
        assertEquals(Arrays.asList("Site A"), entities(projects));

        // A new project of the application starts from the server's template, named as the user types.
        TextView newProject = projects.findViewById(R.id.tv_create_entity);
        assertEquals(View.VISIBLE, newProject.getVisibility());
        assertEquals(projects.getString(R.string.new_add_project), newProject.getText().toString());
        SignedInApp.tap(newProject);
        CreateTemplateProjectActivity create = (CreateTemplateProjectActivity) next(projects);
        EditText name = create.findViewById(R.id.tv_template_name);
        // The name field starts with the template's name.
        assertEquals("Blank project", name.getText().toString());
        // A blank name of spaces only must be refused with a toast, leaving the list unchanged.
        name.setText("  ");
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        SignedInApp.idle();
        assertEquals(create.getString(R.string.project_name_not_null), ShadowToast.getTextOfLatestToast());
        name.setText("Site B");
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        // The create request finishes asynchronously and the project list refreshes on its own, so
        // the test waits on the condition instead of a single idle.
        LoginActivityTest.until(() -> entities(projects).size() == 2);
        assertEquals(Arrays.asList("Site A", "Site B"), entities(projects));
    }

    /**
     * Rows without a tv_name view are skipped, so only named rows add entries, in the order shown.
     */
    private static List<String> entities(Activity entities) {
        List<String> names = new ArrayList<>();
        for (View row : SignedInApp.shown(list(entities))) {
            TextView name = (TextView) row.findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Idles, takes the intent the activity started, loads its class by name and opens it through
     * the rule; an unknown class becomes an AssertionError, and a missing intent throws a
     * NullPointerException.
     */
    private Activity next(Activity from) throws InterruptedException {
        SignedInApp.idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return app.open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(Activity activity) {
        // Searches from the decor view, so views of the whole window count.
        return findList(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first in child index order, so the first RecyclerView in layout order wins; null when
     * the tree holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
