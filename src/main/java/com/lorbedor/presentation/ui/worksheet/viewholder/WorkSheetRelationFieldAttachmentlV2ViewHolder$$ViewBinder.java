/*
 * Binds the two view fields of WorkSheetRelationFieldAttachmentlV2ViewHolder, the no-permission
 * text and the attachment list, and returns an InnerUnbinder that clears them again. Each lookup
 * fails, naming the field in its message, when the view is missing from source or has the wrong
 * type. unbind may be called only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRelationFieldAttachmentlV2ViewHolder$$ViewBinder<T extends WorkSheetRelationFieldAttachmentlV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before the lookups, so if a lookup throws, this unbinder is never returned to
        // the caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        view = finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'");
        target.mRvAttachment = finder.castView(view, R.id.rv_attachment, "field 'mRvAttachment'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRelationFieldAttachmentlV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Only these two fields are cleared here. Fields declared on the superclass are left to
         * whatever binds them.
         */
        protected void unbind(T target) {
            target.mTvNoPermission = null;
            target.mRvAttachment = null;
        }
    }
}
