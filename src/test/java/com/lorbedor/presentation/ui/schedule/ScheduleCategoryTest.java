package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.Arrays;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the server stand-in: categories named on the category screen are kept for the user
 * and listed on the category picker; a blank name is refused on the screen and sends nothing; a
 * category renamed there keeps its colour. The schedule picker's search opens a field whose words
 * find the schedule named by them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCategoryTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private void name(String name) throws InterruptedException {
        ScheduleCategoryEditActivity screen = app.open(ScheduleCategoryEditActivity.class,
                Bundler.scheduleCategoryEditActivity().intent(app.component.context()));
        ((EditText) screen.findViewById(R.id.et_frag_schedule_category_edit_name)).setText(name);
        shadowOf(screen).clickMenuItem(R.id.menu_schedule_category_edit_confirm);
        SignedInApp.idle();
    }

    @Test
    public void namedCategoriesAreKeptAndListed() throws Exception {
        name("Travel");
        name("Reviews");
        name("   ");
        List<ScheduleCategory> kept = app.component.scheduleRepository().getAllCustomCategories().toBlocking().single();
        assertEquals(2, kept.size());

        ScheduleCategorySelectActivity picker = app.open(ScheduleCategorySelectActivity.class,
                Bundler.scheduleCategorySelectActivity().intent(app.component.context()));
        List<String> names = TaskLikeTexts.of(picker, R.id.tv_category_name);
        assertEquals(names.toString(), Arrays.asList("Travel", "Reviews"), names.subList(names.size() - 2, names.size()));
    }

    @Test
    public void aCategoryRenamedOnTheScreenKeepsItsColor() throws Exception {
        // a colour given on another client, not one of the screen's seven
        ScheduleCategory travel = app.component.scheduleRepository().createCategory(9, "Travel").toBlocking().single();
        ScheduleCategoryEditActivity screen = app.open(ScheduleCategoryEditActivity.class, Bundler.scheduleCategoryEditActivity()
                .scheduleCategoryVM(VMUtil.toVM(travel, ScheduleCategoryVM.class)).intent(app.component.context()));
        ((EditText) screen.findViewById(R.id.et_frag_schedule_category_edit_name)).setText("Trips");
        shadowOf(screen).clickMenuItem(R.id.menu_schedule_category_edit_confirm);
        SignedInApp.idle();
        ScheduleCategory kept = app.component.scheduleRepository().getAllCustomCategories().toBlocking().single().get(0);
        assertEquals("Trips", kept.categoryName);
        assertEquals(9, kept.color);
    }

    @Test
    public void thePickersSearchFindsAScheduleByItsWords() throws Exception {
        // tomorrow, inside the search's window (from now to 60 days ahead)
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        for (String name : new String[]{"Design review", "Offsite"}) {
            app.component.scheduleRepository().createSchedule(null, name, day + " 14:00", day + " 15:00", false, "Room 2", null,
                    false, "", "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
        }
        ScheduleSelectActivity picker = app.open(ScheduleSelectActivity.class, Bundler.scheduleSelectActivity().intent(app.component.context()));
        SignedInApp.tap(picker.findViewById(R.id.action_search));
        SignedInApp.idle();
        // the search field opens in the bar, and what is typed there narrows the list
        EditText field = picker.findViewById(R.id.base_action_menu_view).findViewById(R.id.search_src_text);
        SignedInApp.tap(field);
        field.setText("Design");
        Thread.sleep(300);
        SignedInApp.idle();
        assertEquals(Arrays.asList("Design review"), TaskLikeTexts.of(picker, R.id.tv_item_schedule_title1));
    }
}
