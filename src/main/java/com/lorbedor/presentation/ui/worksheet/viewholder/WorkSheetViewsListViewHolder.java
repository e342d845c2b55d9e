/*
 * Shows one view of a worksheet in a sticky-header grid list: its name, an icon for its view type,
 * and share and settings buttons. The constructor inflates and binds the row and routes clicks and
 * long presses to the adapter's listener. bind stores the WorkSheetView, so the click handlers can
 * pass the item itself along with its layout position. Because the holder is reused, the handlers
 * always read the most recently bound item.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewsListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import rx.functions.Action1;

public class WorkSheetViewsListViewHolder extends StickyHeaderGridAdapter.ViewHolder {
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_view_type)
    ImageView mIvViewType;
    @BindView(R.id.iv_divider)
    ImageView mIvDivider;
    @BindView(R.id.iv_share_view)
    ImageView mIvShareView;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.ll_left_content)
    LinearLayout mLlLeftContent;

    /**
     * Set by bind and read by the click handlers at click time. It stays null until the first
     * bind.
     */
    private WorkSheetView mWorkSheetView;
    /**
     * The admin-or-owner flag given at construction. It cannot change for the holder's lifetime.
     */
    private final boolean mIsAdminOrOwner;

    public WorkSheetViewsListViewHolder(ViewGroup parent, final WorkSheetViewsListAdapter.OnViewActionListener onViewActionListener, boolean isAdminOrOwner) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view, parent, false));
        ButterKnife.bind(this, itemView);
        mIsAdminOrOwner = isAdminOrOwner;
        // A long press on the sort handle passes the holder itself, not a position, to
        // onSortLongClick.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onSortLongClick(WorkSheetViewsListViewHolder.this);
                }
            }
        });
        // A long press on the row passes both the current position and the row view.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onItemLongClick(getLayoutPosition(), itemView);
                }
            }
        });
        // The left content area, the settings icon and the share icon each send the position plus
        // the bound WorkSheetView to their own callback. These are onWorkSheetTabChange,
        // onWorkSheetViewClick and onWorkSheetViewShare, in that order.
        RxViewUtil.clicks(mLlLeftContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onWorkSheetTabChange(getLayoutPosition(), mWorkSheetView);
                }
            }
        });
        RxViewUtil.clicks(mIvSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onWorkSheetViewClick(getLayoutPosition(), mWorkSheetView);
                }
            }
        });
        RxViewUtil.clicks(mIvShareView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onWorkSheetViewShare(getLayoutPosition(), mWorkSheetView);
                }
            }
        });
    }

    /**
     * Only the name and the type icon depend on the item. The share icon is made visible for every
     * row.
     */
    public void bind(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
        mTvName.setText(workSheetView.name);

        mIvShareView.setVisibility(View.VISIBLE);
        // workSheetView.viewType 0-表格视图|1-看板视图|2-层级视图|3-画廊视图|4-日历视图|5-甘特图
        switch (workSheetView.viewType) {
            case 0:
                mIvViewType.setImageResource(R.drawable.ic_table_view);
                //表格视图
                break;
            case 1:
                mIvViewType.setImageResource(R.drawable.ic_kanban_view);
                //看板视图
                break;
            case 3:
                mIvViewType.setImageResource(R.drawable.ic_gallery_view);
                //画廊视图
                break;
            case 2:
                mIvViewType.setImageResource(R.drawable.ic_structural_view);
                //层级视图
                break;
            case 4:
                mIvViewType.setImageResource(R.drawable.ic_calendar_view);
                // 日历视图
                break;
            case 5:
                mIvViewType.setImageResource(R.drawable.ic_gantt_view);
                // 甘特图
                break;
            // Any other view type leaves the icon unchanged, so a recycled row keeps the icon of
            // the item it showed before.
            default:
                break;
        }
    }


}
