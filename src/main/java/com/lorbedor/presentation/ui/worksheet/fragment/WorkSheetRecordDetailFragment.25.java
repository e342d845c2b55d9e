/*
 * Edits the values of a worksheet record's template controls: date ranges through chained date and
 * time pickers, related items that arrive as EventBus events, and departments through selection
 * screens. Every edit targets the control at mUpdateControlPos, so that field must point at the
 * right control before a picker opens or an event arrives. Each new value is turned into JSON with
 * the shared Gson and handed to checkShowUpdate. It is then stored in the control's value and
 * passed to checkControlsTextStitching and checkControlMoveDefault. Date ranges are stored as a
 * two-entry JSON string array, start then end, in yyyy-MM-dd HH:mm:ss form, with an empty string
 * for a side that is not set. Event handlers act only when the event's check accepts this fragment
 * class and the current row or worksheet id.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson is shared by every instance, both to parse stored control values and to
     * serialize the new ones.
     */
    private static Gson mGson = new Gson();
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * The record's controls, indexed by adapter position. Both picker flows and all event handlers
     * read and write entries here by index.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    String mRowId;
    String mWorkSheetId;
    String mProjectId;
    private boolean move;
    /**
     * Working calendars for the picker flows. Each select method replaces both of them, and either
     * one may be left null when the stored range has no value for that side.
     */
    private Calendar mStartCalendar = Calendar.getInstance();
    private Calendar mEndCalendar = Calendar.getInstance();

    private RelevanceControl mAddRelevanceControl;
    /**
     * Related items picked so far. Each association event appends to this list, and the whole list
     * is written back as the control's JSON value, so earlier picks stay in it.
     */
    private ArrayList<RelevanceControl> mRelevanceList = new ArrayList<>();
    /**
     * Index into mControls of the control being edited. It starts at -1, and every result handler
     * indexes mControls with it, so it must be set to a valid position first.
     */
    private int mUpdateControlPos = -1;
    private LinearLayoutManager mLayoutManager;

    private void moveToPosition(int position) {
        recyclerviewMoveToPosition(position);
    }
    /**
     * Picks one of three scrolling strategies by comparing the target with the first and last
     * visible rows.
     */
    private void recyclerviewMoveToPosition(int position) {
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        // The test is less than or equal, so a target that is exactly the first visible row also
        // goes through scrollToPosition.
        if (position <= firstItem) {
            // 跳转位置在firstItem 之前(滑出屏幕的情况)，直接scrollToPosition跳转
            mRecyclerViewCreate.scrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 和lastItem 之间(显示在当前屏幕)，
            // scrollBy来滑动到指定位置
            int top = mRecyclerViewCreate.getChildAt(position - firstItem).getTop();
            mRecyclerViewCreate.scrollBy(0, top);
        } else {
            // 要跳转的位置在lastItem 之后，先调用scrollToPosition将要跳转的位置滚动到可见位置，并标记move
            mRecyclerViewCreate.scrollToPosition(position);
            move = true;
        }
    }

    /**
     * Opens the end-date picker for the date-range control at position. The completion handlers
     * write to mUpdateControlPos, so position and mUpdateControlPos are expected to be the same.
     */
    private void selectEndTime(int position) {
        WorksheetTemplateControl customControl = mControls.get(position);
        // The start calendar stays null unless the stored value has a non-empty start. The end
        // calendar defaults to now unless a stored end replaces it.
        mStartCalendar = null;
        mEndCalendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(customControl.value)) {
            ArrayList<String> dateTimeSolts = mGson.fromJson(customControl.value, new TypeToken<List<String>>() {
            }.getType());
            if (dateTimeSolts != null && dateTimeSolts.size() > 0) {
                if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                    mStartCalendar = Calendar.getInstance();
                    Date date = DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss");
                    mStartCalendar.setTime(date);
                }
                if (!TextUtils.isEmpty(dateTimeSolts.get(1))) {
                    Date date = DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss");
                    mEndCalendar.setTime(date);
                }
            }
        }
        DatePickerUtil.endDatePicker(getActivity().getSupportFragmentManager(), mStartCalendar, mEndCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                // A picked end date is pushed to 23:59:00.000 of that day, so a date-only range
                // covers the whole final day.
                mEndCalendar.set(Calendar.YEAR, year);
                mEndCalendar.set(Calendar.MONTH, monthOfYear);
                mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                mEndCalendar.set(Calendar.MINUTE, 59);
                mEndCalendar.set(Calendar.SECOND, 0);
                mEndCalendar.set(Calendar.MILLISECOND, 0);
                // Type 17 finishes with the date alone. Type 18 chains a time picker that
                // overwrites only the hour and minute, so picking 14:30 gives 14:30:00. For any
                // other type nothing is saved.
                if (customControl.mType == 17) { //日期
                    endSelectEndTime(mEndCalendar);
                } else if (customControl.mType == 18) {//日期加时间，再选择时间
                    DatePickerUtil.endTimePicker(getActivity().getSupportFragmentManager(), mStartCalendar, mEndCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(int hourOfDay, int minute, int second) {
                            mEndCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            mEndCalendar.set(Calendar.MINUTE, minute);
                            endSelectEndTime(mEndCalendar);
                        }

                        @Override
                        public void onClear() {

                        }
                    });
                }
            }

            @Override
            public void onClear() {
                // 清除结束时间，保留开始时间
                if (!TextUtils.isEmpty(customControl.value)) {
                    ArrayList<String> dateTimeSolts = mGson.fromJson(customControl.value, new TypeToken<List<String>>() {
                    }.getType());
                    // Builds the array as empty start and empty end, then puts the stored start
                    // back at index 0 when one exists, so only the end is cleared. If the control
                    // has no value yet, clearing does nothing.
                    ArrayList<String> values = new ArrayList<>();
                    values.add("");
                    values.add("");
                    if (dateTimeSolts != null && dateTimeSolts.size() > 0) {
                        values.remove(0);
                        values.add(0, dateTimeSolts.get(0));
                    }
                    refreshStartTime(values);
                }
            }
        });
    }

    /**
     * Merges a newly picked end into the stored pair. An existing start is kept; when the control
     * is empty or its array is empty, the result is an empty start and the formatted end.
     */
    private void endSelectEndTime(Calendar mEndCalendar) {
        WorksheetTemplateControl item = mControls.get(mUpdateControlPos);

        if (!TextUtils.isEmpty(item.value)) {
            ArrayList<String> dateTimeSolts = mGson.fromJson(item.value, new TypeToken<List<String>>() {
            }.getType());
            if (dateTimeSolts != null && dateTimeSolts.size() > 0) {
                ArrayList<String> values = new ArrayList<>();
                String startValue = dateTimeSolts.get(0);
                // The parameter hides the field of the same name, but both callers pass that
                // field, so they are the same calendar.
                String endValue = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                values.add(startValue);
                values.add(endValue);
                refreshStartTime(values);
            } else {
                ArrayList<String> values = new ArrayList<>();
                String endValue = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                values.add("");
                values.add(endValue);
                refreshStartTime(values);
            }
        } else {
            ArrayList<String> values = new ArrayList<>();
            String endValue = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            values.add("");
            values.add(endValue);
            refreshStartTime(values);
        }
    }

    /**
     * Mirror of selectEndTime for the start side. The start calendar defaults to now, and the end
     * calendar stays null unless the array has a second, non-empty entry.
     */
    private void selectStartTime(int position) {
        WorksheetTemplateControl customControl = mControls.get(position);
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = null;

        if (!TextUtils.isEmpty(customControl.value)) {
            ArrayList<String> dateTimeSolts = mGson.fromJson(customControl.value, new TypeToken<List<String>>() {
            }.getType());
            if (dateTimeSolts != null && dateTimeSolts.size() > 0) {
                if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                    Date date = DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss");
                    mStartCalendar.setTime(date);
                }
                // The size check keeps a one-entry array from failing when index 1 is read. In
                // that case the end calendar simply stays null.
                if (dateTimeSolts.size() >= 2) {
                    if (!TextUtils.isEmpty(dateTimeSolts.get(1))) {
                        mEndCalendar = Calendar.getInstance();
                        Date date = DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss");
                        mEndCalendar.setTime(date);
                    }
                }
            }
        }
        DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mStartCalendar, mEndCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // A picked start date is set to 00:00:00.000, the beginning of the day. For type
                // 18 a time picker then replaces the hour and minute.
                mStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mStartCalendar.set(Calendar.MINUTE, 0);
                mStartCalendar.set(Calendar.SECOND, 0);
                mStartCalendar.set(Calendar.MILLISECOND, 0);
                if (customControl.mType == 17) {
                    endSelectStartTime(mStartCalendar);
                } else if (customControl.mType == 18) {
                    DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mStartCalendar, mEndCalendar, true, false, true, new DatePickerUtil.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(int hourOfDay, int minute, int second) {
                            mStartCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            mStartCalendar.set(Calendar.MINUTE, minute);
                            endSelectStartTime(mStartCalendar);
                        }

                        @Override
                        public void onClear() {

                        }
                    });
                }
            }

            @Override
            public void onClear() {
                // 清除开始时间，保留结束时间
                if (!TextUtils.isEmpty(customControl.value)) {
                    ArrayList<String> dateTimeSolts = mGson.fromJson(customControl.value, new TypeToken<List<String>>() {
                    }.getType());
                    // Clears only the start. The stored end is kept when the array has more than
                    // one entry: index 1 is removed and the stored end is appended, so it lands
                    // back at index 1.
                    ArrayList<String> values = new ArrayList<>();
                    values.add("");
                    values.add("");
                    if (dateTimeSolts != null && dateTimeSolts.size() > 1) {
                        values.remove(1);
                        values.add(dateTimeSolts.get(1));
                    }
                    refreshStartTime(values);
                }
            }
        });
    }

    /**
     * Builds the pair from the newly formatted start and the stored end string, which is copied
     * unchanged. When the control is empty or its array is empty, the end becomes an empty string.
     */
    private void endSelectStartTime(Calendar mStartCalendar) {
        WorksheetTemplateControl item = mControls.get(mUpdateControlPos);

        if (!TextUtils.isEmpty(item.value)) {
            ArrayList<String> dateTimeSolts = mGson.fromJson(item.value, new TypeToken<List<String>>() {
            }.getType());
            if (dateTimeSolts != null && dateTimeSolts.size() > 0) {
                ArrayList<String> values = new ArrayList<>();
                String startValue = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                values.add(startValue);
                Date endDate = null;
                String endValue = "";
                if (!TextUtils.isEmpty(dateTimeSolts.get(1))) {
                    endValue = dateTimeSolts.get(1);
                    if (!TextUtils.isEmpty(endValue)) {
                        endDate = DateUtil.getDate(endValue, "yyyy-MM-dd HH:mm");
                    }
                }
                if (endDate != null) {
                    if ((TextUtils.isEmpty(endValue)) && (mStartCalendar.getTime().compareTo(endDate) > 0)) {
                        mStartCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        mStartCalendar.set(Calendar.MINUTE, 59);
                        mStartCalendar.set(Calendar.SECOND, 59);
                        mStartCalendar.set(Calendar.MILLISECOND, 0);
                        endValue = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                }
                values.add(endValue);
                refreshStartTime(values);
            } else {
                ArrayList<String> values = new ArrayList<>();
                String startValue = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                values.add(startValue);
                values.add("");
                refreshStartTime(values);
            }
        } else {
            ArrayList<String> values = new ArrayList<>();
            String startValue = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            values.add(startValue);
            values.add("");
            refreshStartTime(values);
        }
    }

    /**
     * Despite its name, this is the common save step for start, end and clear results alike.
     * checkShowUpdate receives the new JSON before the control's value is overwritten, so at that
     * moment the control still holds the previous value.
     */
    private void refreshStartTime(ArrayList<String> value) {
        String valueToJson = mGson.toJson(value);
        checkShowUpdate(mUpdateControlPos, valueToJson);
        mControls.get(mUpdateControlPos).value = valueToJson;
        checkControlsTextStitching(mControls.get(mUpdateControlPos));
        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
    }

    /**
     * Receives a related item and adds it to the control being edited, provided the event's check
     * accepts this class and mRowId.
     */
    @Subscribe
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        if (event != null && event.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            if (event.mRelevanceControl != null) {
                mAddRelevanceControl = event.mRelevanceControl;
                RelevanceControl item = event.mRelevanceControl;
                DeleteRelevanceData data = new DeleteRelevanceData();
                data.type = item.type;
                data.sid = item.sid;
                data.isd = false;
                data.sidext = item.sidext;
                // The list change, the write to the control and notifyDataSetChanged all run on
                // the UI thread, whichever thread the event was delivered on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is recreated when null, so the append below always has a list
                        // to add to.
                        if (mRelevanceList == null) {
                            mRelevanceList = new ArrayList<>();
                        }
                        mRelevanceList.add(mAddRelevanceControl);
                        checkShowUpdate(mUpdateControlPos, mGson.toJson(mRelevanceList));
                        mControls.get(mUpdateControlPos).value = mGson.toJson(mRelevanceList);
                        mAdapter.notifyDataSetChanged();
                        checkControlsTextStitching(mControls.get(mUpdateControlPos));
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                    }
                });
            }
        }
    }

    /**
     * Turns a selected schedule into a related item and passes it through associatedControlsEvent.
     * This filter uses mWorkSheetId, while the event it builds is keyed by mRowId so that it
     * passes that handler's check.
     */
    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId)) {
            return;
        }
        RelevanceControl relevanceControl = new RelevanceControl();
        relevanceControl.name = event.mScheduleDetailVM.getData().name;
        // The type is 3 when the schedule's recurringTime is empty and 7 otherwise. The recurrence
        // time from the view model is stored in sidext.
        if (TextUtils.isEmpty(event.mScheduleDetailVM.getData().recurringTime)) {
            relevanceControl.type = 3;
        } else {
            relevanceControl.type = 7;
        }
        relevanceControl.sid = event.mScheduleDetailVM.getData().id;
        relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
        relevanceControl.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
        relevanceControl.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
        relevanceControl.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
        associatedControlsEvent(new AssociatedControlsEvent(WorkSheetRecordDetailFragment.class, mRowId, relevanceControl));
    }

    /**
     * Same mapping as scheduleSelectEvent, except that a newly created schedule always gets type
     * 3.
     */
    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId)) {
            return;
        }
        RelevanceControl relevanceControl = new RelevanceControl();
        relevanceControl.name = event.mScheduleDetailVM.getData().name;
        relevanceControl.type = 3;
        relevanceControl.sid = event.mScheduleDetailVM.getData().id;
        relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
        relevanceControl.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
        relevanceControl.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
        relevanceControl.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
        associatedControlsEvent(new AssociatedControlsEvent(WorkSheetRecordDetailFragment.class, mRowId, relevanceControl));
    }

    /**
     * Only the first selected node is used. Its name without the extension becomes the item name,
     * and its creator supplies the avatar, full name and account id.
     */
    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            return;
        }
        RelevanceControl relevanceControl = new RelevanceControl();
        relevanceControl.name = FileUtil.getFileNameWithoutExtension(event.mSelectedNodeList.get(0).node_name);
        relevanceControl.type = 4;
        relevanceControl.sid = event.mSelectedNodeList.get(0).node_id;
        relevanceControl.sidext = "";
        relevanceControl.avatar = event.mSelectedNodeList.get(0).createUser.avatar;
        relevanceControl.fullname = event.mSelectedNodeList.get(0).createUser.fullName;
        relevanceControl.accountId = event.mSelectedNodeList.get(0).createUser.contactId;
        relevanceControl.ext1 = FileUtil.getFileExt(event.mSelectedNodeList.get(0).node_name);
        // Normalises the extension to begin with a dot. For example, pdf becomes .pdf, while .pdf
        // is left as it is.
        if (!relevanceControl.ext1.startsWith(".")) {
            relevanceControl.ext1 = "." + relevanceControl.ext1;
        }
        associatedControlsEvent(new AssociatedControlsEvent(WorkSheetRecordDetailFragment.class, mRowId, relevanceControl));
    }

    RecyclerView mRecyclerViewCreate;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * Opens the department picker for a department control. The project id comes from
     * mWorkSheetDetail when that is present, and without a project id nothing opens.
     */
    private void showSelectDepartment(WorksheetTemplateControl mControl) {
        if (mWorkSheetDetail != null)
            mProjectId = mWorkSheetDetail.mProjectId;
        if(TextUtils.isEmpty(mProjectId)) return;
        // An mEnumDefault of 1 marks the control as single-select.
        boolean isSingle = mControl.mEnumDefault == 1;
        ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
        // An empty value or the literal [] is not parsed. If parsing throws, the list stays empty,
        // so the picker opens with nothing preselected.
        if (!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]")) {
            try {
                selectDepartments = mGson.fromJson(mControl.value,
                        new TypeToken<List<SelectDepartment>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(isSingle){
            // A single-select control with no department opens the picker directly. One that
            // already has a selection opens the department list screen for the control instead.
            if(selectDepartments == null || selectDepartments.isEmpty()){
                Bundler.newSelectDepartmentActivity(mProjectId, WorkSheetRecordDetailFragment.class, mRowId, isSingle, selectDepartments, false)
                        .mHideSelectCurrentDepartment(true)
                        .start(getActivity());
            }else{
                Bundler.workSheetDepartmentListActivity(mControl,WorkSheetRecordDetailFragment.class, mRowId,mProjectId).start(getActivity());
            }
        }else{
            // A multi-select control always opens the picker, preloaded with the current
            // selection.
            Bundler.newSelectDepartmentActivity(mProjectId, WorkSheetRecordDetailFragment.class, mRowId, isSingle, selectDepartments, false)
                    .mHideSelectCurrentDepartment(true)
                    .start(getActivity());
        }
    }

    /**
     * Clears the edited control's value to an empty string, rather than [], and then runs the same
     * follow-up calls as any other edit.
     */
    @Subscribe
    public void onRemoveDepartment(EventRemoveDepartment event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId)) return;
        checkShowUpdate(mUpdateControlPos, "");
        mControls.get(mUpdateControlPos).value = "";
        checkControlsTextStitching(mControls.get(mUpdateControlPos));
        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
    }


    /**
     * A null department list is ignored. An empty list is still saved, as the JSON [].
     */
    @Subscribe
    public void onDepartSelected(EventDepartSelected event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId)) return;
        if (event.mDepartments != null) {
            ArrayList<SelectDepartment> allSelectDepartments = event.mDepartments;
            checkShowUpdate(mUpdateControlPos, mGson.toJson(allSelectDepartments));
            mControls.get(mUpdateControlPos).value = (mGson.toJson(allSelectDepartments));
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
        }

    }


}
