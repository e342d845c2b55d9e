/*
 * Shows one worksheet view as a selectable row in a RecyclerView, with its name and an icon for
 * its view type. The constructor inflates and binds the row and passes clicks, with the position
 * current at click time, to a listener that may be null. bind then fills the row from a
 * WorkSheetView and can be called again whenever the holder is reused.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetViewTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_view_type)
    ImageView mIvViewType;

    @BindView(R.id.tv_view_type_name)
    TextView mTvViewTypeName;

    public SelectWorkSheetViewTypeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent
        // still supplies the context and layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_view_type, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener leaves clicks with no effect. getLayoutPosition is read on each
                // click, so recycled holders report their current row.
                if (onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Only view types 0 to 5 set an icon. Any other value clears the image, so a recycled holder
     * does not keep another row's icon.
     */
    public void bind(WorkSheetView workSheetView) {
        // The name is set before the switch, so it is updated even when the view type has no icon.
        mTvViewTypeName.setText(workSheetView.name);
        switch (workSheetView.viewType){
            case 0://表格
                mIvViewType.setImageResource(R.drawable.ic_table_view);
                break;
            case 1://看板
                mIvViewType.setImageResource(R.drawable.ic_kanban_view);
                break;
            case 2://层级
                mIvViewType.setImageResource(R.drawable.ic_structural_view);
                break;
            case 3://画廊
                mIvViewType.setImageResource(R.drawable.ic_gallery_view);
                break;
            case 4://日历
                mIvViewType.setImageResource(R.drawable.ic_calendar_view);
                break;
            case 5://甘特图
                mIvViewType.setImageResource(R.drawable.ic_gantt_view);
                break;
            default:
                mIvViewType.setImageDrawable(null);
                break;
        }
    }
}
