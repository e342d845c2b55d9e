/*
 * Shows one company job that holds an app role, with a fixed job icon, a job label, and a more
 * button for users allowed to edit. bind stores the job so that a click on the more button hands
 * the job and the button to onJobMoreClick. Before bind runs, that job is null. Only
 * data.permissionType decides the button's visibility; the role and account arguments are not
 * read.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleJobsViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    ImageView mIvAvatar;

    TextView mTvName;

    ImageView mIvAction;

    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;
    private CompanyJob mJob;

    public AppRoleJobsViewHolder(ViewGroup parent, final AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onJobMoreClick(mJob, mIvAction);
                }
            }
        });
    }

    public void bind(CompanyJob job, AppRole mAppRole, AppDetailData data, String mAccountId) {
        mJob = job;
        mTvName.setText(job.job_name);
        mIvAvatar.setImageResource(R.drawable.ic_role_job);
        // The label is shown on every bind, unlike department rows, where the project's own
        // department hides it.
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.job);
        int currentUserPermissionType = data.permissionType;
        // Types 100 and 200 show the more button. Every other value, including 300 and 400, hides
        // it. For example, a permissionType of 300 gives GONE.
        switch (currentUserPermissionType) {
            case 100:// 拥有者
            case 200:// 管理员
                mIvAction.setVisibility(View.VISIBLE);
                break;
            case 300:// 成员
                mIvAction.setVisibility(View.GONE);
                break;
            case 400:// 访客
            default:
                mIvAction.setVisibility(View.GONE);
                break;
        }
    }
}
