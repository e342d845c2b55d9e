/*
 * Renders one worksheet template control as a selectable row. bind shows a check mark when
 * mIsSelected is set, writes the control name, and has WorkSheetControlUtils draw the type icon,
 * which it hides when the control has no id. The constructor inflates the row and attaches its
 * views. Every click on the whole row goes to the listener with the row's current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectWorkSheetAbstractViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    public SelectWorkSheetAbstractViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_abstract_select, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null listener is allowed: the click is then ignored instead of
                        // throwing.
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(WorksheetTemplateControl mControl) {
        mIvSelected.setVisibility(mControl.mIsSelected ? View.VISIBLE : View.GONE);
        mTvControlName.setText(mControl.mControlName);
        // Both scales are reset to 1 on every bind, so the icon starts at normal size whatever
        // scale this reused view was left with.
        mIvType.setScaleX(1f);
        mIvType.setScaleY(1f);
        WorkSheetControlUtils.showControlTypeIcon(mControl, mIvType);
        // TextUtils.isEmpty treats both null and "" as empty, so a control without an id has its
        // icon set to GONE even though showControlTypeIcon has already run on it.
        mIvType.setVisibility(TextUtils.isEmpty(mControl.mControlId) ? View.GONE : View.VISIBLE);
    }
}
