/*
 * Holds an avatar and a name view for a member row. The constructor only inflates the layout and
 * binds both fields. Filling them is left to the code that uses the holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetFromPackageMemberViewholder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    public WorkSheetFromPackageMemberViewholder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_from_apppackage, parent, false));
        // The fields are usable only after this call, because ButterKnife assigns them here.
        ButterKnife.bind(this, itemView);
    }
}
