/*
 * Shows one WorksheetTemplateControl in a list where a tap toggles its selection in place, with an
 * optional type icon, the name, a check mark and an optional divider. bind records the control and
 * both visibility flags. The click handler uses them to flip mIsSelected on that same control
 * object and redraw the row before it notifies the listener. bind must run before any tap, because
 * mControl is only set there.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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

public class SelectCardShowControlsViewHolder extends RecyclerView.ViewHolder
{
    ImageView mIvType;

    TextView mTvControlName;

    ImageView mIvSelected;

    View mDivider;

    private WorksheetTemplateControl mControl;
    private boolean mShowType;
    private boolean mShowDivider;

    public SelectCardShowControlsViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card_show_controls, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (onRecyclerItemClickListener != null)
                        {
                            // The toggle is written into the model object itself, so whoever holds
                            // the list sees the new state. It only happens when a listener exists,
                            // so with a null listener a tap changes nothing.
                            mControl.mIsSelected = !mControl.mIsSelected;
                            // Rebinding with the saved flags shows or hides the check mark at once
                            // and keeps the icon and divider as they were last bound.
                            bind(mControl, mShowType, mShowDivider);
                            onRecyclerItemClickListener.onItemClick(SelectCardShowControlsViewHolder.this.itemView, getLayoutPosition());
                        }

                    }
                });
    }

    public void bind(WorksheetTemplateControl control, boolean showTypeIcon, boolean showDivider)
    {
        mShowType = showTypeIcon;
        mShowDivider = showDivider;
        mIvType.setVisibility(showTypeIcon ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mControl = control;
        mTvControlName.setText(control.mControlName);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.GONE);

        // Scale is reset to 1 on every bind, so any scale left on a reused ImageView does not
        // carry over before showControlTypeIcon sets the icon.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        WorkSheetControlUtils.showControlTypeIcon(control, mIvType);
    }
}
