package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J35 through the server stand-in: a project made from a template opens with the template's
 * stages, a blank one with its one stage, and both are listed under their company on the task
 * centre's project page; a blank name is refused on the screen and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectCreateJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The text view showing exactly this text, or null. */
    static View withText(View root, String text) {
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

    /** Picks the template on the new-project screen; the screen it opens. */
    private Intent pick(String template) throws InterruptedException {
        NewAddProjectActivity add = app.open(NewAddProjectActivity.class, new Intent());
        ((View) withText(add.findViewById(R.id.view_pager), template).getParent()).performClick();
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
        return TaskJobs.texts(app.open(ProjectTaskListActivity.class, projectList), R.id.tv_layout_text_view);
    }

    @Test
    public void projectsFromATemplateAndBlankOpenWithTheirStagesAndAreListed() throws Exception {
        TaskJobs.company(app);
        Activity fromTemplate = app.open(CreateTemplateProjectActivity.class, pick("Release plan"));
        assertEquals(Arrays.asList("Plan（0）", "Build（0）", "Ship（0）"), stages(name(fromTemplate, R.id.tv_template_name, "Spring release")));

        Activity blank = app.open(CreateEmptyTemplateProjectActivity.class, pick("Blank project"));
        View company = blank.findViewById(R.id.rl_net_belong);
        assertTrue(company.getHeight() > 0 && withText(company, "Example Works") != null);
        assertNull(name(blank, R.id.et_project_name, "   "));
        assertEquals(1, stages(name(blank, R.id.et_project_name, "Team outing")).size());

        TaskActivity centre = app.open(TaskActivity.class, new Intent());
        centre.findViewById(R.id.tv_talk_later).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignedInApp.idle();
        ViewPager pages = centre.findViewById(R.id.vp);
        pages.setCurrentItem(1);
        SignedInApp.idle();
        ((View) withText(pages, "Example Works").getParent()).performClick();
        SignedInApp.idle();
        List<String> shown = TaskJobs.texts(pages, 0);
        assertTrue(shown.toString(), shown.contains("Spring release") && shown.contains("Team outing"));
    }
}
