package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Shows one member of an app role with a name, a round avatar, an owner mark, and a more button.
 * The button's visibility depends on the role type, the current user's permission type, and who
 * the member is. The constructor wires two clicks: the more button reports the bound member to
 * onMoreClick, and a row click opens that member's contact detail screen. Both clicks read
 * mMember, so bind must have run before either fires. The row click reads mMember.contactId
 * directly.
 */
public class AppRoleMmebersViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    ImageView mIvAvatar;

    TextView mTvName;

    ImageView mIvAction;

    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;

    public AppRoleMmebersViewHolder(ViewGroup parent, final AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onMoreClick(mMember, mIvAction);
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.contactDetailActivity(mMember.contactId)
                        .start(mContext);
            }
        });
    }

    public void bind(AppRole.AppRoleMember member, AppRole mAppRole, AppDetailData data, String mAccountId, ArrayList<AppRole.AppRoleMember> mDatas) {
        mMember = member;
        mTvName.setText(member.fullName);
        ImageLoader.displayCircleImage(mContext, member.avatar, mIvAvatar);
        // The owner label follows the member's own isOwner flag, separate from the current user's
        // rights.
        mTvOwner.setVisibility(member.isOwner ? View.VISIBLE : View.GONE);
        int currentUserPermissionType = data.permissionType;
        // Role types 0, 10 and 50 share one rule. Role type 100 has its own rules for each
        // permission type.
        switch (mAppRole.roleType) {
            case 0://所有者可编辑权限角色
                // canAction is true for 100, 200 and 300, so in these roles only visitors and
                // unknown types reach the self check. There, a user still sees the button on their
                // own row. For example, permission 400 with member.contactId equal to mAccountId
                // gives VISIBLE.
                if (canAction(currentUserPermissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (member.contactId.equals(mAccountId)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 10://管理员可编辑权限角色
                if (canAction(currentUserPermissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (member.contactId.equals(mAccountId)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 50://成员可编辑权限角色
                if (canAction(currentUserPermissionType)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else if (member.contactId.equals(mAccountId)) {
                    mIvAction.setVisibility(View.VISIBLE);
                } else {
                    mIvAction.setVisibility(View.GONE);
                }
                break;
            case 100://系统预设权限角色
                // For the preset role, visitors and unknown permission types never see the button.
                // For the other permission types, it depends on ownership and the project id, as
                // below.
                switch (currentUserPermissionType) {
                    case 100:// 拥有者
                        // An owner-level user gets the button on every row except rows whose
                        // member is marked owner.
                        if (member.isOwner) {
                            mIvAction.setVisibility(View.GONE);
                        } else {
                            mIvAction.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 200:// 管理员
                        // With an empty project id, an admin can't act on their own row. With a
                        // project id, every row shows the button.
                        if (TextUtils.isEmpty(data.projectId)) {
                            if (member.contactId.equals(mAccountId)) {
                                mIvAction.setVisibility(View.GONE);
                            } else {
                                mIvAction.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mIvAction.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 300:// 成员
                        if (currentUserPermissionType == 300) {
                            // A member-level user who is flagged as owner in mDatas follows the
                            // same rule as an admin. Otherwise, they see the button on every row
                            // whose member is not an owner. For example, if mDatas holds the user
                            // with isOwner false and the target has isOwner true, the result is
                            // GONE.
                            if (currentUserIsOwner(mAccountId, mDatas)) {//当前用户是拥有者
                                if (TextUtils.isEmpty(data.projectId)) {
                                    if (member.contactId.equals(mAccountId)) {
                                        mIvAction.setVisibility(View.GONE);
                                    } else {
                                        mIvAction.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mIvAction.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (member.isOwner) {//如果成员对象是拥有者不可见
                                    mIvAction.setVisibility(View.GONE);
                                } else {
                                    mIvAction.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    case 400:// 访客
                    default:
                        mIvAction.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * Scans mDatas for the first entry with the user's contactId and returns that entry's isOwner.
     * No match, or an empty list, gives false. mAccountId must not be null, because equals is
     * called on it.
     */
    private boolean currentUserIsOwner(String mAccountId, ArrayList<AppRole.AppRoleMember> mDatas) {
        for (AppRole.AppRoleMember member : mDatas) {
            if (mAccountId.equals(member.contactId)) {
                return member.isOwner;
            }
        }
        return false;
    }

    /**
     * Maps permission types 100, 200 and 300 to true, and every other value, such as 400 or 0, to
     * false.
     */
    private boolean canAction(int currentUserPermissionType) {
        switch (currentUserPermissionType) {
            case 200:// 管理员
            case 100:// 拥有者
            case 300:// 成员
                return true;
            case 400:// 访客
            default:
                return false;
        }
    }
}
