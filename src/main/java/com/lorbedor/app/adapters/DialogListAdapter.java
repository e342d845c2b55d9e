/*
 * Builds the rows of a list dialog as plain TextViews with fixed padding, size and colour, leaving
 * only each row's text to the subclass through setText.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorbedor.R;

/**
 * The rows of a list dialog: {@code count} one-line text rows whose text the caller sets in
 * setText.
 */
public abstract class DialogListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Fixed at construction; showing a different number of rows needs a new adapter.
     */
    private final int mCount;

    public DialogListAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    public abstract void setText(int position, TextView textView);

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        // The item is just its position, boxed as an Integer, since the rows hold nothing besides
        // their text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 16dp turned into pixels for this screen, e.g. 32 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
        // Runs after the styling, so a subclass can still change the look; reused views are
        // restyled on every call.
        setText(position, textView);
        return textView;
    }
}
