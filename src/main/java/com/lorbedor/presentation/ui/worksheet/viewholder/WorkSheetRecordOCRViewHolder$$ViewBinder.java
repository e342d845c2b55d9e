/*
 * Binds the ten view fields of WorkSheetRecordOCRViewHolder to views found by id, and returns an
 * Unbinder that sets those fields back to null. bind looks up each required view in source, casts
 * it to the field's type and stores it on the target. createUnbinder supplies the InnerUnbinder
 * that bind returns at the end. That unbinder keeps the target until its first unbind call, and
 * any later call throws.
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

public class WorkSheetRecordOCRViewHolder$$ViewBinder<T extends WorkSheetRecordOCRViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. If a lookup below throws, this unbinder is
        // never returned, and the fields assigned so far stay set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when source has no view with this id, and the quoted text names
        // the field in that error. castView reports the same field when the view has the wrong
        // type, for example if tv_ocr_type were an ImageView in the layout.
        view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.iv_ocr_type, "field 'mIvOcrType'");
        target.mIvOcrType = finder.castView(view, R.id.iv_ocr_type, "field 'mIvOcrType'");
        view = finder.findRequiredView(source, R.id.tv_ocr_type, "field 'mTvOcrType'");
        target.mTvOcrType = finder.castView(view, R.id.tv_ocr_type, "field 'mTvOcrType'");
        view = finder.findRequiredView(source, R.id.ll_oct_btn, "field 'mLlOctBtn'");
        target.mLlOctBtn = finder.castView(view, R.id.ll_oct_btn, "field 'mLlOctBtn'");
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can override it and return an InnerUnbinder subclass whose
     * unbind(T) clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRecordOCRViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run. A second unbind call therefore
            // fails at once instead of clearing the holder again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the holder and sets up the check above for any later
            // call.
            target = null;
        }

        /**
         * Clears exactly the ten fields that bind assigned, so the holder no longer references
         * those views after unbinding.
         */
        protected void unbind(T target) {
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mTvControlName = null;
            target.mIvDesc = null;
            target.mCustomLayout = null;
            target.mLlControlName = null;
            target.mIvOcrType = null;
            target.mTvOcrType = null;
            target.mLlOctBtn = null;
            target.mTvNoPermission = null;
        }
    }
}
