/*
 * Section row that shows a heading for a HomeAppGroupList's type and lists its app groups in a
 * nested vertical RecyclerView. The click listener given at construction is handed to each new
 * HomeAppGroupAdapter together with the position passed to bind. This lets rows in the inner list
 * report which section they belong to.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeAppGroupList;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupAdapter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupListAdapter;

public class HomeAppGroupListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Replaced on every bind. It is kept in a field but is only used to set the inner list's
     * adapter.
     */
    private HomeAppGroupAdapter mHomeAppGroupAdapter;
    private final HomeAppGroupListAdapter.OnItemClickListener mOnItemClickListener;

    public HomeAppGroupListViewHolder(ViewGroup container, HomeAppGroupListAdapter.OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_app_group_list, container, false));
        ButterKnife.bind(this, itemView);
        // The layout manager is set once, here, and bind only swaps adapters.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        mOnItemClickListener = onItemClickListener;
    }

    public void bind(HomeAppGroupList homeAppGroupList, int position) {
        // Maps type 0, 1 and 2 to the marked, personal and project heading strings.
        switch (homeAppGroupList.type) {
            case 0:
                mTvType.setText(R.string.app_group_marked);
                break;
            case 1:
                mTvType.setText(R.string.app_group_personal);
                break;
            case 2:
                mTvType.setText(R.string.app_group_project);
                break;
        }
        // A fresh adapter is created each time, so the inner list shows only this section's
        // groups. position is the outer index the caller passes in.
        mHomeAppGroupAdapter = new HomeAppGroupAdapter(homeAppGroupList.appGroups, mOnItemClickListener, position);
        mRecyclerView.setAdapter(mHomeAppGroupAdapter);
    }
}
