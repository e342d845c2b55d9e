/*
 * Builds the schedule form, keeps every edit in one SchedulePageData and hands it to the injected
 * presenter when the user saves. Bundler.inject in initInjector fills the fields from type to
 * description, and initData passes them to the presenter's init. The presenter can swap in its own
 * page data through updatePageData and ask for a redraw through updatePageShow. The time zone,
 * address and category pickers report back over the event bus, so the activity registers in
 * initInjector and unregisters in onDestroy. The date and time pickers write straight into the
 * start and end Calendars, and keepEndAfterStart then puts them back in order.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Create (type 0) or edit (type 1) a schedule: name, all day, start and end, time zone, address,
 * description, category, members, reminder, repeat and privacy. The form is kept in a
 * SchedulePageData that the presenter checks and sends.
 */
public class ScheduleCreateOrEditActivity extends BaseActivityV2 implements IScheduleCreateOrEditView {

    /** Reminder choices as reminder type and time: none, 15 minutes, 1 hour, 1 day before. */
    static final int[][] REMIND_CHOICES = {{0, 0}, {1, 15}, {2, 1}, {3, 1}};
    /** Repeat choices as repeat frequency: none, every day, week, month, year. */
    static final int[] REPEAT_CHOICES = {0, 1, 2, 3, 4};

    /**
     * A value of 1 selects the edit title in setView, and any other value shows the create title.
     * It is also passed to the presenter unchanged.
     */
    int type;
    Class clazz;
    /**
     * Sent with the address picker request and matched again in onAddressSelected, so an address
     * chosen for another page or another schedule is ignored.
     */
    String id;
    /**
     * Null when creating. initData then replaces it with a fresh ScheduleDetailVM on which init()
     * has been called.
     */
    ScheduleDetailVM mScheduleDetail;
    /**
     * This field and the two after it go to the presenter's init untouched; a missing extra is
     * passed on as null.
     */
    String defaultDate;
    ArrayList<Contact> members;
    String description;

    /**
     * Set by the Dagger inject call in initInjector, so it must not be used before that runs.
     */
    @Inject
    IScheduleCreateOrEditPresenter mPresenter;

    /**
     * Starts empty and may be replaced as a whole by updatePageData. The listeners read this field
     * at click time rather than holding the old object, so they follow a replacement.
     */
    private SchedulePageData mPageData = new SchedulePageData();
    /**
     * The last zone picked, which the time zone picker receives as its starting selection. It is
     * null until a pick arrives and again after a pick that carries no zone.
     */
    private LocalTimeZone mTimeZone;

