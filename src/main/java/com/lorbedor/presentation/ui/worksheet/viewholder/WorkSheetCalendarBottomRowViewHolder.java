/*
 * Renders one schedule row in the calendar day list: the record's title, an optional time tag, a
 * coloured option chip and, for timed or all-day records, a left column with time text for the
 * selected day. bind finds the begin and end controls named in calendarTimeConfig and decides
 * whether the record is a duration or all-day entry. It then compares their values with the
 * selected day's 00:00 and 23:59 to choose what the left column shows. The two private helpers
 * fill that column for partial-day cases and read the dateFormat field, which bind sets before
 * calling them.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import rx.functions.Action1;

@SuppressLint("SetTextI18n")
public class WorkSheetCalendarBottomRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_left_time_top)
    TextView mTvLeftTimeTop;
    @BindView(R.id.tv_left_time_bottom)
    TextView mTvLeftTimeBottom;
    @BindView(R.id.ll_left_duration_container)
    LinearLayout mLlLeftDurationContainer;
    @BindView(R.id.tv_calendar_name)
    TextView mTvCalendarName;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.tv_calendar_time_tag)
    TextView mTvCalendarTimeTag;
    /**
     * Time pattern chosen on each bind and read by onlyShowStartTime and onlyShowEndTime. It is
     * per-row state because the holder is reused across records.
     */
    private String dateFormat;



    public WorkSheetCalendarBottomRowViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_bottom_schedule, parent, false));
        ButterKnife.bind(this, itemView);
        this.mContext = parent.getContext();
        RxViewUtil
                .clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // The listener receives the layout position minus one, so layout
                            // position 3 is reported as index 2. Any code that indexes records
                            // with this value must expect that offset.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition() - 1);
                        }
                    }
                });
    }

    /**
     * Assigned in the constructor from the parent's context and used to format the title and
     * resolve the chip's text colours.
     */
    private final Context mContext;

    /**
     * isDuration is only the caller's default. When calendarTimeConfig names a begin control that
     * exists, that control's type decides instead: 16 means duration and any other type means not.
     * calendar is the selected day with a 1-based month, sourceControlId names the option control
     * that colours the divider and the chip, and worksheetShareAuth, when present, selects the
     * 24-hour clock.
     */
    public void bind(WorksheetRecordListEntity itemEntities, boolean isDuration, String sourceControlId,
                     Calendar calendar, WorkSheetView worksheetShareAuth) {
        // The text is cleared as well as hidden, so a reused holder shows no old tag.
        if (TextUtils.isEmpty(itemEntities.calendarTag)) {
            mTvCalendarTimeTag.setVisibility(View.GONE);
            mTvCalendarTimeTag.setText("");
        } else {
            mTvCalendarTimeTag.setVisibility(View.VISIBLE);
            mTvCalendarTimeTag.setText(itemEntities.calendarTag);
        }
        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(itemEntities.getTitleControl(), mContext);
        // The formatted title is stored on the entity before the unnamed fallback is applied. A
        // blank title therefore stays blank on the entity while the view shows the fallback.
        itemEntities.formatTitle = formatTitle;
        if (TextUtils.isEmpty(formatTitle)) {
            formatTitle = ResUtil.getStringRes(R.string.unnamed);
        }
        mTvCalendarName.setText(formatTitle);
        boolean isHour24 = false;
        if (worksheetShareAuth != null) {
            isHour24 = worksheetShareAuth.isHour24();
        }
        // A 24-hour setting gives "HH:mm"; otherwise, and always when worksheetShareAuth is null,
        // the pattern is "ahh:mm".
        dateFormat = isHour24 ? "HH:mm" : "ahh:mm";

        WorksheetTemplateControl beginControl = null;
        WorksheetTemplateControl endControl = null;
        if (itemEntities.calendarTimeConfig != null) {
            beginControl = WorkSheetControlUtils.getControlById(
                    itemEntities.mAllControls, itemEntities.calendarTimeConfig.begin);
            // The end control is looked up only when a non-empty end id is configured, so
            // endControl stays null when only a begin is set.
            if (!TextUtils.isEmpty(itemEntities.calendarTimeConfig.end)) {
                endControl = WorkSheetControlUtils.getControlById(
                        itemEntities.mAllControls, itemEntities.calendarTimeConfig.end);
            }
            if (beginControl != null) {
                if (beginControl.getType() == 16) {
                    isDuration = true;
                } else {
                    isDuration = false;
                }
            }
        }
        // Type 15 on the begin control marks an all-day record, and such a row shows the left
        // column even when isDuration is false.
        boolean isAllDayScheduler = beginControl != null && beginControl.getType() == 15;
        mLlLeftDurationContainer.setVisibility(isDuration || isAllDayScheduler ? View.VISIBLE : View.GONE);

        if (isDuration || isAllDayScheduler) {
            if (!TextUtils.isEmpty(sourceControlId)) {
                WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(
                        itemEntities.mAllControls, sourceControlId);
                if (sourceControl != null) {
                    ArrayList<SelectOptionValue> value = (ArrayList<SelectOptionValue>) WorkSheetControlUtils
                            .getOptionSelectIndexBinary(sourceControl.mOptions, sourceControl);
                    // Options are sorted by SelectOptionValue's own ordering, and the first one
                    // decides the colour. An empty list, a missing colour, a missing control or no
                    // sourceControlId all fall back to blue_lorbedor.
                    Collections.sort(value);
                    if (value.isEmpty()) {
                        mViewDivider.setBackgroundColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    } else if (!TextUtils.isEmpty(value.get(0).mColor)){
                        // mColor must be a string that Color.parseColor accepts, such as
                        // "#RRGGBB", or it throws IllegalArgumentException.
                        mViewDivider.setBackgroundColor(Color.parseColor(value.get(0).mColor));
                    } else {
                        mViewDivider.setBackgroundColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    }
                } else {
                    mViewDivider.setBackgroundColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                }
            } else {
                mViewDivider.setBackgroundColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            }
            if (itemEntities.mAllControls != null) {
                if (beginControl != null && !TextUtils.isEmpty(beginControl.value) && endControl != null && !TextUtils.isEmpty(endControl.value)) {
                    Date currentBeginDate = DateUtil.getDate(beginControl.value, "yyyy-MM-dd HH:mm");
                    Date currentEndDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
                    // startCalendar and endCalendar bound the selected day at 00:00:00.000 and
                    // 23:59:00.000 in the default time zone. MONTH takes calendar.getMonth() - 1
                    // because java.util.Calendar counts months from 0.
                    java.util.Calendar startCalendar = java.util.Calendar.getInstance();
                    startCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
                    startCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
                    startCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
                    startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                    startCalendar.set(java.util.Calendar.MINUTE, 0);
                    startCalendar.set(java.util.Calendar.SECOND, 0);
                    startCalendar.set(java.util.Calendar.MILLISECOND, 0);
                    // The result is discarded; the get call makes the Calendar recompute its
                    // fields from the values set above.
                    startCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                    java.util.Calendar endCalendar = java.util.Calendar.getInstance();
                    endCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
                    endCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
                    endCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
                    endCalendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
                    endCalendar.set(java.util.Calendar.MINUTE, 59);
                    endCalendar.set(java.util.Calendar.SECOND, 0);
                    endCalendar.set(java.util.Calendar.MILLISECOND, 0);
                    endCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                    // Four cases follow from how the record overlaps the day. If it is all-day or
                    // covers the whole day, it reads all day. If it starts inside the day and
                    // reaches its end, only the start is shown. If it began on or before the day
                    // and ends inside it, only the end is shown. Otherwise both times are shown.
                    // For example, a record from 09:00 on the selected day to 10:00 the next day
                    // begins after 00:00 and ends after 23:59, so onlyShowStartTime runs.
                    if (isAllDayScheduler || (currentBeginDate.getTime() <= startCalendar.getTimeInMillis() &&
                            currentEndDate.getTime() >= endCalendar.getTimeInMillis())) {
                        // 开始时间 <= 当前日历所选日期0点 && 结束为止时间 >= 当前日历所选日期23点59分
                        mTvLeftTimeTop.setText(R.string.schedule_allday);
                        mTvLeftTimeBottom.setText("");
                    } else if (currentBeginDate.getTime() > startCalendar.getTimeInMillis() && currentEndDate.getTime() >= endCalendar.getTimeInMillis()){
                        onlyShowStartTime(beginControl, isAllDayScheduler, endControl);
                    } else if (currentEndDate.getTime() < endCalendar.getTimeInMillis() && currentBeginDate.getTime() <= startCalendar.getTimeInMillis()){
                        onlyShowEndTime(endControl, isAllDayScheduler, beginControl);
                    } else {
                        // Reached when the record lies inside the day, such as 09:00 to 10:30, so
                        // both ends are shown in dateFormat.
                        String d1 = DateUtil.getStr(currentBeginDate, dateFormat);
                        String d2 = DateUtil.getStr(currentEndDate, dateFormat);
                        mTvLeftTimeTop.setText(d1);
                        mTvLeftTimeBottom.setText(d2);
                    }
                } else  if (beginControl != null && !TextUtils.isEmpty(beginControl.value)) {
                    // Begin is set but end is missing or empty, so only the begin time is shown
                    // and the bottom line is cleared.
                    if (endControl == null || TextUtils.isEmpty(endControl.value)) {
                        onlyShowStartTime(beginControl, isAllDayScheduler, null);
                    }
                }else {
                    // Begin is missing or empty, so the left column is filled from the end control
                    // alone.
                    if (endControl != null || isAllDayScheduler) {
                        onlyShowEndTime(endControl, isAllDayScheduler, null);
                    } else {
                        mTvLeftTimeTop.setText("");
                        mTvLeftTimeBottom.setText("");
                    }
                }
            }
        }

        // The same option list is read again for the chip, which appears only when the first
        // sorted option has a colour.
        if (!TextUtils.isEmpty(sourceControlId)) {
            WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(
                    itemEntities.mAllControls, sourceControlId);
            if (sourceControl != null) {
                ArrayList<SelectOptionValue> value = (ArrayList<SelectOptionValue>) WorkSheetControlUtils
                        .getOptionSelectIndexBinary(sourceControl.mOptions, sourceControl);
                Collections.sort(value);
                if (value.isEmpty()) {
                    mTvOption.setVisibility(View.GONE);
                } else {
                    SelectOptionValue selectOptionValue = value.get(0);
                    if (!TextUtils.isEmpty(selectOptionValue.mColor)) {
                        int color = 0;
                        // Light option colours get text_main text and dark ones get white, so the
                        // label stays readable on the tinted chip.
                        if (WorkSheetControlUtils.isLightColor(selectOptionValue.mColor)) {
                            color = mContext.getResources().getColor(R.color.text_main);
                            mTvOption.setTextColor(color);
                        } else {
                            color = mContext.getResources().getColor(R.color.white);
                            mTvOption.setTextColor(color);
                        }
                        Drawable drawable = mTvOption.getBackground();
                        // The chip's background is recoloured to the option colour before the
                        // option text is shown.
                        ImageUtil.changeDrawableColor(drawable, Color.parseColor(selectOptionValue.mColor));
                        mTvOption.setVisibility(View.VISIBLE);
                        mTvOption.setText(selectOptionValue.mValue);
                    } else {
                        mTvOption.setVisibility(View.GONE);
                    }
                }
            } else {
                mTvOption.setVisibility(View.GONE);
            }
        } else {
            mTvOption.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the left column for a record that starts on the selected day and runs on. All-day
     * records read all day. Otherwise the top shows the begin time in dateFormat, and the bottom
     * shows the end through getWorkSheetCalendarDateString, or stays blank when there is no end
     * value. When not all-day, beginControl must be non-null because its value is read directly
     * with the pattern "yyyy-MM-dd HH:mm".
     */
    private void onlyShowStartTime(WorksheetTemplateControl beginControl, boolean isAllDayScheduler, WorksheetTemplateControl endControl) {
        if (isAllDayScheduler) {
            mTvLeftTimeTop.setText(R.string.schedule_allday);
            mTvLeftTimeBottom.setText("");
        } else {
            Date currentBeginDate = DateUtil.getDate(beginControl.value, "yyyy-MM-dd HH:mm");
            DateUtil.getWorkSheetCalendarDateString(currentBeginDate);
            String date = DateUtil.getStr(currentBeginDate, dateFormat);
            mTvLeftTimeTop.setText(date);
            if (endControl != null && !TextUtils.isEmpty(endControl.value)) {
                String d2 = DateUtil.getWorkSheetCalendarDateString(DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm"));
                mTvLeftTimeBottom.setText(d2);
            } else {
                mTvLeftTimeBottom.setText("");
            }

        }
    }

    /**
     * Mirrors onlyShowStartTime for a record that ends on the selected day. The bottom shows the
     * end time in dateFormat. The top shows the begin through getWorkSheetCalendarDateString or,
     * when there is no begin value, the end in that same form. When not all-day, endControl must
     * be non-null because its value is read directly.
     */
    private void onlyShowEndTime(WorksheetTemplateControl endControl, boolean isAllDayScheduler, WorksheetTemplateControl beginControl) {
        if (isAllDayScheduler) {
            mTvLeftTimeTop.setText(R.string.schedule_allday);
            mTvLeftTimeBottom.setText("");
        } else {
            Date currentEndDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
            String d1 = DateUtil.getWorkSheetCalendarDateString(currentEndDate);
            String date = DateUtil.getStr(currentEndDate, dateFormat);
            mTvLeftTimeBottom.setText(date);
            if (beginControl != null && !TextUtils.isEmpty(beginControl.value)) {
                String d2 = DateUtil.getWorkSheetCalendarDateString(DateUtil.getDate(beginControl.value, "yyyy-MM-dd HH:mm"));
                mTvLeftTimeTop.setText(d2);
            } else {
                mTvLeftTimeTop.setText(d1);
            }
        }
    }

}
