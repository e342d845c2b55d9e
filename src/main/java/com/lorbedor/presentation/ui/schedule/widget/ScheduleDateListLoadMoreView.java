/*
 * A single-line text row whose text is either set directly or built from a date. The two date
 * methods split the date into year, 1-based month and day in the default time zone. They then fill
 * one of four string-resource formats, with or without the year. A null date leaves the current
 * text unchanged.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;

import java.util.Calendar;
import java.util.Date;

public class ScheduleDateListLoadMoreView extends LinearLayout {

    private TextView mTextView;

    public ScheduleDateListLoadMoreView(Context context) {
        this(context, null);
    }

    public ScheduleDateListLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_list_load_more, this, true);
        // Found after inflation because the text view lives in the inflated layout, not in this
        // view's attributes.
        mTextView = findViewById(R.id.tv_schedule_load_more);
    }

    public void setTextShow(String text) {
        mTextView.setText(text);
    }

    public void setDateShow(Date date, boolean withYear) {
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int showYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so a March date yields 2 and is shown as 3.
        int monthOfYear = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String showText;
        if (withYear) {
            // The with-year format receives three ints in the order year, month, day; the no-year
            // format receives month, then day.
            showText = String.format(getResources().getString(R.string.schedule_list_load_more_with_year), showYear, monthOfYear, dayOfMonth);
        } else {
            showText = String.format(getResources().getString(R.string.schedule_list_load_more_no_year), monthOfYear, dayOfMonth);
        }
        mTextView.setText(showText);
    }

    /**
     * Works the same way as setDateShow but fills the "before" format resources.
     */
    public void setBeforeDateShow(Date date, boolean withYear) {
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int showYear = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String showText;
        if (withYear) {
            showText = String.format(getResources().getString(R.string.schedule_list_load_before_with_year), showYear, monthOfYear, dayOfMonth);
        } else {
            showText = String.format(getResources().getString(R.string.schedule_list_load_before_no_year), monthOfYear, dayOfMonth);
        }
        mTextView.setText(showText);
    }
}
