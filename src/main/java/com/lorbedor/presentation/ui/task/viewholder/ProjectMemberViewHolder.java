/*
 * Shows one project member as a RecyclerView row with an avatar, a name, a second text line, an
 * action icon and a role tag. The constructor inflates item_task_member and binds the views with
 * ButterKnife. It also forwards taps on the whole row and on the action icon to an
 * OnProjectMemberItemAction, passing the row's layout position. The adapter then calls one of the
 * two bind overloads for each row.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.qiniu.android.utils.StringUtils;

import rx.functions.Action1;

public class ProjectMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.admin_text)
    TextView mAdminText;

    private final Context mContext;
    private final OnProjectMemberItemAction mOnProjectMemberItemAction;
    /**
     * Text that mAdminText has in the inflated layout. It is captured once so that a reused row
     * that last showed the charge-user label can be given the admin text again.
     */
    private final CharSequence mAdminDefaultText;

    public ProjectMemberViewHolder(ViewGroup parent, OnProjectMemberItemAction onTaskMemberItemAction) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task_member, parent, false));
        mContext = parent.getContext();
        mOnProjectMemberItemAction = onTaskMemberItemAction;
        ButterKnife.bind(this, itemView);
        // Must come after ButterKnife.bind, since mAdminText is still null before it.
        mAdminDefaultText = mAdminText.getText();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnProjectMemberItemAction != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // the callback gets the row's current place even after items move.
                    mOnProjectMemberItemAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnProjectMemberItemAction != null) {
                    mOnProjectMemberItemAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Leaves mAdminText as a previous bind left it. The action icon shows only when isCharger is
     * true.
     */
    public void bind(ProjectMember projectMember, boolean  isCharger) {
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        mTvName.setText(projectMember.fullName);
        mTvDes.setText(projectMember.fullName);
        mIvAction.setVisibility(isCharger ? View.VISIBLE : View.GONE);
    }

    public void bind(ProjectMember projectMember, boolean  isCharger,boolean isMemeberAdmin,String charge_userId) {
        // Hiding the tag first resets a reused row; the two checks below turn it on again only for
        // an admin or the charge user. A member who is both gets the charge-user text, because
        // that text is set second.
        mAdminText.setVisibility(View.GONE);
        if(projectMember.is_admin){ //管理员
            mAdminText.setVisibility(View.VISIBLE);
            mAdminText.setText(mAdminDefaultText);
        }
        // contactId is dereferenced, so it must be non-null. A null charge_userId simply never
        // matches.
        if(projectMember.contactId.equals(charge_userId)){ //负责人
            mAdminText.setText(mContext.getString(R.string.task_charge_user));
            mAdminText.setVisibility(View.VISIBLE);
        }
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        // A null or empty fullName is shown as an empty string rather than being passed to
        // setText.
        if(StringUtils.isNullOrEmpty(projectMember.fullName)){
            mTvName.setText("");
        }else{
            mTvName.setText(projectMember.fullName);
        }
        mTvDes.setText(projectMember.profession);
        // The icon is hidden only when the viewer is neither charger nor member admin. For
        // example, isCharger false with isMemeberAdmin true still shows it.
        if(!isCharger && !isMemeberAdmin){
            mIvAction.setVisibility(View.GONE);
        }else{
            mIvAction.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both callbacks receive layout positions, not members, so the implementer must look up the
     * item in its own list.
     */
    public interface OnProjectMemberItemAction {
        void onClickItem(int position);
        void onClickAction(int position);
    }
}
