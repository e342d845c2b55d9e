/*
 * Checks TaskViewData's per-task permission predicates on tasks that differ only in permission
 * code (1, 2, 3 or 0), membership and lock. It also checks Task's natural ordering,
 * TaskViewData.isEmpty over TaskClassify lists, and that DiscussionAttachmentVM keeps its data
 * through a Parcel. The view data is built with both repositories null and is called only for
 * predicates and isEmpty.
 */
package com.lorbedor.domain.viewdata.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the task detail screen lets the user do with a task, by the user's permission on it
 * and its lock, when the classified task list counts as empty, and that a discussion file keeps
 * its data through a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskViewDataTest {

    /**
     * Repositories are null; the global entity is a fresh empty one.
     */
    private final TaskViewData mViewData = new TaskViewData(null, null, new GlobalEntity());

    /**
     * Sets only permission, is_member and is_lock; task_status keeps its default, which the sort
     * test uses as "unfinished".
     */
    private static Task task(int permission, boolean isMember, boolean isLocked) {
        Task task = new Task();
        task.permission = permission;
        task.is_member = isMember;
        task.is_lock = isLocked;
        return task;
    }

    @Test
    public void theChargerMayDoEverythingButLeave() {
        // Permission 1, a member, locked: the lock does not stop editing, deleting or entrusting,
        // but leaving is refused.
        Task charged = task(1, true, true);

        assertTrue(mViewData.canEditTitle(charged));
        assertTrue(mViewData.canEditLock(charged));
        assertTrue(mViewData.canDelete(charged));
        assertTrue(mViewData.canEntrust(charged));
        assertFalse(mViewData.canExit(charged));
    }

    @Test
    public void anAdministratorManagesButDoesNotLock() {
        // Permission 2, not a member, locked: the deadline and members can still be managed, but
        // the lock cannot be changed.
        Task administered = task(2, false, true);

        assertTrue(mViewData.canEditDeadline(administered));
        assertTrue(mViewData.canDeleteMember(administered));
        assertFalse(mViewData.canEditLock(administered));
    }

    @Test
    public void aMemberEditsOnlyWhileTheTaskIsUnlocked() {
        // For permission 3 members, the lock decides editing: the same task is editable unlocked
        // and not editable locked.
        assertTrue(mViewData.canEditDescription(task(3, true, false)));
        assertTrue(mViewData.canAddSubTask(task(3, true, false)));
        assertFalse(mViewData.canEditDescription(task(3, true, true)));
        // A permission 3 member may leave but not delete, and may copy even a locked task.
        assertFalse(mViewData.canDelete(task(3, true, false)));
        assertTrue(mViewData.canExit(task(3, true, false)));
        assertTrue(mViewData.canCopy(task(3, true, true)));
    }

    @Test
    public void anOutsiderOnlyLooks() {
        // Permission 0 and not a member: every action checked here is refused, leaving included.
        Task other = task(0, false, false);

        assertFalse(mViewData.canEditStatus(other));
        assertFalse(mViewData.canAddMember(other));
        assertFalse(mViewData.canCopy(other));
        assertFalse(mViewData.canExit(other));
    }

    @Test
    public void subTasksSortUnfinishedFirstInTheirOwnOrder() {
        Task doneA = task(3, true, false);
        // task_status 1 marks A and C done; B and D keep the default status.
        doneA.task_status = 1;
        Task openB = task(3, true, false);
        Task doneC = task(3, true, false);
        doneC.task_status = 1;
        Task openD = task(3, true, false);
        List<Task> subTasks = new ArrayList<>(Arrays.asList(doneA, openB, doneC, openD));

        // Collections.sort is stable and uses Task's compareTo, so tasks of equal rank keep their
        // list order: B, D, then A, C.
        Collections.sort(subTasks);

        assertEquals(Arrays.asList(openB, openD, doneA, doneC), subTasks);
    }

    @Test
    public void aClassifiedListIsEmptyWhenNoClassHoldsATask() {
        TaskClassify none = new TaskClassify();
        TaskClassify some = new TaskClassify();
        // A new TaskClassify already holds a task list that can be added to.
        some.tasks.add(new Task());

        // null and a list whose only class holds no tasks both count as empty; one task in any
        // class makes the list non-empty.
        assertTrue(mViewData.isEmpty(null));
        assertTrue(mViewData.isEmpty(Collections.singletonList(none)));
        assertFalse(mViewData.isEmpty(new ArrayList<>(Arrays.asList(none, some))));
    }

    @Test
    public void aDiscussionFileSurvivesAParcel() {
        // Only the message, the creator's full name and the file's original name are set, which
        // are the three values checked after the copy.
        DiscussionAttachment file = new DiscussionAttachment();
        file.message = "See the plan";
        file.createAccount = new Contact();
        file.createAccount.fullName = "Ann Lee";
        file.attachment = new TaskAttachment();
        file.attachment.mOriginalFileName = "plan.pdf";
        DiscussionAttachmentVM vm = new DiscussionAttachmentVM();
        vm.setData(file);

        Parcel parcel = Parcel.obtain();
        vm.writeToParcel(parcel, 0);
        // Rewinds to the start, so CREATOR reads from the first byte written instead of from the
        // end.
        parcel.setDataPosition(0);
        DiscussionAttachmentVM copy = DiscussionAttachmentVM.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has read it.
        parcel.recycle();

        // getContent returns the message and getUser the creator.
        assertEquals("See the plan", copy.getContent());
        assertEquals("Ann Lee", copy.getUser().fullName);
        assertEquals("plan.pdf", copy.getData().attachment.mOriginalFileName);
    }
}
