/*
 * Fills the eight view fields of a TaskControlSeekBarViewHolder and returns an unbinder that
 * clears them. Binding runs when the holder's constructor calls ButterKnife.bind with its itemView
 * as the source. Each id is looked up as a required view, cast to the field's type and assigned.
 * The returned InnerUnbinder works once; after that, all eight fields are null again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class TaskControlSeekBarViewHolder$$ViewBinder<T extends TaskControlSeekBarViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup throws at bind time if the id is missing from the inflated layout or the
        // view has the wrong type, naming the field in the message, so the holder never starts
        // with a null view field.
        target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mSeekBar = (CustomSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'"), R.id.seek_bar, "field 'mSeekBar'");
        target.mTvCurrentProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_progress, "field 'mTvCurrentProgress'"), R.id.tv_current_progress, "field 'mTvCurrentProgress'");
        target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
        target.mIvNoPermissionEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mTvRequiredInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mCustomLayout = (CustomLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
        target.mLlControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
        return unbinder;
    }

    /**
     * Subclass binders can override this to return an unbinder that also clears their added
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TaskControlSeekBarViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a double unbind, since the first call clears target below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same eight fields bind set, in the same order, so the holder stops
         * referencing the views; overridable for subclasses with more fields.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mSeekBar = null;
            target.mTvCurrentProgress = null;
            target.mIvDesc = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mCustomLayout = null;
            target.mLlControlName = null;
        }
    }
}
