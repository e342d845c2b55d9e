/*
 * Inflates one row of a control-field picker, binds its views, and forwards taps on the whole row
 * to an optional listener with the row's current layout position. bind shows the control's name, a
 * check mark when it is selected, and a type icon set by WorkSheetControlUtils. The icon is hidden
 * when the control has no id.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class NormalSelectControlFiledViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvType;
    TextView mTvControlName;
    ImageView mIvSelected;
    View mDivider;

    public NormalSelectControlFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_select_conrol_filed, parent, false));
        ButterKnife.bind(this, itemView);
        // The position is read at tap time, so after items move the listener still gets the row's
        // present position. A null listener ignores taps.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl templateControl) {
        mTvControlName.setText(templateControl.mControlName);
        mIvSelected.setVisibility(templateControl.mIsSelected ? View.VISIBLE : View.GONE);
        // Scale is reset on every bind, so any scale left on this view by an earlier item does not
        // carry over.
        mIvType.setScaleX(1.0f);
        mIvType.setScaleY(1.0f);
        WorkSheetControlUtils.showControlTypeIcon(templateControl, mIvType);
        // The icon is still set before this check, but an id that is null or empty, such as "",
        // hides it. Visibility is set in both branches so a recycled row that was hidden shows its
        // icon again.
        if (TextUtils.isEmpty(templateControl.mControlId)) {
            mIvType.setVisibility(View.GONE);
        } else {
            mIvType.setVisibility(View.VISIBLE);
        }
    }
}
