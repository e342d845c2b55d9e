/*
 * Shows a single-member worksheet control as one row: a title with required and rule-error
 * handling, then either the first contact decoded from the control's JSON value or an add icon or
 * no-permission label. The constructor inflates and binds the row and sends row taps and
 * description-icon taps, with the current layout position, to the two listeners. bind stores the
 * control, colors and rebuilds the title through updateRequired, then shows the contact or calls
 * showempty, and finally sets the description icon's visibility. updateRequired ends by passing
 * the control and four of the views to WorkSheetControlUtils.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersSingleViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.tv_control_name)
	TextView mTvControlName;
	@BindView(R.id.iv_add_or_user)
	ImageView mIvAddOrUser;
	@BindView(R.id.v_divider)
	View mVDivider;
	@BindView(R.id.tv_username)
	TextView mTvUsername;
	@BindView(R.id.iv_desc)
	ImageView mIvDesc;
	@BindView(R.id.tv_no_permission)
	TextView mTvNoPermission;
	@BindView(R.id.iv_no_permission_edit)
	ImageView mIvNoPermissionEdit;
	@BindView(R.id.tv_required_input)
	TextView mTvRequiredInput;
	@BindView(R.id.ll_control_name)
	LinearLayout mLlControlName;
	@BindView(R.id.custom_layout)
	CustomLayout mCustomLayout;

	private final Context mContext;
	/**
	 * Set by bind. The description click listener sends it, and showempty reads its type, so bind
	 * must run before either is used.
	 */
	private WorksheetTemplateControl mControl;

	public WorkSheetMembersSingleViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener descListener) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_member_single, parent, false));
		ButterKnife.bind(this, itemView);
		mContext = parent.getContext();
		RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (listener != null) {
					listener.onItemClick(itemView, getLayoutPosition());
				}
			}
		});
		// Description taps report the control from the latest bind, not the one present when the
		// holder was built.
		RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (descListener != null) {
					descListener.onDescClick(itemView, getLayoutPosition(), mControl);
				}
			}
		});
	}

	public void bind(WorksheetTemplateControl customControl, int pos, boolean canEdit) {
		mControl = customControl;
		// The color is applied before updateRequired, which may apply it again or override the
		// title with red spans.
		mTvControlName.setTextColor(customControl.mTitleColor);
		updateRequired(customControl);
		if (TextUtils.isEmpty(customControl.value)) {
			showempty(canEdit);
		} else {
			// Malformed JSON is caught below and treated as an empty selection.
			customControl.value.equals("[\"");
			try {
				ArrayList<Contact> selectContacts = new Gson().fromJson(customControl.value, new TypeToken<List<Contact>>() {
				}.getType());
				if (selectContacts != null) {
					// Only the first contact appears in the row. Any further contacts in the list
					// are not shown.
					if (selectContacts.size() > 0) {
						mTvUsername.setVisibility(View.VISIBLE);
						mTvUsername.setText(selectContacts.get(0).fullName);
						mIvAddOrUser.setVisibility(View.VISIBLE);
						// default_avatar is the fallback image for the first contact's avatar.
						ImageLoader.displayCircleImage(mContext, selectContacts.get(0).avatar, R.drawable.default_avatar, mIvAddOrUser);
						mTvNoPermission.setVisibility(View.GONE);
					} else {
						showempty(canEdit);
					}
				}
			} catch (Exception e) {
				L.d("人员解析出错:" + e.getMessage());
				e.printStackTrace();
				showempty(canEdit);
			}
		}
		// The description icon appears only when mDesc has text.
		mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);

	}

	private void showempty(boolean canEdit) {
		mTvUsername.setVisibility(View.GONE);
		// When editable, an empty value hides the no-permission label. Type 30 hides the icon but
		// keeps its space; other types show the add-member icon.
		if (canEdit) {
			mTvNoPermission.setVisibility(View.GONE);
			if (mControl.mType == 30) {
				mIvAddOrUser.setVisibility(View.INVISIBLE);
			} else {
				mIvAddOrUser.setVisibility(View.VISIBLE);
				mIvAddOrUser.setImageResource(R.drawable.ic_btn_add_member);
			}
		} else {
			// When read-only, an empty value removes the icon entirely and shows the no-permission
			// label.
			mIvAddOrUser.setVisibility(View.GONE);
			mTvNoPermission.setVisibility(View.VISIBLE);
		}
	}


	private void updateRequired(WorksheetTemplateControl customControl) {
		// Any stored value other than "" or "[]" clears the must-input error on the shared
		// control, so a filled-in member stops showing the error.
		if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
			customControl.mShowMustInputError = false;
		}
		if (!TextUtils.isEmpty(customControl.mControlName)) {
			// Precedence for a required control: the must-input error, then a rule error message,
			// then the plain name. A non-required control skips the first step.
			if (customControl.isRequiredResult()) {
				if (customControl.mShowMustInputError) {
					// For example, a name "Owner" gives "Owner <not_empty text>", colored red from
					// index 0 to its full length.
					SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
					builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mTvControlName.setText(builder);
				} else {
					if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
						// A rule error message replaces the control name as the title text, shown
						// fully in red.
						SpannableStringBuilder builder = new SpannableStringBuilder(customControl.ruleErrMsg);
						builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTvControlName.setText(builder);
					} else {
						// A nonzero title color is applied again here, because only this branch
						// shows the plain name.
						if (customControl.mTitleColor != 0) {
							mTvControlName.setTextColor(customControl.mTitleColor);
						}
						SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName);
						builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTvControlName.setText(builder);
					}
				}
			} else {
				if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
					SpannableStringBuilder builder = new SpannableStringBuilder(customControl.ruleErrMsg);
					builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mTvControlName.setText(builder);
				} else {
					mTvControlName.setText(customControl.mControlName);
				}
			}
		}
		// Runs on every bind, even when the control name is empty and the title text was left
		// unchanged.
		WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
	}
}
