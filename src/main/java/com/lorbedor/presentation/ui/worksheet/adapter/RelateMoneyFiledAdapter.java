/*
 * Shows the names of a list of worksheet controls and marks those whose mIsSelected is true with a
 * check drawable after the text. Selection is carried by the view type rather than set during
 * binding: getItemViewType returns 1 for a selected control and 0 otherwise, and the holder sets
 * or clears the drawable once, in its constructor. Binding then only sets the control name, so a
 * holder keeps its mark for life and is recycled only for rows of the same type.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;

public class RelateMoneyFiledAdapter extends BaseRecyclerViewAdapter<RelateMoneyFiledAdapter.ViewHolder> {

    private ArrayList<WorksheetTemplateControl> mControlArrayList;
    private Context mContext;
    private LayoutInflater mInflater;

    public RelateMoneyFiledAdapter(Context context,  ArrayList<WorksheetTemplateControl> controlArrayList) {
        this.mContext = context;
        this.mControlArrayList = controlArrayList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // Both branches inflate the same layout; only the drawable flag differs.
        if(viewType == 1){
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_text_select, parent, false), true);
        }else {
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_text_select, parent, false), false);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mTextView.setText(mControlArrayList.get(position).mControlName);
    }

    @Override
    public int getItemCount() {
        return mControlArrayList!=null?mControlArrayList.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // A change to mIsSelected shows only after the row is rebound, because only a new view
        // type brings a holder with the other drawable state.
        if(mControlArrayList.get(position).mIsSelected){
            return 1;
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private DrawableBoundsTextView mTextView;
        public ViewHolder(View itemView, boolean select) {
            super(itemView);
            mTextView = (DrawableBoundsTextView)itemView.findViewById(R.id.tv_value);
            // The drawable goes in the right-hand slot; the other branch clears all four slots.
            if(select){
                mTextView.setCompoundDrawables(null, null, itemView.getContext().getResources().getDrawable(R.drawable.ic_choose_svg), null);
            }else {
                mTextView.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
