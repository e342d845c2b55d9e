/*
 * Looks up every view the holder declares by its layout id inside the inflated row, assigns each
 * to its field, and returns an unbinder that later clears those same fields. findRequiredView
 * fails with a message naming the field when an id is missing from the layout, so the layout and
 * the holder's fields must stay in step.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

@SuppressWarnings("unchecked")
public class DateTimeSoltViewHolder$$ViewBinder<T extends DateTimeSoltViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups and holds the target from the start.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair of calls finds the view, then castView casts it to the field's declared type,
        // and the field name goes into any failure message.
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
        target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
        target.mLlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
        target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
        target.mLlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // mVDivider is declared as a plain View, so it needs no cast.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
        target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return an unbinder that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the target until unbind. The outer unbind is final, so the single-use check always
     * runs, while the inner unbind(T) can be overridden.
     */
    protected static class InnerUnbinder<T extends DateTimeSoltViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets every field assigned in bind back to null, so the holder no longer references its
         * old views.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mTvStartDate = null;
            target.mTvStartTime = null;
            target.mLlStartTime = null;
            target.mTvEndDate = null;
            target.mTvEndTime = null;
            target.mLlEndTime = null;
            target.mVDivider = null;
            target.mTvDuration = null;
            target.mIvDesc = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mLlControlName = null;
            target.mCustomLayout = null;
        }
    }
}
