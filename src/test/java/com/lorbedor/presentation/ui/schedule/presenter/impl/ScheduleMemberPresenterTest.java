package com.lorbedor.presentation.ui.schedule.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.schedule.view.IScheduleMemberView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J39: members of a schedule being created are kept on the page until it is saved; members of a
 * saved schedule are added on the server, for this occurrence or the whole series as chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduleMemberPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mSchedules = new AppsFlowFakes();
    private ScheduleMemberPresenter mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new ScheduleMemberPresenter(new ScheduleViewData(AppsFlowFakes.repository(IScheduleRepository.class, mSchedules), null));
        TaskViewRecorder.attach(mPresenter, IScheduleMemberView.class, mView);
    }

    @After
    public void tearDown() {
        mPresenter.destroy();
    }

    private static Contact contact(String id) {
        Contact contact = new Contact();
        contact.contactId = id;
        return contact;
    }

    private static ScheduleDetailVM schedule(String id, Contact creator) {
        ScheduleDetailVM vm = new ScheduleDetailVM();
        vm.init();
        vm.getData().id = id;
        vm.getData().createAccount = creator;
        return vm;
    }

    @Test
    public void membersOfANewScheduleStayOnThePage() {
        ScheduleDetailVM vm = schedule(null, contact("me"));
        mPresenter.init(vm);
        assertTrue(mPresenter.isCreatingSchedule());

        mPresenter.addContactMembers(Arrays.asList(contact("a"), contact("a"), contact("b")));
        assertEquals(2, vm.getMembers().size());
        assertEquals("creator first, then the members", 3, ((List<?>) mView.argsOf("showData")[0]).size());

        mPresenter.deleteMember("a", null, null);
        assertEquals(1, vm.getMembers().size());
        assertEquals("b", vm.getMembers().get(0).contactId);
        assertTrue("no server call while creating", mSchedules.calls.isEmpty());
    }

    @Test
    public void membersOfASavedRepeatingScheduleAreAddedOnTheServer() {
        ScheduleDetailVM vm = schedule("s1", contact("owner"));
        vm.getData().isRecurring = true;
        vm.getData().recurringTime = "2026-03-02 09:00";
        mPresenter.init(vm);
        assertFalse(mPresenter.isCreatingSchedule());
        assertTrue(mPresenter.isNeedShowRepeatDialog());
        mSchedules.answer("addMembers", Observable.just(Collections.singletonList(contact("c"))));

        mPresenter.setIsAllCalendar(true);
        mPresenter.addContactMembers(Collections.singletonList(contact("c")));

        Object[] sent = mSchedules.argsOfAll("addMembers").get(0);
        assertEquals("s1", sent[0]);
        assertEquals("2026-03-02 09:00", sent[1]);
        assertEquals(Boolean.TRUE, sent[2]);
        assertEquals(Collections.singletonList("c"), sent[4]);
        assertEquals("c", vm.getMembers().get(0).contactId);

        vm.getData().isIndependentSubEvent = true;
        assertFalse("an occurrence made independent is changed alone", mPresenter.isNeedShowRepeatDialog());
    }
}
