package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Through the server stand-in: from the task centre's add button, a project made from a
 * template opens with the template's stages, a blank one with its one stage, and both are then
 * listed under their company on the open centre's project page (a row opens its project); a blank
 * name is refused on the screen and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectCreateTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The text view showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the template on the new-project screen the task centre's add button opens; the screen it opens. */
    private Intent pick(TaskActivity centre, String template) throws InterruptedException {
        TaskFixtures.add(centre, R.string.create_project);
        NewAddProjectActivity add = app.next(centre, NewAddProjectActivity.class);
        View tile = (View) withText(add.findViewById(R.id.view_pager), template).getParent();
        // the tab whose page holds it
        TabLayout tabs = add.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount() && !tile.getGlobalVisibleRect(new Rect()); i++) {
            SignedInApp.tap(tabs.getTabAt(i).view);
            SignedInApp.frames(add);
        }
        // the templates' names read over their icons, the blank one's on its square
        assertEquals(Collections.emptyList(), SignedInApp.faintWords(add.getWindow().getDecorView()));
        SignedInApp.touch(tile);
        return shadowOf(add).getNextStartedActivity();
    }

    /** Names the project on the create screen and creates it; the screen that follows, if any. */
    private Intent name(Activity create, int field, String name) throws InterruptedException {
        ((EditText) create.findViewById(field)).setText(name);
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        SignedInApp.idle();
        return shadowOf(create).getNextStartedActivity();
    }

    private List<String> stages(Intent projectList) throws InterruptedException {
        return TaskFixtures.texts(app.open(ProjectTaskListActivity.class, projectList), R.id.tv_layout_text_view);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void projectsFromATemplateAndBlankOpenWithTheirStagesAndAreListed() throws Exception {
        TaskFixtures.company(app);
        TaskActivity centre = TaskFixtures.centre(app);
        ViewPager pages = centre.findViewById(R.id.vp);
        pages.setCurrentItem(1);
        SignedInApp.idle();
        // the company's row opens its (still empty) list of projects
        SignedInApp.tap((View) withText(pages, "Example Works").getParent());
        SignedInApp.idle();

        Activity fromTemplate = app.open(CreateTemplateProjectActivity.class, pick(centre, "Release plan"));
        assertTrue(SignedInApp.onTop(fromTemplate.findViewById(R.id.toolbar)));
        assertEquals(Arrays.asList("Plan（0）", "Build（0）", "Ship（0）"), stages(name(fromTemplate, R.id.tv_template_name, "Spring release")));
        Activity blank = app.open(CreateEmptyTemplateProjectActivity.class, pick(centre, "Blank project"));
        View company = blank.findViewById(R.id.rl_net_belong);
        assertTrue(company.getHeight() > 0 && withText(company, "Example Works") != null);
        assertNull(name(blank, R.id.et_project_name, "   "));
        assertEquals(1, stages(name(blank, R.id.et_project_name, "Team outing")).size());

        // back on the open task centre, the company lists both
        List<String> shown = TaskFixtures.texts(pages, 0);
        assertTrue(shown.toString(), shown.contains("Spring release") && shown.contains("Team outing"));
        SignedInApp.tap((View) withText(pages, "Team outing").getParent());
        SignedInApp.idle();
        assertEquals(ProjectTaskListActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
