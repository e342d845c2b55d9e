/*
 * Grid card for a project template: bind shows the template's name with either an add-project
 * placeholder or the template's icon. A tap on the card reports the holder's position to the
 * listener passed in. The listener and context are captured once in the constructor and reused on
 * every bind, and the click subscription is made once per holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetTemplateViewholder extends RecyclerView.ViewHolder {
    ImageView mIvIcon;
    ImageView mIvShadow;
    ImageView mIvAddProject;
    TextView mTvTemplateName;
    CardView mCardView;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;

    public WorkSheetTemplateViewholder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_template, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The position is read when the click arrives, not at construction, so it follows the
        // holder after the adapter reuses it for another item.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; clicks are then ignored.
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectTemplate projectTemplate) {
        mTvTemplateName.setText(projectTemplate.templateName);
        // equals is called on the resource string, so a null templateName raises no error and
        // falls into the icon-loading branch.
        if (mContext.getResources().getString(R.string.empty_project).equals(projectTemplate.templateName)) {
            // Both branches set visibility, text color and icon, so a reused card drops the look
            // of its previous template.
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        } else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            ImageLoader.displayImage(mContext, projectTemplate.icon, mIvIcon);
        }
    }
}