    private EditText mEtName;
    private CheckBox mCbAllDay;
    private TextView mTvStart;
    private TextView mTvEnd;
    private TextView mTvTimeZone;
    private TextView mTvAddress;
    private EditText mEtDescription;
    private TextView mTvCategory;
    private TextView mTvMembers;
    private TextView mTvRemind;
    private TextView mTvRepeat;
    private CheckBox mCbPrivate;
    private View mLlRepeat;
    private View mLlCategory;
    private View mLlDescription;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_create_or_edit;
    }

    @Override
    protected void setView() {
        setTitle(type == 1 ? R.string.schedule_edit : R.string.create_schedule);
        mEtName = (EditText) findViewById(R.id.et_schedule_name);
        mCbAllDay = (CheckBox) findViewById(R.id.cb_schedule_all_day);
        mTvStart = (TextView) findViewById(R.id.tv_schedule_start);
        mTvEnd = (TextView) findViewById(R.id.tv_schedule_end);
        mTvTimeZone = (TextView) findViewById(R.id.tv_schedule_time_zone);
        mTvAddress = (TextView) findViewById(R.id.tv_schedule_address);
        mEtDescription = (EditText) findViewById(R.id.et_schedule_description);
        mTvCategory = (TextView) findViewById(R.id.tv_schedule_category);
        mTvMembers = (TextView) findViewById(R.id.tv_schedule_members);
        mTvRemind = (TextView) findViewById(R.id.tv_schedule_remind);
        mTvRepeat = (TextView) findViewById(R.id.tv_schedule_repeat);
        mCbPrivate = (CheckBox) findViewById(R.id.cb_schedule_private);
        mLlRepeat = findViewById(R.id.ll_schedule_repeat);
        mLlCategory = findViewById(R.id.ll_schedule_category);
        mLlDescription = findViewById(R.id.ll_schedule_description);

        // Stores the flag as 1 or 0 and redraws both times, so the display switches between date
        // only and date with time. The setChecked call in updatePageShow also fires this listener
        // when the state changes.
        mCbAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPageData.c_allday = isChecked ? 1 : 0;
                showTimes();
            }
        });
        // The Calendar is taken from mPageData at click time, so pickTime edits whichever start
        // object the page data holds at that moment.
        mTvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(mPageData.c_stime, true);
            }
        });
        mTvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(mPageData.c_etime, false);
            }
        });
        mTvTimeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.selectTimeZoneActivity(mTimeZone).start(ScheduleCreateOrEditActivity.this);
            }
        });
        mTvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.scheduleSelectAddressActivity(ScheduleCreateOrEditActivity.class, id).start(ScheduleCreateOrEditActivity.this);
            }
        });
        mTvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.launchCategoryPage();
            }
        });
        mTvMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.launchMemberPage();
            }
        });
        mTvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRemind();
            }
        });
        mTvRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRepeat();
            }
        });
        // A click listener rather than a checked-change listener, so the setChecked in
        // updatePageShow does not call updatePrivate.
        mCbPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.updatePrivate(mCbPrivate.isChecked());
            }
        });
    }

    @Override
    protected void initData() {
        if (mScheduleDetail == null) {
            mScheduleDetail = new ScheduleDetailVM();
            mScheduleDetail.init();
        }
        // Every extra goes through unchanged; for a new schedule the detail is the empty one built
        // just above.
        mPresenter.init(mScheduleDetail, members, defaultDate, type, description, clazz, id);
    }

    /**
     * Edits the given Calendar in place. The date comes first; then, unless the event is all day,
     * the hour and minute come from a 24-hour time picker. Both dialogs open on the Calendar's
     * current values. The new date stays in the Calendar even if the time picker is cancelled
     * afterwards, and afterTimePicked is not called in that case.
     */
    private void pickTime(final Calendar calendar, final boolean isStart) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The DatePicker month is zero-based, the same as in Calendar. set leaves the hour
                // and minute alone, so an all-day pick keeps whatever time the Calendar already
                // had.
                calendar.set(year, month, dayOfMonth);
                if (mPageData.c_allday == 1) {
                    afterTimePicked(isStart);
                    return;
                }
                new TimePickerDialog(ScheduleCreateOrEditActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        afterTimePicked(isStart);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A start moved past the end keeps the event's length by moving the end with it; an end set
     * before the start goes back to the last valid end.
     */
    private void afterTimePicked(boolean isStart) {
        // The order is repaired before the end is stored as the new last valid end, so the stored
        // value always lies at or after the start.
        keepEndAfterStart(mPageData, isStart, mPresenter.getLastValidEndTime());
        // Cloned so that later in-place edits by pickTime do not change the presenter's copy.
        mPresenter.setLastValidEndTime((Calendar) mPageData.c_etime.clone());
        showTimes();
    }

    /**
     * Leaves the data alone when the end is at or after the start. Otherwise the end becomes start
     * plus one hour when the start was changed, when there is no last valid end, or when that end
     * also lies before the start. Only an end edit with a usable last end restores that end.
     * Example: start 10:00 and end 11:00; moving the start to 12:00 gives an end of 13:00. Moving
     * the end to 09:00, with a last valid end of 11:00, gives 11:00 again.
     */
    static void keepEndAfterStart(SchedulePageData data, boolean startChanged, Calendar lastValidEnd) {
        if (data.c_etime.getTimeInMillis() >= data.c_stime.getTimeInMillis()) {
            return;
        }
        if (startChanged || lastValidEnd == null || lastValidEnd.getTimeInMillis() < data.c_stime.getTimeInMillis()) {
            // A clone, so the end never shares the start's Calendar; if it did, editing one in
            // pickTime would move both.
            data.c_etime = (Calendar) data.c_stime.clone();
            data.c_etime.add(Calendar.HOUR, 1);
        } else {
            data.c_etime = (Calendar) lastValidEnd.clone();
        }
    }

    /**
     * The dialog row index selects the pair in REMIND_CHOICES, so schedule_remind_choices must
     * list its rows in the same order and must have no more rows than the table.
     */
    private void chooseRemind() {
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_remind_setting)
                .items(R.array.schedule_remind_choices)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mPageData.c_remindType = REMIND_CHOICES[which][0];
                        mPageData.c_remindTime = REMIND_CHOICES[which][1];
                        // Sent to the presenter as soon as it is picked. The time comes before the
                        // type, the reverse of the table's column order.
                        mPresenter.updateScheduleRemindRemote(mPageData.c_remindTime, mPageData.c_remindType);
                        showRemindAndRepeat();
                    }
                }).show();
    }

    private void chooseRepeat() {
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_repeat)
                .items(R.array.schedule_repeat_choices)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The row index maps through REPEAT_CHOICES, so schedule_repeat_choices
                        // must keep the same order.
                        setRepeat(mPageData, REPEAT_CHOICES[which]);
                        showRemindAndRepeat();
                    }
                }).show();
    }

    /**
     * Frequency 0 ends the repeat; any other repeats every interval of 1 with no end. A weekly
     * repeat falls on the start's weekday ("1" is Sunday, as Calendar counts).
     */
    static void setRepeat(SchedulePageData data, int frequency) {
        // Example: frequency 2 with a start on a Wednesday gives is_recur 1, interval 1 and
        // weekdays {"4"}. Frequency 0 sets every repeat field to 0 or null.
        data.is_recur = frequency > 0 ? 1 : 0;
        data.repeatFrequency = frequency;
        data.repeatInterval = frequency > 0 ? 1 : 0;
        data.repeatTimes = 0;
        data.repeatEndDate = null;
        data.repeatWeekDays = frequency == 2 ? new String[]{String.valueOf(data.c_stime.get(Calendar.DAY_OF_WEEK))} : null;
    }

    /**
     * Copies the typed text and the privacy box into the page data. The name and description are
     * read from the views only here, and they are also handed to the presenter.
     */
    private SchedulePageData readForm() {
        mPageData.c_name = mEtName.getText().toString();
        mPageData.c_des = mEtDescription.getText().toString();
        mPageData.c_private = mCbPrivate.isChecked();
        mPresenter.setScheduleName(mPageData.c_name);
        mPresenter.setScheduleDescription(mPageData.c_des);
        return mPageData;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_create_or_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The form is read first, so text typed since the last redraw is included in the save.
        if (item.getItemId() == R.id.menu_schedule_save) {
            mPresenter.saveDataRemote(readForm());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closing the time zone page with nothing picked goes back to the device's zone.
     */
    @Subscribe
    public void onTimeZoneSelected(EventSelectTimeZone event) {
        // A pick without a zone clears zoneId. setText(null) then shows an empty label.
        if (event != null) {
            mTimeZone = event.mLocalTimeZone;
            mPageData.zoneId = mTimeZone == null ? null : mTimeZone.zoneName;
            mTvTimeZone.setText(mPageData.zoneId);
        }
    }

    /** A saved event's category is changed on the server at once (a new one's travels with it). */
    @Subscribe
    public void onCategorySelected(ScheduleSelectCategoryEvent event) {
        // No picking flag is checked here, so every category event posted while this page is
        // registered is forwarded.
        mPresenter.selectScheduleCategory(event);
    }

    @Subscribe
    public void onAddressSelected(ScheduleLocationSelectEvent event) {
        // Both the class and the id must match. TextUtils.equals treats two nulls as equal, so a
        // new schedule with a null id still matches its own request.
        if (event != null && ScheduleCreateOrEditActivity.class.equals(event.mClass) && TextUtils.equals(event.id, id)) {
            mPageData.c_address = event.address;
            mTvAddress.setText(event.address);
        }
    }

    @Override
    public void gotoScheduleCategory(ScheduleCategoryVM vm) {
        Bundler.scheduleCategorySelectActivity().selectedCategory(vm).start(this);
    }

    /**
     * Called with the category's id, name and colour, in that order.
     */
    @Override
    public void updateCategory(String categoryId, String categoryName, int color) {
        // The colour argument is not used on this page.
        mPageData.c_categoryID = categoryId;
        mTvCategory.setText(categoryName(categoryId, categoryName));
    }

    /** A category's name: the built-in work and task categories carry none and go by the names the picker shows. */
    private String categoryName(String categoryId, String categoryName) {
        // The fallback applies only when the name is empty; a non-empty name is shown as given,
        // even for the built-in ids.
        if (TextUtils.isEmpty(categoryName) && ScheduleCategoryVM.SCHEDULE_WORK_CATE_ID.equals(categoryId)) {
            return getString(R.string.schedule_category_work);
        }
        if (TextUtils.isEmpty(categoryName) && ScheduleCategoryVM.SCHEDULE_TASK_CATE_ID.equals(categoryId)) {
            return getString(R.string.schedule_category_task);
        }
        return categoryName;
    }

    @Override
    public void gotoScheduleMember(ScheduleDetailVM detailVM) {
        Bundler.scheduleMemberActivity(detailVM).start(this);
    }

    @Override
    public void updatePageShow() {
        // Writes every page-data field back into the widgets. Setting the all-day box can fire its
        // listener, which stores the same value again.
        mEtName.setText(mPageData.c_name);
        mEtDescription.setText(mPageData.c_des);
        mTvAddress.setText(mPageData.c_address);
        mCbAllDay.setChecked(mPageData.c_allday == 1);
        mCbPrivate.setChecked(mPageData.c_private);
        showTimes();
        showRemindAndRepeat();
        updateCategoryShow();
        updateParticipantPeople();
        // The repeat row is hidden only for an existing schedule on a child calendar. Editing is
        // allowed while creating or for the schedule's owner.
        updateRecurCollapsed(!mPresenter.isCreating() && mPresenter.isChildCalendar());
        updatePageEnabled(mPresenter.isCreating() || mPresenter.isOwnerOfSchedule());
    }

    private void showTimes() {
        // An all-day event shows its dates without hour and minute.
        String pattern = mPageData.c_allday == 1 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        mTvStart.setText(DateUtil.getStr(mPageData.c_stime.getTime(), pattern));
        mTvEnd.setText(DateUtil.getStr(mPageData.c_etime.getTime(), pattern));
    }

    private void showRemindAndRepeat() {
        String[] reminds = getResources().getStringArray(R.array.schedule_remind_choices);
        for (int i = 0; i < REMIND_CHOICES.length; i++) {
            // Row 0 (none) matches on type alone, whatever time is stored; the other rows need
            // both type and time. Example: type 2 with time 1 selects row 2. If nothing matches,
            // the label keeps its old text.
            if (REMIND_CHOICES[i][0] == mPageData.c_remindType && (i == 0 || REMIND_CHOICES[i][1] == mPageData.c_remindTime)) {
                mTvRemind.setText(reminds[i]);
            }
        }
        String[] repeats = getResources().getStringArray(R.array.schedule_repeat_choices);
        // A schedule that does not recur shows row 0 whatever frequency is stored, and an
        // out-of-range frequency also falls back to row 0.
        int frequency = mPageData.is_recur > 0 ? mPageData.repeatFrequency : 0;
        mTvRepeat.setText(frequency >= 0 && frequency < repeats.length ? repeats[frequency] : repeats[0]);
    }

    @Override
    public void updateCategoryShow() {
        // The category is read from mScheduleDetail, not from mPageData. When it is missing or has
        // no data, the label is left unchanged.
        ScheduleCategoryVM vm = mScheduleDetail.getScheduleCategory() == null ? null
                : com.lorbedor.domain.viewdata.util.VMUtil.toVM(mScheduleDetail.getScheduleCategory(), ScheduleCategoryVM.class);
        if (vm != null && vm.getData() != null) {
            mTvCategory.setText(categoryName(vm.getData().categoryId, vm.getData().categoryName));
        }
    }

    @Override
    public void updateParticipantPeople() {
        mTvMembers.setText(getString(R.string.schedule_member_count, mPresenter.getJoinedMembersCount()));
    }

    @Override
    public void updateRecurCollapsed(boolean isCollapsed) {
        mLlRepeat.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateShareCollapsed(boolean isCollapsed) {
        // On this page the privacy checkbox also serves as the share control that this method
        // shows or hides.
        mCbPrivate.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateDescCollapsed(boolean isCollapsed) {
        mLlDescription.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updatePageEnabled(boolean isEnabled) {
        // Category, members and reminder are not in this list, so they stay clickable whatever the
        // flag is.
        mEtName.setEnabled(isEnabled);
        mCbAllDay.setEnabled(isEnabled);
        mTvStart.setEnabled(isEnabled);
        mTvEnd.setEnabled(isEnabled);
        mTvTimeZone.setEnabled(isEnabled);
        mTvAddress.setEnabled(isEnabled);
        mEtDescription.setEnabled(isEnabled);
        mTvRepeat.setEnabled(isEnabled);
        mCbPrivate.setEnabled(isEnabled);
    }

    @Override
    public void updateCategoryCollapsed(boolean isCollapsed) {
        mLlCategory.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNoPhoneDialog() {
        showMsg(R.string.schedule_no_phone);
    }

    @Override
    public void updatePageData(SchedulePageData schedulePageData) {
        // Replaces the whole object. Listeners and readForm use the new one from now on, but the
        // views are not redrawn until updatePageShow is called.
        mPageData = schedulePageData;
    }

    @Override
    public void postCreateSuccessEvent(ScheduleCreateEvent scheduleCreateEvent) {
        MDEventBus.getBus().post(scheduleCreateEvent);
    }

    @Override
    public void postEditSuccessEvent(ScheduleEditEvent scheduleEditEvent) {
        MDEventBus.getBus().post(scheduleEditEvent);
    }

    @Override
    public void share(String title, String desc, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The description and content are joined by a single newline.
        intent.putExtra(Intent.EXTRA_TEXT, desc + "\n" + content);
        startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Shown once the schedule was saved: a created one says so, then the page closes.
     */
    @Override
    public void showDayDstCalendatDialog(boolean isCreate) {
        // Shows the create or the edit success message, then closes the page.
        showMsg(isCreate ? R.string.schedule_create_success : R.string.schedule_edit_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super so the bus drops this activity as it is destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
