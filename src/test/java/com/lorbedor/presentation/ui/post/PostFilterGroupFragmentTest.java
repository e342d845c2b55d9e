/*
 * Tests PostFilterGroupFragment on a bare Application, hosted by a small activity that serves one
 * PostFilter through PostFilterListener. The test builds a project of two named groups and
 * attaches the fragment with a container view that records its calls. It then taps the second
 * visible row. The assertions read back the state shared through the filter and the view models:
 * the filter's selected group, the group's selected flag, the project's selected name, the
 * recorded back call and the filter's select count.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.model.net.post.PostProject;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import localserver.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * In the post filter a project's group is picked from its group page; it becomes the
 * filter's group, the project shows its name, the page goes back, and the group filter counts
 * once a group is chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostFilterGroupFragmentTest {

    /** The post list page as the filter pages see it: it keeps the filter being built. */
    public static class Host extends FragmentActivity implements PostFilterListener {
        /**
         * The one filter every getter and setter goes through; the test reads this same object
         * afterwards, so changes made via the listener show up here.
         */
        final PostFilter mFilter = new PostFilter();

        public int getType() { return mFilter.mType; }
        public void setType(int type) { mFilter.mType = type; }
        public int getFilterType() { return mFilter.mFilterType; }
        public void setFilterType(int filterType) { mFilter.mFilterType = filterType; }
        public Calendar getStartDate() { return mFilter.mStartDate; }
        public void setStartDate(Calendar calendar) { mFilter.mStartDate = calendar; }
        public Calendar getEndDate() { return mFilter.mEndDate; }
        public void setEndDate(Calendar calendar) { mFilter.mEndDate = calendar; }
        public PostGroupVM getSelectedPostGroup() { return mFilter.mSelectedGroupVM; }
        public void setSelectedPostGroup(PostGroupVM postGroupVM) { mFilter.mSelectedGroupVM = postGroupVM; }
        public PostFilter getPostFilter() { return mFilter; }
        /**
         * confirm and clearAllFilter do nothing, so only changes the group page makes itself reach
         * the filter.
         */
        public void confirm() { }
        public void clearAllFilter() { }
    }

    private static PostGroup group(String name) {
        // Only the name is filled in; every other field keeps its default.
        PostGroup group = new PostGroup();
        group.groupName = name;
        return group;
    }

    @Test
    public void pickedGroupBecomesTheFiltersGroup() {
        // container.calls collects the names of methods called on the proxy built from it below.
        TaskViewRecorder container = new TaskViewRecorder();
        PostProject project = new PostProject();
        project.groups = new ArrayList<>();
        project.groups.add(group("Design"));
        project.groups.add(group("Sales"));
        // Wrapping the project gives getGroups() the group view models the page lists and selects.
        PostProjectVM projectVM = new PostProjectVM();
        projectVM.setData(project);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Filter type 5 is set directly; with no group selected yet, the count is 0.
        host.mFilter.mFilterType = 5;
        assertEquals("a group filter without a group does not count", 0, host.mFilter.getSelectCount());
        // The container, project and group list are all handed to the page before the add below.
        PostFilterGroupFragment page = Bundler.postFilterGroupFragment().create();
        page.setPostFilterContainerView(TaskViewRecorder.create(IPostFilterContainerView.class, container));
        page.setPostProjectVM(projectVM);
        page.setPostGroupVMList(projectVM.getGroups());
        // commitNow attaches the page at once, so its view exists on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // Lets the list bind its rows before the visible ones are collected.
        ShadowLooper.idleMainLooper();
        List<View> groups = SignedInApp.shown((RecyclerView) page.getView().findViewById(R.id.rv_post_group));
        // Both groups show, in the order added, so index 1 is Sales.
        assertEquals(2, groups.size());
        SignedInApp.tap(groups.get(1));

        // assertSame: the filter must hold the very view model from the project's list, not an
        // equal copy.
        assertSame(projectVM.getGroups().get(1), host.mFilter.mSelectedGroupVM);
        assertTrue(projectVM.getGroups().get(1).isSelected());
        assertEquals("Sales", projectVM.getSelectedGroupName());
        // Picking a group makes the page ask the container to go back.
        assertTrue(container.calls.contains("gotoPreviousPage"));
        // With a group now chosen, the same type-5 filter counts as one selection.
        assertEquals(1, host.mFilter.getSelectCount());
    }
}
