/*
 * Shows one task member row with avatar, name, an optional description and an action icon,
 * reporting clicks by adapter position. The constructor inflates item_task_member, binds the
 * views, and subscribes row and icon clicks to OnTaskMemberItemAction. bind then sets the content
 * and whether the icon shows.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskMemberViewHolder extends RecyclerView.ViewHolder {

	public interface OnTaskMemberItemAction {
		void onClickAction(int position);

		void onClickItem(int position);
	}

	private final Context mContext;
	private final OnTaskMemberItemAction mOnTaskMemberItemAction;

	RoundedImageView mIvAvatar;
	ImageView mIvAction;
	TextView mTvName;
	TextView mTvDes;
	TextView mAdminText;

	public TaskMemberViewHolder(ViewGroup parent, OnTaskMemberItemAction onTaskMemberItemAction) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));
		mContext = parent.getContext();
		mOnTaskMemberItemAction = onTaskMemberItemAction;
		// Views must be bound before mIvAction is subscribed below.
		ButterKnife.bind(this, itemView);
		RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mOnTaskMemberItemAction != null) {
					mOnTaskMemberItemAction.onClickItem(getLayoutPosition());
				}
			}
		});
		RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mOnTaskMemberItemAction != null) {
					// The position is read at click time, and clicks are ignored when no listener
					// was given.
					mOnTaskMemberItemAction.onClickAction(getLayoutPosition());
				}
			}
		});
	}

	public void bind(TaskMember taskMember, boolean mIsCharger) {
		// The admin label is hidden on every bind, so no row shows it from this class.
		mAdminText.setVisibility(View.GONE);
		ImageLoader.displayAvatar(mContext, taskMember.avatar, mIvAvatar);
		mTvName.setText(taskMember.fullName);
		String des;
		if (TextUtils.isEmpty(taskMember.companyName)) {
			des = "";
		} else {
			// A trailing space is added here even when no profession follows: company "Acme" alone
			// shows "Acme ".
			des = taskMember.companyName + " ";
		}
		if (!TextUtils.isEmpty(taskMember.profession)) {
			des += taskMember.profession;
		}
		// Only when both parts are empty is the line hidden instead of set.
		if (!TextUtils.isEmpty(des)) {
			mTvDes.setText(des);
			mTvDes.setVisibility(View.VISIBLE);
		} else {
			mTvDes.setVisibility(View.GONE);
		}

		// The icon, and so onClickAction, is available only when mIsCharger is true.
		mIvAction.setVisibility(mIsCharger ? View.VISIBLE : View.GONE);
	}
}
