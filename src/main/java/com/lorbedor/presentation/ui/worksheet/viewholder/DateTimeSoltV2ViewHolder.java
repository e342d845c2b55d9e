/*
 * Shows a worksheet control whose value is a JSON array of start and end timestamp strings as two
 * tappable halves, plus an optional duration line. bind parses the value with Gson. It fills each
 * half through setStartTime or setEndTime, or falls back to a hint through updateStartHint or
 * updateEndHint, and runs handleDuration when mEnumDefault2 is 1. All formatting branches on
 * whether mType or mSourceControlType equals 17 or 18: 17 shows dates and a whole-day count, 18
 * shows clock times and a day-hour-minute span. Clicks on each half, the whole row and the
 * description icon go to the listeners with the row's current position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DateTimeSoltV2ViewHolder extends BaseWorkSheetControlViewHolder {

    // Bound by DateTimeSoltV2ViewHolder$$ViewBinder
    TextView mTvStartDate;
    TextView mTvStartTime;
    LinearLayout mLlStartTime;
    TextView mTvEndDate;
    TextView mTvEndTime;
    LinearLayout mLlEndTime;
    TextView mTvDuration;
    /**
     * Taken from the parent in the constructor and used only to resolve the hint strings.
     */
    private final Context mContext;

    /**
     * Every listener may be null and is checked when the click arrives. getLayoutPosition is also
     * read at click time, so a recycled row reports the position it holds now, not the one it had
     * when subscribed.
     */
    public DateTimeSoltV2ViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool viewPool,
                                    WorkSheetRecordDetailControlAdapter.OnDateTimeSoltClickListener onDateTimeSoltClickListener,
                                    OnRecyclerItemClickListener onRecyclerItemClickListener,
                                    WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();

        RxViewUtil.clicks(mLlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDateTimeSoltClickListener != null)
                    onDateTimeSoltClickListener.onStartClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mLlEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDateTimeSoltClickListener != null)
                    onDateTimeSoltClickListener.onEndClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null)
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null)
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
            }
        });
    }

    @Override
    public void bind(WorksheetTemplateControl control, boolean createRecord) {
        // The superclass always receives false. createRecord takes effect only below, through
        // clickability and the hint text.
        super.bind(control, false);
        mTvControlName.setTextColor(control.mTitleColor);
        // In create mode the whole row ignores taps, leaving only the start and end halves
        // clickable.
        itemView.setClickable(!createRecord);
        Gson gson = new Gson();
        // An empty value hides both date lines, and each time view falls back to its hint.
        if (TextUtils.isEmpty(control.value)) {
            mTvStartDate.setVisibility(View.GONE);
            mTvEndDate.setVisibility(View.GONE);
            updateStartHint(createRecord);
            updateEndHint(createRecord);
        } else {
            mTvStartDate.setVisibility(View.VISIBLE);
            mTvEndDate.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // A one-element array fills only the start half. The end half then falls back to its
            // hint, and an empty array puts both halves on their hints.
            List<String> list = gson.fromJson(control.value, type);
            if (!list.isEmpty()) {
                if (!TextUtils.isEmpty(list.get(0))) {
                    setStartTime(control, list.get(0));
                } else {
                    mTvStartDate.setVisibility(View.GONE);
                    updateStartHint(createRecord);
                }
                if (list.size() > 1) {
                    if (!TextUtils.isEmpty(list.get(1))) {
                        setEndTime(control, list.get(1));
                    } else {
                        mTvEndDate.setVisibility(View.GONE);
                        updateEndHint(createRecord);
                    }
                } else {
                    mTvEndDate.setVisibility(View.GONE);
                    updateEndHint(createRecord);
                }
            } else {
                mTvStartDate.setVisibility(View.GONE);
                mTvEndDate.setVisibility(View.GONE);
                updateStartHint(createRecord);
                updateEndHint(createRecord);
            }
        }

        // Only 1 and 0 change the duration line. Any other value leaves its visibility as the
        // previous bind left it.
        if (control.mEnumDefault2 == 1) {
            mTvDuration.setVisibility(View.VISIBLE);
            handleDuration(control);
        } else if (control.mEnumDefault2 == 0) {
            mTvDuration.setVisibility(View.GONE);
        }

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Clearing the text is what lets the hint show. Create mode prompts to set an end time,
     * otherwise the not_select string is shown.
     */
    private void updateEndHint(boolean createRecord) {
        mTvEndTime.setText("");
        mTvEndTime.setHint(mContext.getResources().getString(createRecord ? R.string.set_end_time : R.string.not_select));
        mTvEndTime.setTextSize(18);
    }

    private void updateStartHint(boolean createRecord) {
        mTvStartTime.setText("");
        mTvStartTime.setHint(mContext.getResources().getString(createRecord ? R.string.set_start_time : R.string.not_select));
        mTvStartTime.setTextSize(18);
    }

    private void handleDuration(WorksheetTemplateControl control) {
        Gson gson = new Gson();

        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> originList = gson.fromJson(control.value, type);
        // Any missing or empty endpoint shows the dash placeholder instead of a duration. This
        // guarantees that both strings parsed below are non-empty.
        if (originList == null || "[]".equals(control.value) || "[\"\",\"\"]".equals(control.value) || originList.size() < 2 || TextUtils.isEmpty(originList.get(0)) || TextUtils.isEmpty(originList.get(1))) {//此字段日期为空，不显示持续时长
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, "— —"));
            return;
        }

        String startTime = originList.get(0);
        String endTime = originList.get(1);
        Date d1 = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
        Date d2 = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm:ss");
        // Type 17 counts calendar days inclusively through differentDays, ignoring the time of
        // day.
        if (control.mType == 17 || control.mSourceControlType == 17) {
            int days = differentDays(d1, d2);
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration_day, days));
        } else if (control.mType == 18 ||
                control.mSourceControlType == 18) {
            // 毫秒ms
            long diff = d2.getTime() - d1.getTime();

            // Millisecond sizes of a day, an hour and a minute. They are long locals, but each
            // product is computed in int range.
            long dd = 1000 * 60 * 60 * 24;
            long hh = 1000 * 60 * 60;
            long mi = 1000 * 60;
            // Example: diff 90,061,000 ms gives day 1, then 3,661,000 / 3,600,000 gives hour 1,
            // then 90,061,000 % 3,600,000 = 61,000, which gives min 1. Leftover seconds are
            // dropped.
            int day = (int) (diff / dd);//计算差多少天
            int hour = (int) (diff % dd / hh);//计算差多少小时
            int min = (int) (diff % hh / mi);//计算差多少分钟

            // A span under one minute, for example 59,000 ms, truncates every part to 0, so an
            // explicit "0 minutes" is shown instead of an empty string.
            if (day == 0 && hour == 0 && min == 0) {
                mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, ResUtil.getStringRes(R.string.d_minute, 0)));
            } else {
                StringBuilder builder = new StringBuilder();
                // Zero parts are left out. For example, 1 day, 0 hours and 5 minutes appends only
                // the day and minute strings.
                if (day != 0) {
                    builder.append(ResUtil.getStringRes(R.string.d_day, day));
                }
                if (hour != 0) {
                    builder.append(ResUtil.getStringRes(R.string.d_hour, hour));
                }
                if (min != 0) {
                    builder.append(ResUtil.getStringRes(R.string.d_minute, min));
                }
                mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, builder.toString()));
            }
        }
    }

    /**
     * 获取日期的天数
     */
    public int differentDays(Date date1, Date date2) {
        // The anchor is midnight of the epoch day in the device's default time zone. Dividing each
        // offset by a day's milliseconds therefore gives local day indices. The +1 makes the count
        // inclusive: two times on the same day give 1, and times on consecutive days give 2.
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.YEAR, 1970);
        cal1.set(Calendar.MONTH, 0);
        cal1.set(Calendar.DAY_OF_MONTH, 1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        long d1 = date1.getTime() - cal1.getTimeInMillis();
        long d2 = date2.getTime() - cal1.getTimeInMillis();

        int day1 = (int) (d1 / (1000 * 60 * 60 * 24));
        int day2 = (int) (d2 / (1000 * 60 * 60 * 24));
        return day2 - day1 +1;

    }

    /**
     * For type 17, the date view shows a today/tomorrow label, a weekday within the current year,
     * or the year otherwise, and the time view shows month and day. For type 18, the date view
     * shows the date plus a label or weekday, and the time view shows HH:mm.
     */
    private void setStartTime(WorksheetTemplateControl control, String timeStr) {
        Date date = DateUtil.getDate(timeStr, "yyyy-MM-dd HH:mm:ss");
        if (control.mType == 17 || control.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(date)) {
                mTvStartDate.setText(ScheduleBiz.getTodayOrTomorrow(date));
            } else if (DateUtil.isSameYear(new Date(), date)) {
                mTvStartDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date)));
            } else {
                mTvStartDate.setText(DateUtil.getStr(date, "yyyy") + ResUtil.getStringRes(R.string.year));
            }
            mTvStartTime.setText(DateUtil.getStr(date, "MM月dd日"));
        } else if (control.mType == 18 ||
                control.mSourceControlType == 18) {

            String week = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date));
            if (DateUtil.isSameYear(new Date(), date)) {
                String monthStr = DateUtil.getStr(date, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(date)) {
                    mTvStartDate.setText(monthStr + " " + ScheduleBiz.getTodayOrTomorrow(date));
                } else {
                    mTvStartDate.setText(monthStr + " " + week);
                }
            } else {
                String yearStr = DateUtil.getStr(date, "yyyy/MM/dd");
                mTvStartDate.setText(yearStr + " " + week);
            }
            mTvStartTime.setText(DateUtil.getStr(date, "HH:mm"));
        }
    }

    /**
     * Mirrors setStartTime but writes to the end views, so a formatting change must be made in
     * both methods.
     */
    private void setEndTime(WorksheetTemplateControl control, String timeStr) {
        Date date = DateUtil.getDate(timeStr, "yyyy-MM-dd HH:mm:ss");
        if (control.mType == 17 || control.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(date)) {
                mTvEndDate.setText(ScheduleBiz.getTodayOrTomorrow(date));
            } else if (DateUtil.isSameYear(new Date(), date)) {
                mTvEndDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date)));
            } else {
                mTvEndDate.setText(DateUtil.getStr(date, "yyyy") + ResUtil.getStringRes(R.string.year));
            }
            mTvEndTime.setText(DateUtil.getStr(date, "MM月dd日"));
        } else if (control.mType == 18 ||
                control.mSourceControlType == 18) {

            String week = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date));

            if (DateUtil.isSameYear(new Date(), date)) {
                String monthStr = DateUtil.getStr(date, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(date)) {
                    mTvEndDate.setText(monthStr + " " + ScheduleBiz.getTodayOrTomorrow(date));
                } else {
                    mTvEndDate.setText(monthStr + " " + week);
                }

            } else {
                String yearStr = DateUtil.getStr(date, "yyyy/MM/dd");
                mTvEndDate.setText(yearStr + " " + week);
            }
            mTvEndTime.setText(DateUtil.getStr(date, "HH:mm"));
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout inflated for this holder. Its views must carry every id that the view binder
        // looks up.
        return R.layout.item_date_time_solt_v2;
    }
}
