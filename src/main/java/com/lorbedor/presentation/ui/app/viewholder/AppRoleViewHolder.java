/*
 * Renders one app role card: its name, an optional description, a highlight when the current user
 * is a member, and a row of avatars. bind recomputes all of this on each call, and it builds a new
 * GroupMemberLayoutAdapter each time. That adapter turns the role's project roles, org-wide
 * selection, departments, department trees, jobs and users into one list of AppRoleMember entries
 * whose flags pick an icon. Item clicks go to the listener with the layout position shifted by the
 * header count that the last bind stored.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AppRoleViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.tv_members_num)
    DrawableBoundsTextView mTvMembersNum;
    @BindView(R.id.tv_role_desc)
    TextView mTvRoleDesc;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.tv_my_role)
    TextView mTvMyRole;
    /**
     * Number of header rows ahead of the roles in the list, stored by bind so clicks can report an
     * index into the role data.
     */
    private int mHeadCount;

    public AppRoleViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // For example, with one header, a tap on layout position 3 reports index 2.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition() - mHeadCount);
                }
            }
        });
    }

    public void bind(final AppRole appRole, String currentUserId, int headCount) {
        mHeadCount = headCount;
        mTvRoleName.setText(appRole.name);
        if (TextUtils.isEmpty(appRole.description)) {
            mTvRoleDesc.setVisibility(View.GONE);
        } else {
            mTvRoleDesc.setVisibility(View.VISIBLE);
            mTvRoleDesc.setText(appRole.description);
        }

        // Scans all of users; a match on contactId against currentUserId marks the role as the
        // user's own.
        boolean isMyRole = false;
        if (appRole.users != null) {
            for (AppRole.AppRoleMember member : appRole.users) {
                if (member.contactId.equals(currentUserId)) {
                    isMyRole = true;
                }
            }
        }
        // Logs the member-count view's measured width and bounds after 100 ms, when layout has
        // normally run; it does not change the UI.
        mTvMembersNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                L.d("mTvMembersNum:" + mTvMembersNum.getMeasuredWidth() + "     ===" + mTvMembersNum.getRight() + "    ===" + mTvMembersNum.getLeft());
            }
        }, 100);

        // For roleType 100 the card is always gray and without the my-role tag, even when the user
        // is a member; other types get the blue border only for members.
        if (appRole.roleType != 100) {
            if (isMyRole) {
                mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_blue_boder));
                mTvMyRole.setVisibility(View.VISIBLE);
            } else {
                mTvMyRole.setVisibility(View.GONE);
                mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder));
            }
        } else {
            mTvMyRole.setVisibility(View.GONE);
            mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder));
        }

        // The avatar row is hidden only when nothing at all is selected; mProjectRoles is part
        // of this check.
        if (!appRole.isAllOrgSelected()
                && CollectionUtil.isEmpty(appRole.users)
                && CollectionUtil.isEmpty(appRole.mProjectRoles)
                && CollectionUtil.isEmpty(appRole.mDepartments)
                && CollectionUtil.isEmpty(appRole.mDepartmentTrees)
                && CollectionUtil.isEmpty(appRole.mJobs)) {
            mGmlMembers.setVisibility(View.GONE);
        } else {
            // A new adapter is created on every bind, so the avatar layout always reflects the
            // role currently bound to this holder.
            mGmlMembers.setVisibility(View.VISIBLE);
            final GroupMemberLayoutAdapter mMemberLayoutAdapter = new GroupMemberLayoutAdapter<AppRole.AppRoleMember>() {
                @Override
                protected View generateItemView() {
                    return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                }

                @Override
                protected void displayAvatar(View view, AppRole.AppRoleMember projectMember) {
                    ImageView iv = (ImageView) view;
                    if (projectMember.mIsAllGroupDepartment) {
                        iv.setImageResource(R.drawable.ic_all_group_department);
                    } else if (projectMember.mIisDepartment) {
                        if (projectMember.mIsDepartmentIncludeChild) {
                            iv.setImageResource(R.drawable.ic_app_role_department_tree);
                        } else {
                            iv.setImageResource(R.drawable.ic_app_role_department);
                        }
                    } else if (projectMember.mIsJob) {
                        iv.setImageResource(R.drawable.ic_role_job);
                    } else if (projectMember.mIsProjectRole) {
                        iv.setImageResource(R.drawable.ic_role_project_role);
                    } else {
                        if (TextUtils.isEmpty(projectMember.avatar)) {
                            // A user with no avatar URL leaves the inflated item view as the
                            // layout defined it.
                            return;
                        }
                        ImageLoader.displayAvatar(mContext, projectMember.avatar, iv);
                    }
                }
            };
            mGmlMembers.setAdapter(mMemberLayoutAdapter);
            // True when any non-user selection exists; the else branch is reached only when users
            // alone are non-empty.
            if (appRole.isAllOrgSelected() || (appRole.mDepartments != null && !appRole.mDepartments.isEmpty())
                    || (appRole.mProjectRoles != null && !appRole.mProjectRoles.isEmpty())
                    || (appRole.mDepartmentTrees != null && !appRole.mDepartmentTrees.isEmpty())
                    || (appRole.mJobs != null && !appRole.mJobs.isEmpty())) {
                // Entries are ordered project roles, then the org-wide marker, departments,
                // department trees, jobs and finally users, so the placeholder icons come before
                // personal avatars.
                List<AppRole.AppRoleMember> mmbList = new ArrayList<>();
                if (appRole.mProjectRoles != null && appRole.mProjectRoles.size() > 0) {
                    for (ProjectRole job : appRole.mProjectRoles) {
                        AppRole.AppRoleMember member = new AppRole.AppRoleMember(false);
                        member.mIsProjectRole = true;
                        mmbList.add(member);
                    }
                }
                if (appRole.isAllOrgSelected()) {
                    // A single entry stands for the whole organization, however many departments
                    // it covers.
                    AppRole.AppRoleMember member = new AppRole.AppRoleMember(false);
                    member.mIsAllGroupDepartment = true;
                    mmbList.add(member);
                }
                if (appRole.mDepartments != null && appRole.mDepartments.size() > 0) {
                    for (SelectDepartment department : appRole.mDepartments) {
                        // Only one entry per department is added, and the department itself is not
                        // passed in, so only the count shows.
                        mmbList.add(new AppRole.AppRoleMember(true));
                    }
                }
                if (appRole.mDepartmentTrees != null && appRole.mDepartmentTrees.size() > 0) {
                    for (SelectDepartment department : appRole.mDepartmentTrees) {
                        mmbList.add(new AppRole.AppRoleMember(true, true));
                    }
                }
                if (appRole.mJobs != null && appRole.mJobs.size() > 0) {
                    for (CompanyJob job : appRole.mJobs) {
                        AppRole.AppRoleMember member = new AppRole.AppRoleMember(false);
                        member.mIsJob = true;
                        mmbList.add(member);
                    }
                }
                if (appRole.users != null && appRole.users.size() > 0) {
                    mmbList.addAll(appRole.users);
                }
                // Observable.just emits mmbList as a single item, so setData receives the whole
                // list in one call.
                Observable.just(mmbList)
                        .limit(8)
                        .subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                            @Override
                            public void call(List<AppRole.AppRoleMember> projectMembers) {
                                mMemberLayoutAdapter.setData(projectMembers);
                            }
                        });
            } else {
                // Only users are present here, so the adapter gets that list directly without
                // building placeholder entries.
                Observable.just(appRole.users)
                        .limit(8)
                        .subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                            @Override
                            public void call(List<AppRole.AppRoleMember> projectMembers) {
                                mMemberLayoutAdapter.setData(projectMembers);
                            }
                        });
            }


        }
    }
}
