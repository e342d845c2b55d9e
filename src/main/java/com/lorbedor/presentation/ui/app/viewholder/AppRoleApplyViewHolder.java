/*
 * Shows one list row for applying for a role. Clicking anywhere on the row reports onApplyClick to
 * the listener, and bind fills the member strip with avatars of the given approval roles. The
 * constructor inflates the row, fills mIvArrow and mGmlMembers, and keeps the parent's context for
 * later inflation and image loading. bind has to run after the constructor because it uses
 * mGmlMembers, which is only set during binding.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AppRoleApplyViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    ImageView mIvArrow;

    GroupMemberLayout mGmlMembers;

    public AppRoleApplyViewHolder(ViewGroup parent, final AppRoleAdapter.OnRoleActionListener onRoleActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_approval_role, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // A null listener makes row clicks do nothing instead of failing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRoleActionListener != null) {
                    onRoleActionListener.onApplyClick();
                }
            }
        });
    }

    public void bind(ArrayList<AppApprovalRole> members) {
        // A new adapter is built on every bind. Each avatar cell is inflated from
        // item_group_member_avatar with no parent, and its picture is loaded from the role's
        // accountInfo.avatar. The inflated cell must therefore be an ImageView, and accountInfo
        // must be non-null.
        GroupMemberLayoutAdapter mMemberLayoutAdapter = new GroupMemberLayoutAdapter<AppApprovalRole>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, AppApprovalRole data) {
                ImageLoader.displayAvatar(mContext, data.accountInfo.avatar, ((ImageView) view));
            }
        };
        // The adapter is attached to the layout first. The members list then reaches setData
        // through the subscription below.
        mGmlMembers.setAdapter(mMemberLayoutAdapter);
        Observable.just(members)
                .limit(6)
                .subscribe(new Action1<List<AppApprovalRole>>() {
                    @Override
                    public void call(List<AppApprovalRole> appRoleMembers) {
                        mMemberLayoutAdapter.setData(appRoleMembers);
                    }
                });
    }
}
