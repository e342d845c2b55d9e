/*
 * Binds the member view holder's five view fields from the inflated item layout, after the fields
 * set by the base binder, and clears them again on unbind. bind calls super first so the base
 * fields are filled, then returns the same unbinder. createUnbinder supplies this class's
 * InnerUnbinder, whose unbind runs the base clearing before nulling its own fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorkSheetTableMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast to this class's InnerUnbinder expects super.bind to return an instance created
		// by the createUnbinder override below.
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

		View view;
		// findRequiredView throws if the id is absent from source, and the quoted field name
		// appears in that error message; castView does the same on a wrong view type.
		view = finder.findRequiredView(source, R.id.iv_one_user_avatar, "field 'mIvOneUserAvatar'");
		target.mIvOneUserAvatar = finder.castView(view, R.id.iv_one_user_avatar, "field 'mIvOneUserAvatar'");

		view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
		target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");

		view = finder.findRequiredView(source, R.id.ll_one_member, "field 'mLlOneMember'");
		target.mLlOneMember = finder.castView(view, R.id.ll_one_member, "field 'mLlOneMember'");

		view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
		target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");

		view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
		target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
		return unbinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			super.unbind(target);

			// Only the fields bound in this subclass are nulled here, since super.unbind already
			// handles the base ones.
			target.mIvOneUserAvatar = null;
			target.mTvUsername = null;
			target.mLlOneMember = null;
			target.mGmlMembers = null;
			target.mRootView = null;
		}
	}
}
