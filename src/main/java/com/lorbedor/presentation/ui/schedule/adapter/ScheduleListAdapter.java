/*
 * Turns ScheduleDetailVM items into timeline rows: an optional day header, a colour circle, the
 * creator's avatar or a task marker, the title, a time range, and recurring and private badges.
 * Day headers come from isFirstOfDay, which lazily builds mFirstOfDayIndex over the whole list by
 * comparing each begin day with the one before it. The list should therefore be in begin order.
 * The caller owns the list and must call clearDataIndex before notifying of changes. Begin and end
 * strings are parsed with the pattern yyyy-MM-dd HH:mm.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * Schedules of the list and of the day picked in the calendar, drawn with item_schedule_list_content.
 * With showDate the first row of each day carries the day and weekday; the calendar's day list
 * leaves them out.
 */
public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ScheduleDetailVM> mList;
    /**
     * When false, both date views are GONE on every row and take no space.
     */
    private final boolean mShowDate;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /** Positions that start a day, worked out once per data set; cleared when the data changes. */
    private final SparseBooleanArray mFirstOfDayIndex = new SparseBooleanArray();

    public ScheduleListAdapter(Context context, List<ScheduleDetailVM> list, boolean showDate) {
        mContext = context;
        mList = list;
        mShowDate = showDate;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_schedule_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ScheduleDetail detail = mList.get(position).getData();
        // This is null when beginDate does not parse; no date text is then written and the time
        // reads as all-day.
        Date begin = DateUtil.getDateFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm");
        boolean firstOfDay = isFirstOfDay(position);
        // Later rows of the same day get INVISIBLE rather than GONE, so they keep the header's
        // space without showing it.
        int dateVisibility = mShowDate && firstOfDay ? View.VISIBLE : View.INVISIBLE;
        holder.mTvScheduleDateDay.setVisibility(mShowDate ? dateVisibility : View.GONE);
        holder.mTvScheduleDateWeek.setVisibility(mShowDate ? dateVisibility : View.GONE);
        if (mShowDate && begin != null) {
            holder.mTvScheduleDateDay.setText(DateUtil.getDayStr(begin));
            // A begin on the current day shows schedule_today. Otherwise the week_day string array
            // is indexed with the value from DateUtil.getDayOfWeek.
            holder.mTvScheduleDateWeek.setText(DateUtil.isToday(begin) ? mContext.getString(R.string.schedule_today)
                    : mContext.getResources().getStringArray(R.array.week_day)[DateUtil.getDayOfWeek(begin)]);
        }
        // Rows from a task show no avatar, a fixed green circle and the task title template filled
        // with the name. Other rows show the creator's avatar and a circle colour from
        // ScheduleBiz.getColor, which is passed detail.color and schedule_blue.
        if (detail.isFromTask) {
            holder.mImgItemScheduleAvatar.setVisibility(View.GONE);
            holder.mIvItemScheduleColor.setCircleColor(mContext.getResources().getColor(R.color.schedule_green));
            holder.mTvItemScheduleTitle1.setText(String.format(mContext.getString(R.string.schedule_item_task_title), detail.name));
        } else {
            holder.mImgItemScheduleAvatar.setVisibility(View.VISIBLE);
            holder.mIvItemScheduleColor.setCircleColor(ScheduleBiz.getColor(detail.color, mContext.getResources().getColor(R.color.schedule_blue)));
            if (detail.createAccount != null) {
                ImageLoader.displayAvatar(mContext, detail.createAccount.avatar, holder.mImgItemScheduleAvatar);
            }
            holder.mTvItemScheduleTitle1.setText(detail.name);
        }
        // Outside all-day, a begin of 09:00 and an end of 10:30 give "09:00 - 10:30". An end that
        // fails to parse gives "09:00 - ".
        if (detail.isAllDay || begin == null) {
            holder.mTvItemScheduleTime.setText(R.string.schedule_allday);
        } else {
            Date end = DateUtil.getDateFromAPI(detail.endDate, "yyyy-MM-dd HH:mm");
            holder.mTvItemScheduleTime.setText(DateUtil.getStr(begin, "HH:mm") + " - " + (end == null ? "" : DateUtil.getStr(end, "HH:mm")));
        }
        holder.mItemScheduleRecycle.setVisibility(detail.isRecurring ? View.VISIBLE : View.GONE);
        holder.mItemSchedulePrivate.setVisibility(detail.isPrivate ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerItemClickListener != null) {
                    // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) if
                    // the row has no current position.
                    mOnRecyclerItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Forgets the day index, so it is worked out again for the list's new contents.
     */
    public void clearDataIndex() {
        // Call this before notifying the adapter of new data; otherwise isFirstOfDay keeps
        // answering for the old positions.
        mFirstOfDayIndex.clear();
    }

    /**
     * Builds the index for every position on first use. Position 0 is always a day start, and each
     * later position starts a day unless its begin falls on the same day as the one before. For
     * begins of 09:00 and 14:00 on one day, then 08:00 on the next, the index holds true, false,
     * true. An empty list builds nothing, so the loop runs again on each call. A position outside
     * the index counts as a day start.
     */
    boolean isFirstOfDay(int position) {
        if (mFirstOfDayIndex.size() == 0) {
            for (int i = 0; i < mList.size(); i++) {
                Date begin = DateUtil.getDateFromAPI(mList.get(i).getData().beginDate, "yyyy-MM-dd HH:mm");
                mFirstOfDayIndex.put(i, i == 0 || !sameDay(mList.get(i - 1).getData(), begin));
            }
        }
        return mFirstOfDayIndex.get(position, true);
    }

    /**
     * If either date fails to parse, the two count as different days, so that row starts a new
     * day. DateUtil.compareDay returning 0 is read as the same day.
     */
    private boolean sameDay(ScheduleDetail previous, Date begin) {
        Date previousBegin = DateUtil.getDateFromAPI(previous.beginDate, "yyyy-MM-dd HH:mm");
        return previousBegin != null && begin != null && DateUtil.compareDay(previousBegin, begin) == 0;
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so binding and the day index never touch it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScheduleDateDay;
        TextView mTvScheduleDateWeek;
        RoundedImageView mImgItemScheduleAvatar;
        CircleView mIvItemScheduleColor;
        TextView mTvItemScheduleTitle1;
        TextView mTvItemScheduleTime;
        ImageView mItemScheduleRecycle;
        ImageView mItemSchedulePrivate;

        ViewHolder(View itemView) {
            super(itemView);
            mTvScheduleDateDay = (TextView) itemView.findViewById(R.id.tv_schedule_date_day);
            mTvScheduleDateWeek = (TextView) itemView.findViewById(R.id.tv_schedule_date_week);
            mImgItemScheduleAvatar = (RoundedImageView) itemView.findViewById(R.id.img_item_schedule_avatar);
            mIvItemScheduleColor = (CircleView) itemView.findViewById(R.id.iv_item_schedule_color);
            mTvItemScheduleTitle1 = (TextView) itemView.findViewById(R.id.tv_item_schedule_title1);
            mTvItemScheduleTime = (TextView) itemView.findViewById(R.id.tv_item_schedule_time);
            mItemScheduleRecycle = (ImageView) itemView.findViewById(R.id.item_schedule_recycle);
            mItemSchedulePrivate = (ImageView) itemView.findViewById(R.id.item_schedule_private);
        }
    }
}
