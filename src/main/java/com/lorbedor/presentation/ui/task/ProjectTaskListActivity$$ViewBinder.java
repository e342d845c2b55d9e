/*
 * ButterKnife binder generated for ProjectTaskListActivity, invoked by ButterKnife.bind in its
 * onCreate. For each field, bind looks up a required view by id in source, casts it to the field's
 * type and assigns it to the activity's package-private field. The description string passed with
 * each id is what the library puts in its error if the view is missing or has the wrong type. bind
 * returns an InnerUnbinder that keeps the activity and later sets every one of those fields back
 * to null.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

public class ProjectTaskListActivity$$ViewBinder<T extends ProjectTaskListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first and returned after all fields are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_stage_view, "field 'mLlStageView'");
        target.mLlStageView = (LinearLayout) finder.castView(view, R.id.ll_stage_view, "field 'mLlStageView'");
        view = finder.findRequiredView(source, R.id.ll_project_member_view, "field 'mLlProjectMemberView'");
        target.mLlProjectMemberView = (LinearLayout) finder.castView(view, R.id.ll_project_member_view, "field 'mLlProjectMemberView'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = (RefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // mVDivider and mShadowView are declared as plain View, so no cast is needed.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
        target.mFlFilter = (FrameLayout) finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
        view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
        target.mDrawer = (RightDisableDrawerLayout) finder.castView(view, R.id.drawer, "field 'mDrawer'");
        view = finder.findRequiredView(source, R.id.fan_add_task, "field 'mFanAddTask'");
        target.mFanAddTask = (FloatingActionButton) finder.castView(view, R.id.fan_add_task, "field 'mFanAddTask'");
        view = finder.findRequiredView(source, R.id.ll_project_statistic, "field 'mLlProjectStatistic'");
        target.mLlProjectStatistic = (LinearLayout) finder.castView(view, R.id.ll_project_statistic, "field 'mLlProjectStatistic'");
        view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
        target.mMyToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
        view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
        target.mShadowView = view;
        view = finder.findRequiredView(source, R.id.rl_list_container, "field 'mRlListContainer'");
        target.mRlListContainer = (RelativeLayout) finder.castView(view, R.id.rl_list_container, "field 'mRlListContainer'");
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = (TextView) finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        view = finder.findRequiredView(source, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
        target.mBtnPermissionApply = (Button) finder.castView(view, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
        view = finder.findRequiredView(source, R.id.rl_no_permission, "field 'mRlNoPermission'");
        target.mRlNoPermission = (RelativeLayout) finder.castView(view, R.id.rl_no_permission, "field 'mRlNoPermission'");
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
        target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mRlToolbar = (RelativeLayout) finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
        view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRoot'");
        target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root_view, "field 'mRlRoot'");
        // The returned unbinder is the only way to clear these fields again.
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass can return its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the activity only until unbind runs, after which the reference is dropped.
     */
    protected static class InnerUnbinder<T extends ProjectTaskListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws because target was set to null by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind assigned, in the same order. A field added to bind must
         * be cleared here as well.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mLlStageView = null;
            target.mLlProjectMemberView = null;
            target.mLlBottom = null;
            target.mSrl = null;
            target.mEmptyView = null;
            target.mVDivider = null;
            target.mFlFilter = null;
            target.mDrawer = null;
            target.mFanAddTask = null;
            target.mLlProjectStatistic = null;
            target.mMyToolbar = null;
            target.mShadowView = null;
            target.mRlListContainer = null;
            target.mTvNoPermission = null;
            target.mBtnPermissionApply = null;
            target.mRlNoPermission = null;
            target.mIvFilter = null;
            target.mTvCount = null;
            target.mRlToolbar = null;
            target.mRlRoot = null;
        }
    }
}
