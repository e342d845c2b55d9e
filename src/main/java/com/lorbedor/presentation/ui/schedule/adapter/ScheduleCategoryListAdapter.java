/*
 * Fills an AdapterView from a caller-owned list of ScheduleCategoryVM and keeps the reference it
 * was given. Selection lives in each view model's isSelected, and the adapter only reads it. A
 * delete tap is reported by position through OnItemDeleteCallback, and the caller changes the list
 * and refreshes.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.List;

/**
 * Rows of schedule categories (or of the colour palette while a category is edited): a circle in
 * the category's colour, its name and a tick when selected. In edit mode each row has a delete
 * button instead of the tick.
 */
public class ScheduleCategoryListAdapter extends BaseAdapter {

    /**
     * Receives the position of the row whose delete button was tapped.
     */
    public interface OnItemDeleteCallback {
        void onDelete(int position);
    }

    private final Context mContext;
    private final List<ScheduleCategoryVM> mList;
    private final boolean mIsEdit;
    private OnItemDeleteCallback mOnItemDeleteCallback;

    public ScheduleCategoryListAdapter(Context context, List<ScheduleCategoryVM> list, boolean isEdit) {
        mContext = context;
        mList = list;
        mIsEdit = isEdit;
    }

    public void setOnItemDeleteCallback(OnItemDeleteCallback callback) {
        mOnItemDeleteCallback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never asked for a row and the
        // list is not dereferenced.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ScheduleCategoryVM getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in. No view holder is kept, so the child
        // views are looked up on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_category, parent, false);
        }
        ImageView ivColor = (ImageView) convertView.findViewById(R.id.iv_category_color);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_category_name);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select_tick);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_del);
        ScheduleCategoryVM vm = getItem(position);
        ivColor.setImageResource(ScheduleBiz.getColorDrawableRes(vm.getData().color));
        tvName.setText(vm.getData().categoryName);
        // The tick shows only outside edit mode and only for a selected item; the delete button
        // shows only in edit mode.
        ivSelect.setVisibility(!mIsEdit && vm.isSelected() ? View.VISIBLE : View.GONE);
        ivDelete.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row reports its current position.
        // With no callback set, the tap does nothing.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteCallback != null) {
                    mOnItemDeleteCallback.onDelete(position);
                }
            }
        });
        return convertView;
    }
}
