/*
 * Holds one section row: a tappable header with a name and an expand arrow, above a nested
 * three-column grid of worksheet cells. The constructor inflates the row and binds its views. It
 * gives the grid its own AppGradeWorksheetListAdapter and sends header taps to the listener as
 * onExpendClick with this row's layout position. bind then shows or hides the header and the grid
 * from an AppSection. It passes the section's worksheets, the icon colour and this row's position
 * to the inner adapter.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppGradeWorksheetListAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import rx.functions.Action1;

public class AppGradSectionsViewHolder extends StickyHeaderGridAdapter.ViewHolder {

    TextView mTvSectionName;
    RecyclerView mRecyclerView;
    ImageView mIvExpend;

    private final AppGradeWorksheetListAdapter mAdapter;
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    LinearLayout mLlSection;

    public AppGradSectionsViewHolder(ViewGroup parent, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet_grad_list, parent, false));
        // Must come before the lines below, which use mRecyclerView and mLlSection as filled in by
        // this call.
        ButterKnife.bind(this, itemView);

        // The span count of 3 and the decoration's column count of 3 must agree, so the 8dp
        // spacing is shared among the same columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8.0F), 3));

        mAdapter = new AppGradeWorksheetListAdapter(onWorkSheetClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mOnWorkSheetClickListener = onWorkSheetClickListener;

        // getLayoutPosition is read when the tap happens, so it reports the row's current place
        // and not its place at construction.
        RxViewUtil.clicks(mLlSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    onWorkSheetClickListener.onExpendClick(getLayoutPosition());
                }
            }
        });

    }

    public void bind(AppSection appSection, String iconColor) {
        // A null or empty name hides the whole header layout. A GONE view gets no clicks, so such
        // a section sends no onExpendClick.
        if (TextUtils.isEmpty(appSection.name)) {
            mLlSection.setVisibility(View.GONE);
        } else {
            mLlSection.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
        }

        // isListShrink true hides the grid and shows ic_drop_up_75. False shows the grid with
        // ic_drop_down_75. Both branches set a value, so a recycled row is reset.
        mRecyclerView.setVisibility(appSection.isListShrink ? View.GONE : View.VISIBLE);
        mIvExpend.setImageResource(appSection.isListShrink ? R.drawable.ic_drop_up_75 : R.drawable.ic_drop_down_75);

        // The list is handed over whether or not the grid is hidden, together with this row's
        // layout position at bind time.
        mAdapter.setDataList(appSection.mAppWorkSheets, iconColor, getLayoutPosition());
    }

}
