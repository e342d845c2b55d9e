/*
 * Shows one member in a list of task member requests and passes row clicks back as positions. The
 * constructor inflates the row, binds its views, then hooks four click streams to the
 * OnTaskMemberApplyItemAction callbacks. Either bind method fills the avatar, name and
 * description, from a TaskMember or from a ProjectMember.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskMemberApplyViewHolder extends RecyclerView.ViewHolder {

	public interface OnTaskMemberApplyItemAction {
		void onClickItem(int position);

		void onClickAgree(int position);

		void onClickReject(int position);

		void onClickInviter(int position);
	}

	private final Context mContext;
	private final OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;

	RoundedImageView mIvAvatar;
	TextView mTvAgree;
	TextView mTvReject;
	TextView mTvName;
	TextView mTvInviter;
	TextView mTvDes;

	public TaskMemberApplyViewHolder(ViewGroup parent, OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
		// attachToRoot is false because the RecyclerView adds the row to its parent itself.
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member_apply, parent, false));
		mContext = parent.getContext();
		mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
		// This must run before the click subscriptions below, which use mTvInviter, mTvAgree and
		// mTvReject.
		ButterKnife.bind(this, itemView);
		RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mOnTaskMemberApplyItemAction != null) {
					// The position is read when the click happens, so a recycled holder reports
					// the row it now shows. With no listener the click is dropped.
					mOnTaskMemberApplyItemAction.onClickItem(getLayoutPosition());
				}
			}
		});
		
		RxViewUtil.clicks(mTvInviter).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mOnTaskMemberApplyItemAction != null) {
					mOnTaskMemberApplyItemAction.onClickInviter(getLayoutPosition());
				}
			}
		});

		RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mOnTaskMemberApplyItemAction != null) {
					mOnTaskMemberApplyItemAction.onClickAgree(getLayoutPosition());
				}
			}
		});

		RxViewUtil.clicks(mTvReject).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mOnTaskMemberApplyItemAction != null) {
					mOnTaskMemberApplyItemAction.onClickReject(getLayoutPosition());
				}
			}
		});
	}

	public void bind(TaskMember taskMember) {
		ImageLoader.displayAvatar(mContext, taskMember.avatar, mIvAvatar);
		mTvName.setText(taskMember.fullName);
		// An empty inviter name hides the line; otherwise the name is formatted through the
		// invitor_template string.
		if (TextUtils.isEmpty(taskMember.inviter_name)) {
			mTvInviter.setVisibility(View.GONE);
		} else {
			mTvInviter.setVisibility(View.VISIBLE);
			mTvInviter.setText(mContext.getString(R.string.invitor_template, taskMember.inviter_name));
		}
		// A null or empty company or profession is left out of the description.
		String des = TextUtils.isEmpty(taskMember.companyName) ? "" : taskMember.companyName;
		if (!TextUtils.isEmpty(taskMember.profession)) {
			// Example: company "Acme" and profession "Engineer" give "Acme Engineer"; the
			// profession alone gives "Engineer"; neither gives "".
			des = des.isEmpty() ? taskMember.profession : des + " " + taskMember.profession;
		}
		mTvDes.setText(des);
	}

	public void bind(ProjectMember projectMember) {
		ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
		mTvName.setText(projectMember.fullName);
		// Unlike the TaskMember bind, both parts are needed here: company "Acme" with no
		// profession shows an empty description. mTvInviter is not touched, so it keeps whatever
		// an earlier bind set.
		if (TextUtils.isEmpty(projectMember.companyName) || TextUtils.isEmpty(projectMember.profession)) {
			mTvDes.setText("");
		} else {
			mTvDes.setText(projectMember.companyName + " " + projectMember.profession);
		}
	}
}
