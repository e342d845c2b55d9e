/*
 * Links the OCR control holder to its type icon, type label, action button and no-permission text,
 * and clears those four fields on unbind.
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

public class WorkSheetRecordOCRV2ViewHolder$$ViewBinder<T extends WorkSheetRecordOCRV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // If any of the four ids below is missing from source, findRequiredView throws and the
        // later fields stay unset.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_ocr_type, "field 'mIvOcrType'");
        target.mIvOcrType = finder.castView(view, R.id.iv_ocr_type, "field 'mIvOcrType'");
        view = finder.findRequiredView(source, R.id.tv_ocr_type, "field 'mTvOcrType'");
        target.mTvOcrType = finder.castView(view, R.id.tv_ocr_type, "field 'mTvOcrType'");
        view = finder.findRequiredView(source, R.id.ll_oct_btn, "field 'mLlOctBtn'");
        target.mLlOctBtn = finder.castView(view, R.id.ll_oct_btn, "field 'mLlOctBtn'");
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        // Returned only when all four views were found and cast.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRecordOCRV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call because target is already null, so each unbinder clears the
            // holder once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same four fields bind set; a subclass overriding this should call it to keep
         * that pairing.
         */
        protected void unbind(T target) {
            target.mIvOcrType = null;
            target.mTvOcrType = null;
            target.mLlOctBtn = null;
            target.mTvNoPermission = null;
        }
    }
}
