/*
 * Draws one step icon of a progress-bar control. The icon comes from the control's icon name. Its
 * tint is the control's colour for steps before the selected progress and grey for the rest. The
 * constructor inflates the item, binds the icon view and forwards taps, with the current layout
 * position, to the optional listener. bind does all the drawing and can be called again when the
 * holder is reused.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class CustomControlProgressBarItemViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    private final Context mContext;
    private String mGreyColor = "#9e9e9e";

    public CustomControlProgressBarItemViewHolder(ViewGroup parent, final OnRecyclerItemClickListener mOnRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_progress_bar, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerClickListener != null) {
                    mOnRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(int selectProgress, int currentPosition, WorksheetTemplateControl mControl) {
        // Zero stays as the image resource when the control is null or has no icon name.
        int progressIconResId = 0;
        int type = 1;
        if (mControl != null) {
            if (!TextUtils.isEmpty(mControl.mProgressIconUrl)) {
                progressIconResId = WorkSheetControlUtils.getIconDrawableIdByName(mControl.mProgressIconUrl);
            }
            if (mControl.mProgressColorItemData != null) {
                type = mControl.mProgressColorItemData.type;
            }
        }
        String curColor;
        // If mControl or its colour data is null, type stays 1 and the fixed colour below is used.
        if (type == 1 && mControl != null && mControl.mProgressColorItemData != null) {
            curColor = mControl.mProgressColorItemData.color;
        } else if (type == 2) {
            curColor = WorkSheetControlUtils.getCurrentMoveProgressColor(mControl);
        } else {
            // Any type other than 1 or 2, or missing colour data, falls back to a fixed colour.
            curColor = "#f9ce1d";
        }
        mIvIcon.setImageResource(progressIconResId);
        // Color.parseColor throws on a colour string it cannot parse, including a null colour from
        // the control data. The catch then ends bind without this call applying a tint.
        try {
            // Only steps strictly below selectProgress are coloured: with selectProgress 3,
            // positions 0, 1 and 2 get curColor and position 3 onward gets grey.
            if (currentPosition < selectProgress) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(curColor));
            } else {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(mGreyColor));
            }
        } catch (Exception e) {
        }
    }
}
