/*
 * Lists departments for selection, binding each with the company id given at construction and a
 * search-mode flag. setDataList replaces the rows and setSearchKeyWords only switches the flag,
 * each followed by a full refresh. The item click listener reaches holders at creation, so set it
 * before the list is laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewDepartListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewDepartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SelectDepartment> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnDepartClickListener mOnDepartClickListener;
    private boolean mIsSearchMode;
    /**
     * Fixed at construction and passed unchanged to every row's bind.
     */
    private final String mCompanyId;


    public void setDataList(List<SelectDepartment> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setSearchKeyWords(String keyword) {
        // Only whether a keyword exists is kept: null or empty means browse mode, any other text
        // means search mode; the keyword text is not stored.
        mIsSearchMode = !TextUtils.isEmpty(keyword);
        notifyDataSetChanged();
    }

    public NewDepartListAdapter(List<SelectDepartment> departs, String companyId) {
        mDataList = departs;
        this.mCompanyId = companyId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NewDepartListViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewDepartListViewHolder) {
            ((NewDepartListViewHolder) viewHolder).bind(mDataList.get(position), mCompanyId, mIsSearchMode);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerViewItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerViewItemClickListener;
    }


    /**
     * Declares callbacks for opening a department's next level and for changing its selection,
     * each keyed by row position.
     */
    public interface OnDepartClickListener {
        void onNextLevelClick(int position);

        void onSelectChange(int position);
    }
}
