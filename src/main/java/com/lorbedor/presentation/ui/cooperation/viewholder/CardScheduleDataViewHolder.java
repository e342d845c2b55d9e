/*
 * One schedule row in a card list. bind shows the name, marked as a task title when the entry
 * comes from a task. It also shows a start–end time label, colored by whether the entry is
 * all-day, in progress or starting within 15 minutes, and a color strip. The click handler opens
 * either the task detail or the schedule detail, depending on the bound entry.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Date;

import rx.functions.Action1;

public class CardScheduleDataViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.v_tag_color)
    View mVTagColor;
    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private ScheduleDetail mScheduleDetail;

    public CardScheduleDataViewHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_schedule_data, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Task entries open by id only, while schedule entries also pass recurringTime.
                if (mScheduleDetail.isFromTask) {
                    //弹到任务
                    Bundler.newTaskDetailCheckListActivity(mScheduleDetail.id).start(parent.getContext());
                } else {
                    Bundler.scheduleDetailActivity()
                            .scheduleId(mScheduleDetail.id)
                            .recurTime(mScheduleDetail.recurringTime)
                            .start(parent.getContext());
                }
            }
        });
    }

    public void bind(ScheduleDetail scheduleDetail) {
        mScheduleDetail = scheduleDetail;

        if (scheduleDetail.isFromTask) {
            mTvScheduleName.setText(ResUtil.getStringRes(R.string.schedule_item_task_title, scheduleDetail.name));
        } else {
            mTvScheduleName.setText(scheduleDetail.name);
        }
        // Both dates are formatted as yyyy-MM-dd HH:mm, so characters 11 to 15 are the HH:mm part,
        // giving a label such as 09:30 - 10:15.
        String strTime = DateUtil.getDateStrFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm").substring(11, 16) + " - " + DateUtil.getDateStrFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm").substring(11, 16);
        // The current time is read once per bind, so the status label changes only when the row is
        // bound again.
        Date nowTime = new Date();
        Date beginTime = DateUtil.getDateFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtil.getDateFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm");
        // All-day entries show the all-day text in gray and ignore the computed time range.
        if (scheduleDetail.isAllDay) {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
            mTvTime.setText(ResUtil.getStringRes(R.string.schedule_allday));
        } else {
            // 进行中
            if (nowTime.getTime() <= endTime.getTime() && nowTime.getTime() >= beginTime.getTime()) {
                mTvTime.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                strTime += " · " + ResUtil.getStringRes(R.string.task_drop_down_list_processing);
                mTvTime.setText(strTime);
            } else if (beginTime.getTime() - nowTime.getTime() > 0 && beginTime.getTime() - nowTime.getTime() < 15 * 60 * 1000) {
                // 15 分钟内开始
                mTvTime.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                // Minutes left are rounded up by adding 1 to the integer division. For example,
                // 7.5 minutes (450000 ms) gives 7 + 1 = 8, and the shown value always falls
                // between 1 and 15.
                strTime += " · " + ResUtil.getStringRes(R.string.minutes_after, (beginTime.getTime() - nowTime.getTime()) / (1000 * 60) + 1);
                mTvTime.setText(strTime);
            } else {
                mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                mTvTime.setText(strTime);
            }
        }

        int colorStr = scheduleDetail.color;
        // The strip color comes from ScheduleBiz.getColor, which is given the entry's color value
        // and the schedule_blue color.
        mVTagColor.setBackgroundColor(ScheduleBiz.getColor(colorStr, (ResUtil.getColorRes(R.color.schedule_blue))));
    }
}
