/*
 * Shows a week-day picker as seven text cells whose look follows a shared SparseBooleanArray keyed
 * by position, 0 for Monday through 6 for Sunday. The adapter only reads that array, so changes
 * made by its owner appear on the next redraw.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorbedor.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The seven week days of a weekly repeat, Monday first; a ticked day is highlighted. The selection
 * lives in the SparseBooleanArray the dialog owns; setEnable greys the days out.
 */
public class ScheduleRepeatWeeksAdapter extends BaseAdapter {

    /**
     * Maps a cell position to a Calendar day constant, e.g. position 6 gives Calendar.SUNDAY,
     * which then indexes mNames.
     */
    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private final Context mContext;
    private final SparseBooleanArray mSelected;
    /**
     * getShortWeekdays is indexed by the Calendar day constants 1 to 7, so index 0 is never read
     * here; names follow the default locale.
     */
    private final String[] mNames = DateFormatSymbols.getInstance().getShortWeekdays();
    private boolean mEnable = true;

    public ScheduleRepeatWeeksAdapter(Context context, SparseBooleanArray selected) {
        mContext = context;
        mSelected = selected;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // One flag covers every cell, so disabling stops taps on all seven days at once.
        return mEnable;
    }

    @Override
    public int getCount() {
        return DAYS.length;
    }

    @Override
    public Object getItem(int position) {
        return mNames[DAYS[position]];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setText(mNames[DAYS[position]]);
        // Keys that were never put read as false, so an empty array shows no day ticked.
        boolean selected = mSelected.get(position);
        view.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.text_main));
        view.setBackgroundColor(selected ? ContextCompat.getColor(mContext, R.color.blue_lorbedor) : 0);
        // Disabled cells fade to 40% opacity but keep their ticked colours.
        view.setAlpha(mEnable ? 1f : 0.4f);
        return view;
    }
}
