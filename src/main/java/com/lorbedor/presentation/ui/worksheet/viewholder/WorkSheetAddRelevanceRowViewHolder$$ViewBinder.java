/*
 * Binds the fifteen view fields of a relevance-row view holder. Each field is looked up by its
 * resource id in the given source and cast to the field's declared type. The method returns an
 * unbinder that later sets those same fields back to null. bind() and InnerUnbinder.unbind(T)
 * mirror each other field for field, so adding a view means adding a lookup here and a null
 * assignment there. Each returned unbinder can be used once: calling unbind() a second time
 * throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;

public class WorkSheetAddRelevanceRowViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder captures the target before any lookup and is returned only after every
        // field has been assigned.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception if the id is absent from the inflated layout;
        // the third argument names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        // castView fails if the view found at this id is not a TextView, so layout and field types
        // must agree.
        target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = (TextView) finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        view = finder.findRequiredView(source, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
        target.mRvRelevanceRow = (RecyclerView) finder.castView(view, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
        view = finder.findRequiredView(source, R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'");
        target.mTvAddRelevanceRow = (TextView) finder.castView(view, R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'");
        view = finder.findRequiredView(source, R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'");
        target.mRlAddRelevanceRow = (FrameLayout) finder.castView(view, R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // The divider is stored without a cast because its field is declared as a plain View.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = (ImageView) finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mIvQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'");
        target.mIvDropDownArrow = (ImageView) finder.castView(view, R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'");
        view = finder.findRequiredView(source, R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'");
        // The layout must declare a NestedRecyclerView at this id, not a plain RecyclerView, or
        // the cast fails.
        target.mRvRelevanceRowDrop = (NestedRecyclerView) finder.castView(view, R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'");
        view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = (ImageView) finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = (TextView) finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = (LinearLayout) finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        target.mCustomLayout = (CustomLayout) finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
        return viewBinding;
    }

    /**
     * This is an overridable factory, so a subclass can return its own InnerUnbinder that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder> implements Unbinder {
        /**
         * Non-null until unbind() runs; null marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() on the same instance throws instead of silently running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind() assigned, so the holder no longer keeps those views
         * reachable; this list must match the fields bound above.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mTvNoPermission = null;
            target.mRvRelevanceRow = null;
            target.mTvAddRelevanceRow = null;
            target.mRlAddRelevanceRow = null;
            target.mVDivider = null;
            target.mIvDesc = null;
            target.mIvQrCode = null;
            target.mProgressBar = null;
            target.mIvDropDownArrow = null;
            target.mRvRelevanceRowDrop = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mLlControlName = null;
            target.mCustomLayout = null;
        }
    }
}
