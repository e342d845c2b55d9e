/*
 * Inflates the item_project_template card, binds its views, and reports clicks on the whole card
 * to an optional listener along with the holder's current layout position. Two bind overloads fill
 * the card, one from a ProjectTemplate and one from a WorkSheet. Each switches between a
 * placeholder "add" look and a normal look with a loaded icon. A template is a placeholder when
 * its name equals the empty_project string, and a worksheet is a placeholder when its id is empty.
 * Both branches set the same four views, so a recycled card never keeps the previous row's style.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectTemplateViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    @BindView(R.id.tv_template_name)
    TextView mTvTemplateName;

    @BindView(R.id.card_view)
    CardView mCardView;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.iv_add_project)
    ImageView mIvAddProject;

    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;

    public ProjectTemplateViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project_template, parent, false));

        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        // Fills the annotated fields from itemView. Both bind overloads dereference these fields,
        // so they must be set here in the constructor.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    // The position is read when the click happens, not when the holder is built,
                    // so it stays correct after the holder is recycled to another row.
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectTemplate projectTemplate) {
        mTvTemplateName.setText(projectTemplate.templateName);
        // Compares against the localized empty_project text. Any template whose display name
        // equals that string, in the current locale, gets the placeholder look.
        if (mContext.getResources().getString(R.string.empty_project).equals(projectTemplate.templateName)) {
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            // The placeholder shows a local border shape instead of loading a remote icon, and its
            // shadow is hidden and its text grayed out.
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        } else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            // The normal look restores the shadow and white text and loads the template's icon
            // into mIvIcon.
            ImageLoader.displayImage(mContext, projectTemplate.icon, mIvIcon);
        }
    }

    public void bind(WorkSheet workSheet) {
        mTvTemplateName.setText(workSheet.name);
        // TextUtils.isEmpty treats a null id and "" the same way, so a worksheet with no server id
        // is drawn as the placeholder card.
        if (TextUtils.isEmpty(workSheet.id)) {
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        } else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            // A worksheet that has an id loads its image URL the same way the template branch
            // loads its icon.
            ImageLoader.displayImage(mContext, workSheet.mImageUrl, mIvIcon);
        }
    }
}
