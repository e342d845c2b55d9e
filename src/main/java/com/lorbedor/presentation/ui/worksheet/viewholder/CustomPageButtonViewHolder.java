/*
 * Shows a button component of a custom page: an optional title and description above a nested
 * RecyclerView grid of buttons. bind sets the texts and then chooses the grid's column count,
 * spacer visibility and spacing decoration. It then attaches a fresh CustomPageBtnListAdapter
 * built with this row's layout position, which reaches the inner rows' click callbacks. A single
 * decoration field is swapped on each bind, so decorations do not pile up across rebinds.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageBtnListAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class CustomPageButtonViewHolder extends RecyclerView.ViewHolder {

    Space mSpace;
    Space mSpace2;
    TextView mTvTitle;
    TextView mTvBtnDesc;
    RecyclerView mRecyclerView;


    private final Context mContext;
    private CustomPageBtnListAdapter mAdapter;
    private final CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;
    /**
     * This is the decoration currently attached to mRecyclerView, kept so the next bind can remove
     * it before adding its replacement.
     */
    private ItemDecorationAlbumColumns mItemDecoration;

    public CustomPageButtonViewHolder(ViewGroup itemView, CustomPageAdapter.OnBtnClickListener onBtnClickListener) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_custom_page_button, itemView, false));
        mContext = itemView.getContext();
        ButterKnife.bind(this, this.itemView);
        // It is created before any bind so that the first removeItemDecoration call has an object
        // to pass.
        mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), 1);
        mOnBtnClickListener = onBtnClickListener;
    }


    public void bind(CustomPageData.CustomPageComponent component){
        // A null or empty explain hides the description; otherwise it is shown with that text.
        if(TextUtils.isEmpty(component.mComponentButton.explain)){
            mTvBtnDesc.setVisibility(View.GONE);
        }else{
            mTvBtnDesc.setVisibility(View.VISIBLE);
            mTvBtnDesc.setText(component.mComponentButton.explain);
        }

        handleTitleShow(component);

        // A single button in a two-column layout is shown in one column between spacers
        if(component.mComponentButton.mobileCount == 2 && component.mComponentButton.buttonList != null && component.mComponentButton.buttonList.size() == 1){
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            mSpace.setVisibility(View.VISIBLE);
            mSpace2.setVisibility(View.VISIBLE);
            try {
                mRecyclerView.removeItemDecoration(mItemDecoration);
                // The decoration is rebuilt with one column to match the one-column layout
                // manager.
                mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), 1);
                mRecyclerView.addItemDecoration(mItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getLayoutPosition is read at bind time and handed to the adapter, which uses it as
            // the outer position.
            mAdapter = new CustomPageBtnListAdapter(component.mComponentButton, mOnBtnClickListener, getLayoutPosition());
            mRecyclerView.setAdapter(mAdapter);
        } else{
            // mobileCount becomes the span count, and GridLayoutManager throws for a span count
            // below 1.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, component.mComponentButton.mobileCount));
            mSpace.setVisibility(View.GONE);
            mSpace2.setVisibility(View.GONE);
            try {
                mRecyclerView.removeItemDecoration(mItemDecoration);
                // The decoration's column count matches the span count set above, so spacing lines
                // up with the grid.
                mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), component.mComponentButton.mobileCount);
                mRecyclerView.addItemDecoration(mItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = new CustomPageBtnListAdapter(component.mComponentButton, mOnBtnClickListener, getLayoutPosition());
            mRecyclerView.setAdapter(mAdapter);
        }
    }


  private void handleTitleShow(CustomPageData.CustomPageComponent component) {
    // The title shows only when mobile is non-null and titleVisible is true. The text falls back
    // to empty, so a recycled row drops an earlier title.
    mTvTitle.setVisibility((component.mobile != null && component.mobile.titleVisible) ? View.VISIBLE : View.GONE);
    mTvTitle.setText((component.mobile != null && !TextUtils.isEmpty(component.mobile.title)) ? component.mobile.title : "");
  }
}
