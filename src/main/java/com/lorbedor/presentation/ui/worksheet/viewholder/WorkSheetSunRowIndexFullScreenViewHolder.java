/*
 * Shows the index cell for one sub-table row in the full-screen worksheet table, with an optional
 * delete icon. The constructor inflates the row layout, binds the views and subscribes once to
 * delete-icon clicks. bind stores the row and its outer position in fields that the click handler
 * reads later, so each click reports the most recently bound row.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetSunRowIndexFullScreenViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    private SunRowData mRowData;
    /**
     * Outer row position from the adapter. It is kept apart from the holder's layout position,
     * which is used only for the background striping.
     */
    private int mOutPos;

    public WorkSheetSunRowIndexFullScreenViewHolder(ViewGroup parent, final WorkSheetTableViewAdapter.OnRowDeleteClickListener onRowDeleteClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sun_row_index_title_full_screen, parent, false));
        ButterKnife.bind(this, itemView);

        // Subscribed once per holder and not per bind. The handler reads mOutPos and mRowData at
        // click time, so it always sees the current row.
        RxViewUtil.clicks(mIvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRowDeleteClickListener != null) {
                            onRowDeleteClickListener.onDeleteClick(mOutPos, mRowData);
                        }
                    }
                });
    }

    public void bind(SunRowData sunRowData, int pos, int position, boolean isSelectMode, WorksheetTemplateControl control, boolean hasPermissionEdit) {
        mOutPos = pos;
        mRowData = sunRowData;
        // Numbering is one-based: pos 0 shows "1", and pos 4 shows "5".
        mTvTitle.setText(String.valueOf(pos + 1));
        mTvTitle.setTextColor(ResUtil.getColorRes(sunRowData.isNewAdd ? R.color.blue_lorbedor : R.color.text_gray_9e));
        // Alternates backgrounds by layout position, so even rows are white and odd rows use the
        // light grey.
        if (this.getLayoutPosition() % 2 == 0) {
            mRootView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
        } else {
            mRootView.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }
        // Rows added locally can always be deleted. Other rows defer to the control's
        // isSunRowCanDeelte flag.
        boolean canDelete = sunRowData.isNewAdd ? true : control.isSunRowCanDeelte();

        // The delete icon shows only when all three conditions hold: select mode, the row is
        // deletable, and the user has edit permission.
        mIvDelete.setVisibility(isSelectMode && canDelete && hasPermissionEdit ? View.VISIBLE : View.GONE);
    }
}
