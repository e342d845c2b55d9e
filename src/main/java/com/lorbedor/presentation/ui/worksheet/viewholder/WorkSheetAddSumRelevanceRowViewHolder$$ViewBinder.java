/*
 * Binds the eleven view fields of the relevance-row holder to views in its inflated layout and
 * returns an unbinder that clears them again. `bind` looks up each view by id and assigns it
 * straight into the holder's package-visible fields. `InnerUnbinder` keeps the holder until
 * `unbind` is called, then nulls every field `bind` set.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetAddSumRelevanceRowViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddSumRelevanceRowViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so it already holds the target when the
        // assignments run.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // In ButterKnife, `findRequiredView` throws when the id is absent from `source`, and
        // `castView` throws when the view is not of the expected type. The field name string only
        // feeds those error messages.
        target.mTvControlName = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'"));
        target.mIvDesc = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'"));
        target.mLlControlName = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'"));
        target.mTvNoPermission = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'"));
        target.mRvRelevanceRow = ((RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_relevance_row, "field 'mRvRelevanceRow'"), R.id.rv_relevance_row, "field 'mRvRelevanceRow'"));
        target.mProgressBar = ((ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'"));
        target.mTvAddRecord = ((DrawableBoundsTextView) finder.castView(finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'"));
        target.mRlAddSunRow = ((RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_add_sun_row, "field 'mRlAddSunRow'"), R.id.rl_add_sun_row, "field 'mRlAddSunRow'"));
        target.mLlRoot = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'"));
        // The two divider fields are typed as plain View, so they are assigned without a
        // `castView` check.
        target.mLineBot1 = ((View) finder.findRequiredView(source, R.id.line_bot1, "field 'mLineBot1'"));
        target.mLineBot2 = ((View) finder.findRequiredView(source, R.id.line_bot2, "field 'mLineBot2'"));
        return unbinder;
    }

    /**
     * Protected so a subclass can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddSumRelevanceRowViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // `target` is nulled after the first call, so a second `unbind` throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every field assigned in `bind`, so the holder stops referencing the views once
         * unbound.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mIvDesc = null;
            target.mLlControlName = null;
            target.mTvNoPermission = null;
            target.mRvRelevanceRow = null;
            target.mProgressBar = null;
            target.mTvAddRecord = null;
            target.mRlAddSunRow = null;
            target.mLlRoot = null;
            target.mLineBot1 = null;
            target.mLineBot2 = null;
        }
    }
}
