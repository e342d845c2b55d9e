/*
 * ButterKnife view binder for WorkSheetAddRelevanceRowV2ViewHolder. bind looks up each annotated
 * view in the source by resource id, casts it to the field's type and stores it on the holder. It
 * returns an InnerUnbinder that later nulls those same fields. Binding and unbinding must list the
 * same eight fields so that no stale view reference outlives an unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetAddRelevanceRowV2ViewHolder$$ViewBinder<T extends WorkSheetAddRelevanceRowV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. It holds the target from the start, so the
        // same holder instance is the one cleared later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from the source, and castView throws when
        // the found view is not the field's type. The quoted field name goes into those error
        // messages.
        target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mRvRelevanceRow = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relevance_row, "field 'mRvRelevanceRow'"), R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
        target.mRvRelevanceRowDrop = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'"), R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'");
        target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
        target.mIvDropDownArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'"), R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'");
        target.mTvAddRelevanceRow = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'"), R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'");
        target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mRlAddRelevanceRow = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'"), R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'");
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound holder until unbind. A null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends WorkSheetAddRelevanceRowV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails fast instead of touching a holder whose fields are
            // already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference after nulling the fields drops the unbinder's hold on the
            // holder and arms the double-unbind check above.
            target = null;
        }

        /**
         * Nulls exactly the fields assigned in bind, so the holder keeps no view references after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mTvNoPermission = null;
            target.mRvRelevanceRow = null;
            target.mRvRelevanceRowDrop = null;
            target.mProgressBar = null;
            target.mIvDropDownArrow = null;
            target.mTvAddRelevanceRow = null;
            target.mIvQrCode = null;
            target.mRlAddRelevanceRow = null;
        }
    }
}
