/*
 * Connects each view field of the full-screen worksheet table activity to its view in the layout,
 * and later clears those fields again. bind looks up every required id through the Finder, casts
 * the view to the field's type and assigns it straight onto the target. It then returns an
 * InnerUnbinder that holds the target. That unbinder's unbind nulls the same fields and works only
 * once. A field added to the activity must be assigned in bind and nulled in unbind, or it stays
 * unbound or keeps its view after unbinding.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * T is bounded to the activity so the binder can write the activity's package-private fields
 * directly, without reflection.
 */
public class WorkSheetTableViewFullActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. If a required id is missing, findRequiredView
        // throws partway through, and the fields assigned before that point stay set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The id and the field description are passed a second time so that a failed cast can name
        // the view in its error. castView fails when the found view is not a RecyclerView.
        target.mRecyclerViewAllControls = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.recycler_view_all_controls, "field \'mRecyclerViewAllControls\'"),
                        R.id.recycler_view_all_controls, "field \'mRecyclerViewAllControls\'");
        // The cast is to the custom horizontal scroll view type, so the layout must use that exact
        // class (or a subclass) for view_container.
        target.mViewContainer = (MyHorizontalScrollview) finder.castView((View)finder.findRequiredView(source, R.id.view_container, "field \'mViewContainer\'"),
                        R.id.view_container, "field \'mViewContainer\'");
        target.mRecyclerViewTableTitle = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.recycler_view_table_title, "field \'mRecyclerViewTableTitle\'"),
                        R.id.recycler_view_table_title, "field \'mRecyclerViewTableTitle\'");
        target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field \'mLlContainer\'"),
                        R.id.ll_container, "field \'mLlContainer\'");
        target.mRlFullScreen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field \'mRlFullScreen\'"),
                        R.id.rl_full_screen, "field \'mRlFullScreen\'");
        target.mIvBottomShow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bottom_show, "field \'mIvBottomShow\'"),
                        R.id.iv_bottom_show, "field \'mIvBottomShow\'");
        target.mRlShowBottomBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_show_bottom_bar, "field \'mRlShowBottomBar\'"),
                        R.id.rl_show_bottom_bar, "field \'mRlShowBottomBar\'");
        target.mLlActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_action_bar, "field \'mLlActionBar\'"),
                        R.id.ll_action_bar, "field \'mLlActionBar\'");
        target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field \'mIvSearch\'"),
                        R.id.iv_search, "field \'mIvSearch\'");
        target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field \'mIvFilter\'"),
                        R.id.iv_filter, "field \'mIvFilter\'");
        target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field \'mIvSort\'"),
                        R.id.iv_sort, "field \'mIvSort\'");
        target.mIvMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field \'mIvMore\'"),
                        R.id.iv_more, "field \'mIvMore\'");
        target.mTvAddRecord = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record, "field \'mTvAddRecord\'"),
                        R.id.tv_add_record, "field \'mTvAddRecord\'");
        target.mLlBottomActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field \'mLlBottomActionBar\'"),
                        R.id.ll_bottom_action_bar, "field \'mLlBottomActionBar\'");
        target.mLlBottomBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field \'mLlBottomBar\'"),
                        R.id.ll_bottom_bar, "field \'mLlBottomBar\'");
        target.mRecyclerViewTableTitleTitle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_table_title_title, "field \'mRecyclerViewTableTitleTitle\'"),
                        R.id.recycler_view_table_title_title, "field \'mRecyclerViewTableTitleTitle\'");
        target.mRecyclerViewAllTitleControls = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_all_title_controls, "field \'mRecyclerViewAllTitleControls\'"),
                        R.id.recycler_view_all_title_controls, "field \'mRecyclerViewAllTitleControls\'");
        target.mLlContainerTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container_title, "field \'mLlContainerTitle\'"),
                        R.id.ll_container_title, "field \'mLlContainerTitle\'");
        target.mLlAllContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_all_container, "field \'mLlAllContainer\'"),
                        R.id.ll_all_container, "field \'mLlAllContainer\'");
        target.mRootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field \'mRootView\'"),
                        R.id.root_view, "field \'mRootView\'");
        target.mRlScaleContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_scale_container, "field \'mRlScaleContainer\'"),
                        R.id.rl_scale_container, "field \'mRlScaleContainer\'");
        // mIvDivider is declared as a plain View, so this lookup needs no castView step.
        target.mIvDivider = (View) finder.findRequiredView(source, R.id.iv_divider, "field \'mIvDivider\'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound activity until unbinding and uses a null target as the marker that bindings
     * are already cleared.
     */
    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity>
            implements Unbinder {
        /**
         * Set to null after the first unbind. This is the only state the unbinder uses to refuse a
         * second call.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final entry point: the first call clears the fields and drops the target reference, and
         * any later call throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target;
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target = this.target;
                this.unbind(target);
                // The reference is dropped only after the fields are cleared, so the unbinder does
                // not keep the activity alive afterwards.
                this.target = null;
            }
        }

        /**
         * Nulls each of the 22 fields that bind assigns, in the same order. A subclass overriding
         * this should also call it.
         */
        protected void unbind(T target) {
            target.mRecyclerViewAllControls = null;
            target.mViewContainer = null;
            target.mRecyclerViewTableTitle = null;
            target.mLlContainer = null;
            target.mRlFullScreen = null;
            target.mIvBottomShow = null;
            target.mRlShowBottomBar = null;
            target.mLlActionBar = null;
            target.mIvSearch = null;
            target.mIvFilter = null;
            target.mIvSort = null;
            target.mIvMore = null;
            target.mTvAddRecord = null;
            target.mLlBottomActionBar = null;
            target.mLlBottomBar = null;
            target.mRecyclerViewTableTitleTitle = null;
            target.mRecyclerViewAllTitleControls = null;
            target.mLlContainerTitle = null;
            target.mLlAllContainer = null;
            target.mRootView = null;
            target.mRlScaleContainer = null;
            target.mIvDivider = null;
        }
    }
}
