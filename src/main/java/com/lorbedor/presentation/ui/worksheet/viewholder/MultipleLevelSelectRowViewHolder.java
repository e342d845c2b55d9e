/*
 * Renders one row of a multi-level picker: an optional radio button, the row title and an arrow
 * shown when the entity has children. The constructor wires three tap targets. The right area and
 * the left cover both mark the bound entity checked and then report the tap; the right cover only
 * reports it. The view passed to onItemClick (itemView, mRbChecked or mLlCoverRight) tells the
 * listener which target was hit. The handlers use mEntity, so bind must have run before any tap
 * arrives.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

// 多级数据项：单选框(可选) / 名称 / 下级箭头
public class MultipleLevelSelectRowViewHolder extends RecyclerView.ViewHolder {
    RadioButton mRbChecked;
    TextView mTvRowName;
    ImageView mIvRightArrow;
    RelativeLayout mRlRb;
    LinearLayout mLlRight;
    View mLlCoverLeft;
    View mLlCoverRight;
    LinearLayout mLlClickCover;

    /**
     * Set by bind; the click handlers write isChecked straight onto this entity, so the change
     * lands in the list data as well as in the radio button.
     */
    private WorksheetRecordListEntity mEntity;

    public MultipleLevelSelectRowViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_level_data, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mLlRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEntity.isChecked = true;
                mRbChecked.setChecked(true);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlCoverLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEntity.isChecked = true;
                mRbChecked.setChecked(true);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mRbChecked, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlCoverRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlCoverRight, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetRecordListEntity entity, boolean canSelectAnyLevel) {
        mEntity = entity;
        mTvRowName.setText(entity.mTitle);
        mRbChecked.setVisibility(canSelectAnyLevel ? View.VISIBLE : View.GONE);
        // The click cover follows the radio button: both show only when any level may be selected.
        mLlClickCover.setVisibility(canSelectAnyLevel ? View.VISIBLE : View.GONE);
        mRbChecked.setChecked(entity.isChecked);
        // The radio button does not take clicks itself; its checked state changes only through
        // bind and the click handlers above.
        mRbChecked.setClickable(false);
        // The arrow appears only when the entity reports at least one child, which marks rows that
        // open a further level.
        mIvRightArrow.setVisibility(entity.mChidEntitiesCount > 0 ? View.VISIBLE : View.GONE);
    }
}
