/*
 * Shows schedule entries as RecyclerView rows. setData copies a new list into the adapter's own
 * list and refreshes every row. onBindViewHolder hands the entry at each position to
 * ViewHolder.bind, which fills the row. A row has a date column (day number plus a today, tomorrow
 * or weekday label), an avatar and colour dot that differ for task entries, the title, a time
 * range or all-day label, and recurring and private icons. getDataList exposes the live list, so
 * edits made through it show only after a notify call.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchScheduleListAdapter extends BaseRecyclerViewAdapter<SearchScheduleListAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned, so it is never null; setData fills it by copying
     * elements, not by keeping the caller's list.
     */
    private ArrayList<ScheduleDetail> mDetails = new ArrayList<>();

    @Override
    public SearchScheduleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchScheduleListAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    /**
     * Clears first, then copies: a null argument makes addAll throw after the clear, leaving the
     * list empty with no notify sent.
     */
    public void setData(List<ScheduleDetail> list) {
        mDetails.clear();
        mDetails.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDetails != null ? mDetails.size() : 0;
    }

    /**
     * Valid positions are 0 to size-1; anything else throws IndexOutOfBoundsException.
     */
    public ScheduleDetail getItem(int position) {
        return mDetails.get(position);
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<ScheduleDetail> getDataList() {
        return mDetails;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_schedule_date_day)
        TextView mTvScheduleDateDay;
        @BindView(R.id.tv_schedule_date_week)
        TextView mTvScheduleDateWeek;
        @BindView(R.id.img_item_schedule_avatar)
        RoundedImageView mImgItemScheduleAvatar;
        @BindView(R.id.iv_item_schedule_color)
        CircleView mIvItemScheduleColor;
        @BindView(R.id.tv_item_schedule_title1)
        TextView mTvItemScheduleTitle1;
        @BindView(R.id.tv_item_schedule_time)
        TextView mTvItemScheduleTime;
        @BindView(R.id.item_schedule_recycle)
        ImageView mItemScheduleRecycle;
        @BindView(R.id.item_schedule_private)
        ImageView mItemSchedulePrivate;

        /**
         * The parent is passed only so the row's layout params resolve, and attachToRoot is false
         * because RecyclerView attaches the row itself.
         */
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_schedule_list_content, parent, false));
            // Fields are null until this runs, so bind must never be called before construction
            // finishes.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ScheduleDetail scheduleDetail) {
            mTvScheduleDateDay.setVisibility(View.VISIBLE);
            mTvScheduleDateWeek.setVisibility(View.VISIBLE);
            // A timed event's time is China's; an all-day event's day is written as the device's.
            Date time = scheduleDetail.isAllDay ? DateUtil.getDate(scheduleDetail.beginDate, "yyyy-MM-dd") : DateUtil.getDateFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
            mTvScheduleDateDay.setText(DateUtil.getDayStr(time));
            // Default colours are set on every bind because a reused holder may still have the
            // highlight colour from an earlier "today" row.
            mTvScheduleDateWeek.setTextColor(getColor(R.color.text_sub));
            mTvScheduleDateDay.setTextColor(getColor(R.color.text_main));
            // Checked in order: today, then the day that matches now plus one day (compareDay
            // returning 0), then a weekday name.
            if (DateUtil.isToday(time)) {
                mTvScheduleDateWeek.setText(itemView.getContext().getString(R.string.schedule_today));
                mTvScheduleDateWeek.setTextColor(getColor(R.color.cooperation_schedule));
                mTvScheduleDateDay.setTextColor(getColor(R.color.cooperation_schedule));
            } else if (DateUtil.compareDay(time, DateUtil.addDay(new Date(), 1L)) == 0) {
                mTvScheduleDateWeek.setText(itemView.getContext().getString(R.string.schedule_tomorrow));
            } else {
                final StringBuilder weekStr = new StringBuilder();
                // On a Chinese system the week prefix string goes before the weekday name;
                // otherwise the weekday name stands alone.
                if (LanguageUtil.isSystemChinese()) {
                    weekStr.append(itemView.getContext().getString(R.string.week));
                }
                // getDayOfWeek is used as an index into week_day; a negative index gives an empty
                // label, and an index past the array end throws.
                mTvScheduleDateWeek.setText(weekStr
                        .append(getStringArr(R.array.week_day, DateUtil.getDayOfWeek(time)))
                        .toString());
            }

            // Task entries hide the avatar, use a fixed green dot and wrap the name in the task
            // title template. Other entries show the creator's avatar and the entry colour, with
            // blue as the fallback colour.
            if (scheduleDetail.isFromTask) {
                mImgItemScheduleAvatar.setVisibility(View.GONE);
                mIvItemScheduleColor.setCircleColor(getColor(R.color.schedule_green));
                mTvItemScheduleTitle1.setText(String.format(itemView.getContext().getString(R.string.schedule_item_task_title), scheduleDetail.name));
            } else {
                mImgItemScheduleAvatar.setVisibility(View.VISIBLE);
                mIvItemScheduleColor.setCircleColor(ScheduleBiz.getColor(scheduleDetail.color, getColor(R.color.schedule_blue)));
                // Non-task entries must have a non-null createAccount, or this line throws.
                ImageLoader.displayAvatar(itemView.getContext(), scheduleDetail.createAccount.avatar, mImgItemScheduleAvatar);
                mTvItemScheduleTitle1.setText(scheduleDetail.name);
            }

            String timeStr;
            if (scheduleDetail.isAllDay) {
                timeStr = itemView.getContext().getString(R.string.schedule_allday);
            } else {
                Date timeEnd = DateUtil.getDateFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm");
                // In the 16-character form yyyy-MM-dd HH:mm, index 10 is the space, so
                // substring(11, 16) keeps just HH:mm for the start and the end.
                timeStr = DateUtil.getStr(time, "yyyy-MM-dd HH:mm").substring(11, 16) + " - " +
                        DateUtil.getStr(timeEnd, "yyyy-MM-dd HH:mm").substring(11, 16);
            }
            mTvItemScheduleTime.setText(timeStr);

            // Both icons are set either way, so a reused holder never keeps an icon from another
            // entry.
            if (scheduleDetail.isRecurring) {
                mItemScheduleRecycle.setVisibility(View.VISIBLE);
            } else {
                mItemScheduleRecycle.setVisibility(View.GONE);
            }

            if (scheduleDetail.isPrivate) {
                mItemSchedulePrivate.setVisibility(View.VISIBLE);
            } else {
                mItemSchedulePrivate.setVisibility(View.GONE);
            }

        }

        /**
         * Returns an empty string when there is no itemView or the index is negative. Otherwise it
         * reads the string array, and an index at or past its length throws.
         */
        String getStringArr(int arrId, int index) {
            if (itemView == null || index <= -1) {
                return "";
            }

            String[] stringArr = itemView.getContext().getResources().getStringArray(arrId);
            return stringArr[index];
        }

        private int getColor(final int res) {
            return itemView.getResources().getColor(res);
        }
    }
}
