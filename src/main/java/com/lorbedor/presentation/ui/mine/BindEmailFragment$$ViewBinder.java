/*
 * Binds the email field and the confirm button of a BindEmailFragment from its view hierarchy, and
 * returns an Unbinder that later clears both references. bind looks up each view by id as a
 * required view, casts it, and stores it in the fragment's package-visible fields. The Unbinder is
 * built before those lookups, and each binder can unbind only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindEmailFragment$$ViewBinder<T extends BindEmailFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object view) {
        InnerUnbinder<T> innerBinder = createUnbinder(target);
        target.mEtEmail = (MaterialEditText) finder.castView((View) finder.findRequiredView(view, R.id.et_email, "field 'mEtEmail'"), R.id.et_email, "field 'mEtEmail'");
        target.mBtnConfirm = (Button) finder.castView((View) finder.findRequiredView(view, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
        return innerBinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BindEmailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first unbind makes any second call throw, so a binder
            // clears its fragment at most once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mEtEmail = null;
            target.mBtnConfirm = null;
        }
    }
}
