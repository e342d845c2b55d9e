/*
 * Shows HomeAppGroupList rows in a RecyclerView. Each row holder is bound with its list and
 * position, and is given the click listener when it is created. The listener reports group clicks
 * with an outer pos and an inner posInPos, the same listener type HomeAppGroupAdapter takes
 * together with an outer position.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppGroupList;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppGroupListViewHolder;

import java.util.ArrayList;

/**
 * 应用项
 */
public class HomeAppGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when holders are created, so setOnItemClickListener must be called before rows are
     * laid out. Holders created earlier keep the previous value, which is null by default.
     */
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<HomeAppGroupList> mDataList = new ArrayList<>();
    private HomeAppsOutDataV2 mHomeAppsOutData;


    public HomeAppGroupListAdapter(ArrayList<HomeAppGroupList> items) {
        mDataList = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeAppGroupListViewHolder(viewGroup, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeAppGroupListViewHolder) {
            ((HomeAppGroupListViewHolder)viewHolder).bind(mDataList.get(i), i);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Two callbacks, one for a plain click and one for a marked click. Each receives the outer and
     * inner positions and the clicked group.
     */
    public interface OnItemClickListener {
        void onHomeAppGroupClick(int pos, int posInPos, HomeAppGroup homeAppGroup);

        void onHomeAppGroupMarkedClick(int pos, int posInPos, HomeAppGroup homeAppGroup);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
