/*
 * Shows one department that holds an app role: its name, an icon, a scope label, and a more button
 * for users allowed to edit. The constructor fixes whether the department's child departments are
 * included. bind stores the department so that a click on the more button can pass it, together
 * with that button and the flag, to onDepartmentMoreClick. A click that arrives before bind passes
 * a null department.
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
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleDepartmentsViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    ImageView mIvAvatar;

    TextView mTvName;

    ImageView mIvAction;

    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;
    private SelectDepartment mDepartment;

    private final boolean mIsIncludeChildren;

    public AppRoleDepartmentsViewHolder(ViewGroup parent, final AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener, boolean isIncludeChildren) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mIsIncludeChildren = isIncludeChildren;
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onDepartmentMoreClick(mDepartment, mIvAction, mIsIncludeChildren);
                }
            }
        });
    }

    public void bind(SelectDepartment department, AppRole mAppRole, AppDetailData data, String mAccountId) {
        mDepartment = department;
        mTvName.setText(department.departmentName);
        // The tree icon marks a department bound together with its children. It is used unless the
        // department is the project itself.
        int resId = mIsIncludeChildren ? R.drawable.ic_app_role_department_tree : R.drawable.ic_app_role_department;
        // A department whose id equals the project id gets the whole-group icon and no scope
        // label. If departmentId is null, equals throws, and the catch then shows the row like any
        // other department.
        try {
            if (department.departmentId.equals(data.projectId)) {
                mIvAvatar.setImageResource(R.drawable.ic_all_group_department);
                mTvOwner.setVisibility(View.GONE);
            } else {
                mTvOwner.setVisibility(View.VISIBLE);
                mIvAvatar.setImageResource(resId);
            }
        } catch (Exception e) {
            mTvOwner.setVisibility(View.VISIBLE);
            mIvAvatar.setImageResource(resId);
            e.printStackTrace();
        }
        // The label text is set even when the label was hidden above, so it is ready if the row
        // becomes visible again.
        if (mIsIncludeChildren) {
            mTvOwner.setText(R.string.department);
        } else {
            mTvOwner.setText(R.string.only_current_department);
        }
        int currentUserPermissionType = data.permissionType;
        // Only permission types 100 and 200 show the more button. Type 300, type 400 and any
        // unknown value hide it. For example, 200 gives VISIBLE and 300 gives GONE.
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
