/*
 * Looks up the three views that LinkFileActivity needs by resource id, stores them in the
 * activity's package-visible fields, and returns an unbinder that later sets those same fields
 * back to null. bind must run before any code reads mEtTitle, mEtLink or mRlSavePath. Each lookup
 * goes through findRequiredView, so a layout without one of the ids fails at bind time, and the
 * message names the field.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LinkFileActivity$$ViewBinder<T extends LinkFileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder comes from the protected createUnbinder hook, so a subclass can supply its
        // own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        //LinkFileActivity#mEtTitle <- [ID:et_title]
        view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
        target.mEtTitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
        //LinkFileActivity#mEtLink <- [ID:et_link]
        view = finder.findRequiredView(source, R.id.et_link, "field 'mEtLink'");
        target.mEtLink = (EditText) finder.castView(view, R.id.et_link, "field 'mEtLink'");
        //LinkFileActivity#mRlSavePath <- [ID:rl_save_path]
        view = finder.findRequiredView(source, R.id.rl_save_path, "field 'mRlSavePath'");
        target.mRlSavePath = (RelativeLayout) finder.castView(view, R.id.rl_save_path, "field 'mRlSavePath'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LinkFileActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind, target is null, so a second call throws instead of clearing
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned, so the activity no longer holds references
         * to the views.
         */
        protected void unbind(T target) {
            target.mEtTitle = null;
            target.mEtLink = null;
            target.mRlSavePath = null;
        }
    }
}
