/*
 * Renders one worksheet control that holds a start moment and an end moment as a RecyclerView row.
 * bind parses the control's JSON array value, fills the start and end date and time views, and can
 * show the span between them. updateRequired runs first on every bind and stores the control in
 * mControl, which the description click later hands back to its listener. Clicks on the start
 * block, end block, whole row and description icon go to listeners passed at construction, each
 * with the holder's current layout position. Formatting depends on whether the control's own type
 * or source type is 17 or 18.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DateTimeSoltViewHolder extends RecyclerView.ViewHolder {

    /**
     * Parent's context, used to resolve the hint strings.
     */
    private final Context mContext;

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Last control passed to bind; it stays null until the first bind, so a description click
     * before binding passes null.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Inflates the row without attaching it to parent, then binds views before subscribing to
     * clicks, because the subscriptions need the bound views. The viewPool argument is not used
     * here. Any listener may be null, and then that click does nothing.
     */
    public DateTimeSoltViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool viewPool, final WorkSheetRecordDetailControlAdapter.OnDateTimeSoltClickListener onDateTimeSoltClickListener
            , final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_time_solt, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mLlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDateTimeSoltClickListener != null) {
                    // getLayoutPosition is read when the click happens, so after recycling the
                    // position matches the item bound at that moment.
                    onDateTimeSoltClickListener.onStartClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDateTimeSoltClickListener != null) {
                    onDateTimeSoltClickListener.onEndClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Clears the must-input error flag once value holds anything other than empty, "[]" or a pair
     * of empty strings. The flag is never set here, so the error shows again only if other code
     * sets it. It then picks the title text and leaves the required, no-permission and description
     * display to WorkSheetControlUtils.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        mControl = customControl;
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value) && !"[\"\",\"\"]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // When a required control has the error flag set, the name and the not-empty
                    // message are shown entirely in red.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    spannableString.setSpan(new ForegroundColorSpan(0xffff0000), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                } else {
                    // A zero title color counts as unset and keeps the color that bind already
                    // applied.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(customControl.mControlName);
                    spannableString.setSpan(new ForegroundColorSpan(0xffff0000), spannableString.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout,mTvControlName);
    }

    /**
     * Every bind resets the visibility of both date views in each branch, so state from an item
     * shown earlier in this recycled row does not carry over. isEdit turns off the row's own
     * clickability and also picks the wording of the hints for empty slots.
     */
    public void bind(WorksheetTemplateControl customControl, boolean isEdit) {
        mTvControlName.setTextColor(customControl.mTitleColor);
        itemView.setClickable(!isEdit);
        updateRequired(customControl);

        Gson gson = new Gson();
        //没有默认值 不需要显示底部时间日期
        if (TextUtils.isEmpty(customControl.value)) {
            mTvStartDate.setVisibility(View.GONE);
            mTvEndDate.setVisibility(View.GONE);
            updateStartHint(isEdit);
            updateEndHint(isEdit);
        } else {
            mTvStartDate.setVisibility(View.VISIBLE);
            mTvEndDate.setVisibility(View.VISIBLE);

            // value is read as a JSON string array: element 0 is the start and element 1 the end,
            // each parsed as yyyy-MM-dd HH:mm:ss by setStartTime and setEndTime.
            ArrayList<String> list = gson.fromJson(customControl.value, new TypeToken<List<String>>() {
            }.getType());
            if (!list.isEmpty()) {
                if (!TextUtils.isEmpty(list.get(0))) {
                    setStartTime(customControl, list.get(0));
                } else {
                    mTvStartDate.setVisibility(View.GONE);
                    updateStartHint(isEdit);
                }
                if (list.size() > 1) {
                    if (!TextUtils.isEmpty(list.get(1))) {
                        setEndTime(customControl, list.get(1));
                    } else {
                        mTvEndDate.setVisibility(View.GONE);
                        updateEndHint(isEdit);
                    }
                } else {
                    mTvEndDate.setVisibility(View.GONE);
                    updateEndHint(isEdit);
                }
            } else {
                mTvStartDate.setVisibility(View.GONE);
                mTvEndDate.setVisibility(View.GONE);
                updateStartHint(isEdit);
                updateEndHint(isEdit);
            }
        }
        //当mEnumDefault2为1时，时间段控件底部才会有时间段的提示。为0时不显示。
        if (customControl.mEnumDefault2 == 1) {
            mTvDuration.setVisibility(View.VISIBLE);
            handleDuration(customControl);
        } else if (customControl.mEnumDefault2 == 0) {
            // Values of mEnumDefault2 other than 0 and 1 leave the duration view's visibility as
            // it already was.
            mTvDuration.setVisibility(View.GONE);
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the text so the hint appears: set-end-time while editing, not-select otherwise, at
     * text size 18.
     */
    private void updateEndHint(boolean isEdit) {
        mTvEndTime.setText("");
        mTvEndTime.setHint(mContext.getResources().getString(isEdit ? R.string.set_end_time : R.string.not_select));
        mTvEndTime.setTextSize(18);
    }

    /**
     * Start-side counterpart of updateEndHint, with the same clearing and size rules.
     */
    private void updateStartHint(boolean isEdit) {
        mTvStartTime.setText("");
        mTvStartTime.setHint(mContext.getResources().getString(isEdit ? R.string.set_start_time : R.string.not_select));
        mTvStartTime.setTextSize(18);
    }

    /**
     * Parses value again, separately from bind. A null list, an empty array, two empty strings or
     * an empty element on either side shows a pair of dashes in place of a duration.
     */
    private void handleDuration(WorksheetTemplateControl customControl) {
        ArrayList<String> list = new Gson().fromJson(customControl.value, new TypeToken<List<String>>() {
        }.getType());
        if (list == null || list.size() < 2 || "[]".equals(customControl.value) || "[\"\",\"\"]".equals(customControl.value) || TextUtils.isEmpty(list.get(0)) || TextUtils.isEmpty(list.get(1))) {
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, "\u2014 \u2014"));
            return;
        }
        Date startDate = DateUtil.getDate(list.get(0), "yyyy-MM-dd HH:mm:ss");
        Date endDate = DateUtil.getDate(list.get(1), "yyyy-MM-dd HH:mm:ss");
        // For type 17 the span is a count of calendar days with both ends included, taken from
        // differentDays.
        if (customControl.mType == 17 || customControl.mSourceControlType == 17) {
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration_day, differentDays(startDate, endDate)));
        } else if (customControl.mType == 18 || customControl.mSourceControlType == 18) {
            long diff = endDate.getTime() - startDate.getTime();//这样得到的差值是毫秒级别
            // Example: a diff of 90,061,000 ms gives 1 day (86,400,000), then 1 hour from the
            // 3,661,000 remainder, then 1 minute from 90,061,000 % 3,600,000 = 61,000. Seconds are
            // dropped.
            int days = (int) (diff / (1000 * 60 * 60 * 24));

            int hours = (int) (diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            int minutes = (int) (diff % (1000 * 60 * 60) / (60 * 1000));

            // When all three parts are zero, for example a 45-second span, the text reads 0
            // minutes instead of being empty.
            if (days == 0 && hours == 0 && minutes == 0) {
                mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, ResUtil.getStringRes(R.string.d_minute, 0)));
                return;
            }
            // Only nonzero parts are appended, so 2 days, 0 hours and 5 minutes shows only days
            // and minutes.
            StringBuilder builder = new StringBuilder();
            if (days != 0) {
                builder.append(ResUtil.getStringRes(R.string.d_day, days));
            }
            if (hours != 0) {
                builder.append(ResUtil.getStringRes(R.string.d_hour, hours));
            }
            if (minutes != 0) {
                builder.append(ResUtil.getStringRes(R.string.d_minute, minutes));
            }
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, builder.toString()));
        }
    }

    /**
     * Counts the calendar days the span touches, both ends included. Each moment is measured from
     * a local-midnight base, truncated to whole days, and the results are subtracted. Example: a
     * start on day index 10 in the evening and an end on day index 12 in the morning gives 12 - 10
     * + 1 = 3, although less than two full days pass.
     */
    public int differentDays(Date startDate, Date endDate) {
        Calendar calendar = Calendar.getInstance();
        // This gives local midnight on the epoch's first day, so day boundaries follow the device
        // time zone and not UTC. The millisecond field must be reset as well, because getInstance
        // carries the current time.
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long start = startDate.getTime() - calendar.getTimeInMillis();
        long end = endDate.getTime() - calendar.getTimeInMillis();
        int startDays = (int) (start / (1000 * 60 * 60 * 24));
        int endDays = (int) (end / (1000 * 60 * 60 * 24));
        return endDays - startDays + 1;
    }

    /**
     * Fills the start views from one element of value. For type 17 the upper view shows a today or
     * tomorrow label, else the weekday if the year is the current one, else the year; the lower
     * view shows month and day. For type 18 the upper view shows the date with that label or the
     * weekday, and the lower view shows hours and minutes. The today or tomorrow check comes
     * first, so it wins over the weekday. Any other type leaves both views as they were.
     */
    private void setStartTime(WorksheetTemplateControl customControl, String date) {
        Date dateD = DateUtil.getDate(date, "yyyy-MM-dd HH:mm:ss");
        if (customControl.mType == 17 || customControl.mSourceControlType == 17) {
            //日期类型：今天明天直接显示，同年显示周几，否则显示年份
            if (ScheduleBiz.isTodayOrTomorrow(dateD)) {
                mTvStartDate.setText(ScheduleBiz.getTodayOrTomorrow(dateD));
            } else {
                if (DateUtil.isSameYear(new Date(), dateD)) {
                    mTvStartDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(dateD)));
                } else {
                    mTvStartDate.setText(DateUtil.getStr(dateD, "yyyy") + ResUtil.getStringRes(R.string.year));
                }
            }
            mTvStartTime.setText(DateUtil.getStr(dateD, "MM月dd日"));
        } else if (customControl.mType == 18 || customControl.mSourceControlType == 18) {
            String weekStr = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(dateD));
            if (DateUtil.isSameYear(new Date(), dateD)) {
                String monthDay = DateUtil.getStr(dateD, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(dateD)) {
                    mTvStartDate.setText(monthDay + " " + ScheduleBiz.getTodayOrTomorrow(dateD));
                } else {
                    mTvStartDate.setText(monthDay + " " + weekStr);
                }
            } else {
                mTvStartDate.setText(DateUtil.getStr(dateD, "yyyy/MM/dd") + " " + weekStr);
            }
            mTvStartTime.setText(DateUtil.getStr(dateD, "HH:mm"));
        }
    }

    /**
     * Same logic as setStartTime, but it writes to the end views, so a change to one needs the
     * same change in the other.
     */
    private void setEndTime(WorksheetTemplateControl customControl, String date) {
        Date dateD = DateUtil.getDate(date, "yyyy-MM-dd HH:mm:ss");
        if (customControl.mType == 17 || customControl.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(dateD)) {
                mTvEndDate.setText(ScheduleBiz.getTodayOrTomorrow(dateD));
            } else {
                if (DateUtil.isSameYear(new Date(), dateD)) {
                    mTvEndDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(dateD)));
                } else {
                    mTvEndDate.setText(DateUtil.getStr(dateD, "yyyy") + ResUtil.getStringRes(R.string.year));
                }
            }
            mTvEndTime.setText(DateUtil.getStr(dateD, "MM月dd日"));
        } else if (customControl.mType == 18 || customControl.mSourceControlType == 18) {
            String weekStr = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(dateD));
            if (DateUtil.isSameYear(new Date(), dateD)) {
                String monthDay = DateUtil.getStr(dateD, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(dateD)) {
                    mTvEndDate.setText(monthDay + " " + ScheduleBiz.getTodayOrTomorrow(dateD));
                } else {
                    mTvEndDate.setText(monthDay + " " + weekStr);
                }
            } else {
                mTvEndDate.setText(DateUtil.getStr(dateD, "yyyy/MM/dd") + " " + weekStr);
            }
            mTvEndTime.setText(DateUtil.getStr(dateD, "HH:mm"));
        }
    }
}
