/*
 * Shows one project as a child row of an expandable list: folder name, the owner's avatar, an icon
 * for non-zero visibility, and a line showing who the project belongs to. bindProject records the
 * Project it drew, and a click on the row passes the layout position and that Project to the
 * optional listener. Before the first bindProject, a click passes a null project.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class ProjectViewHolder extends ChildViewHolder {

    public RoundedImageView mAvatarOfCharger;

    public TextView mProjectName;

    public ImageView mIvPublic;

    TextView mTvCompany;

    private OnProjectItemClickListener mProjectItemClickListener;
    private Project mProject;

    public ProjectViewHolder(View itemView, OnProjectItemClickListener onProjectItemClickListener) {
        super(itemView);
        mProjectItemClickListener = onProjectItemClickListener;
        // Looked up with findViewById rather than through the binder, so layouts that lack
        // tv_company give null here. bindProject checks for that null.
        mTvCompany = itemView.findViewById(R.id.tv_company);
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mProjectItemClickListener != null) {
                    // Sends the project from the most recent bindProject, not one captured when
                    // the holder was built.
                    mProjectItemClickListener.onProjectItemClick(getLayoutPosition(), mProject);
                }
            }
        });
    }

    public void bindProject(Project project, boolean isGrayBg) {
        if (isGrayBg) {
            // Both branches set a background, so a recycled row does not keep the previous row's
            // shade.
            itemView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_f9));
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }
        mProject = project;
        mIvPublic.setVisibility(View.GONE);
        mAvatarOfCharger.setVisibility(View.VISIBLE);
        mProjectName.setText(project.folder_name);
        // Reads charge_user.avatar directly, so a project without a charge_user fails at this
        // line.
        ImageLoader.displayAvatar(mAvatarOfCharger.getContext(), project.charge_user.avatar, mAvatarOfCharger);
        // A visibility of 0 hides the icon, and any other value shows it.
        if (project.visibility == 0) {
            mIvPublic.setVisibility(View.GONE);
        } else {
            mIvPublic.setVisibility(View.VISIBLE);
        }
        //项目归属区
        if (mTvCompany != null) {
            // A null or empty project_name falls back to the personal_project_with_friend text. In
            // both branches the line is made visible.
            if (!TextUtils.isEmpty(project.project_name)) {
                mTvCompany.setText(project.project_name);
                mTvCompany.setVisibility(View.VISIBLE);
            } else {
                mTvCompany.setVisibility(View.VISIBLE);
                mTvCompany.setText(ResUtil.getStringRes(R.string.personal_project_with_friend));
            }
        }


    }

    public interface OnProjectItemClickListener {
        void onProjectItemClick(int groupPos, Project project);
    }
}
