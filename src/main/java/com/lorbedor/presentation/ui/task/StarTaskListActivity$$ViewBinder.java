/*
 * Binds StarTaskListActivity's view fields to views found by id in the given source, after the
 * base class has bound its own fields. The matching unbinder clears the same fields again, running
 * the base-class clearing first.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class StarTaskListActivity$$ViewBinder<T extends StarTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast relies on the base bind returning the unbinder that createUnbinder below
		// produces.
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
		View view;
		// Each view is required, so an id missing from the layout makes bind fail. The quoted
		// field name identifies which field could not be bound.
		view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbarBase'");
		target.mToolbarBase = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mToolbarBase'");
		view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
		target.mDl = (DrawerLayout) finder.castView(view, R.id.dl, "field 'mDl'");
		view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
		target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
		view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
		target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
		view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
		target.mLayoutEmpty = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
		view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
		target.mTvFileNodeEmpty = (TextView) finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
		view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
		target.mNoPermission = (LinearLayout) finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
		// The shadow view is stored as a plain View, so it needs no castView step.
		view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
		target.mShadowView = view;
		view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
		target.mFlFilter = (FrameLayout) finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
		return unbinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends StarTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			// Nulling every bound field drops this activity's references to its views once
			// unbinding happens.
			super.unbind(target);
			target.mToolbarBase = null;
			target.mDl = null;
			target.mIvFilter = null;
			target.mTvCount = null;
			target.mLayoutEmpty = null;
			target.mTvFileNodeEmpty = null;
			target.mNoPermission = null;
			target.mShadowView = null;
			target.mFlFilter = null;
		}
	}
}
