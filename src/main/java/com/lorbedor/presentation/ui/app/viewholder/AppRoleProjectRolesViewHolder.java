/*
 * Shows one project-role entry in an app role's member list: a fixed role icon, the role's
 * organize name, a project-role label and an action button. The constructor wires the action
 * button once. Each bind call stores the role that a later click reports, so a click always refers
 * to the role bound most recently. The visibility of the action button depends only on the app's
 * permission type.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleProjectRolesViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;

    /**
     * Set by bind and read by the click handler, and null until the first bind.
     */
    private ProjectRole mJob;
    private AppRole.AppRoleMember mMember;

    public AppRoleProjectRolesViewHolder(ViewGroup parent, final AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The listener is captured once here rather than on each bind; a click passes the current
        // mJob together with the action button view.
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onAppRoleMemberActionListener){
                    onAppRoleMemberActionListener.onPojectRoleMoreClick(mJob, mIvAction);
                }
            }
        });
    }

    /**
     * Each bind sets the icon, label and both visibilities again, so a recycled row carries
     * nothing over from the role it showed before.
     */
    public void bind(ProjectRole companyJob, AppRole appRole, AppDetailData appDetailData, String curUserId) {
        this.mJob = companyJob;
        mTvName.setText(companyJob.mOrganizeName);
        mIvAvatar.setImageResource(R.drawable.ic_role_project_role);
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.project_role);

        // only permission types 100 and 200 may manage the role
        switch (appDetailData.permissionType){
            // For example, permissionType 200 shows the action button, while 300 or 0 sets it to
            // GONE so that it takes no space in the row.
            case 100:
            case 200:
                mIvAction.setVisibility(View.VISIBLE);
                break;
            default:
                mIvAction.setVisibility(View.GONE);
                break;
        }
    }
}
