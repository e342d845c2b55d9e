/*
 * Shows one member permission option as a row: the member's name, plus a selection mark that is
 * visible only while the member is selected. Taps on the row go to the listener together with the
 * current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.worksheet.WorkSheetMemberPermission;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditPermissionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * The listener may be null, and then taps are ignored; the position is read when the tap
     * happens, so it stays correct after recycling.
     */
    public EditPermissionViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onItemViewClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_wk_permission, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Selection state comes only from the model, so toggling it means changing isSelected and
     * binding the row again.
     */
    public void bind(WorkSheetMemberPermission member) {
        mTvName.setText(member.name);
        mIvSelected.setVisibility(member.isSelected ? View.VISIBLE : View.GONE);
    }
}
