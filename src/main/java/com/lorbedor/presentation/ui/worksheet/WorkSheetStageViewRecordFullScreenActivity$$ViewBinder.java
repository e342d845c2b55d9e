/*
 * ButterKnife view binder for the full-screen stage activity. bind looks up each required view by
 * its resource id in source, casts it to the declared field type and assigns it to the activity's
 * package-private fields. It returns an InnerUnbinder that later sets the same fields back to
 * null. The binding and clearing lists must stay in step with the activity's view fields.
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
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetStageViewRecordFullScreenActivity$$ViewBinder<T extends WorkSheetStageViewRecordFullScreenActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds only the target, so it can clear
        // every field that bind set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout, and castView fails in the same way when the view has a different type.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
        target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
        target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
        target.mIvMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
        target.mTvAddRecord = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
        target.mLlBottomBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'"), R.id.ll_bottom_bar, "field 'mLlBottomBar'");
        target.mRlFullScreen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
        target.mRlShowBottomBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'"), R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
        target.mIvBottomShow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bottom_show, "field 'mIvBottomShow'"), R.id.iv_bottom_show, "field 'mIvBottomShow'");
        target.mLlActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'"), R.id.ll_action_bar, "field 'mLlActionBar'");
        target.mRlRoot = (MyDispatchRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own unbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind is called, then drops the reference.
     */
    protected static class InnerUnbinder<T extends WorkSheetStageViewRecordFullScreenActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws, because the first call leaves target null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference makes unbind one-shot and stops the unbinder keeping the
            // activity alive.
            target = null;
        }

        /**
         * Nulls every field assigned in bind. A view added to bind must also be added here.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mIvSearch = null;
            target.mIvFilter = null;
            target.mIvSort = null;
            target.mIvMore = null;
            target.mTvAddRecord = null;
            target.mLlBottomBar = null;
            target.mRlFullScreen = null;
            target.mRlShowBottomBar = null;
            target.mIvBottomShow = null;
            target.mLlActionBar = null;
            target.mRlRoot = null;
        }
    }
}
