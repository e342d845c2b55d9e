/*
 * ButterKnife binder for the drop-down list row. bind looks up the required drb_text view and
 * casts it into the holder's mText. The returned unbinder later clears that field and can only be
 * used once.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class DropDownItemAdapter$DropDownItemViewHolder$$ViewBinder<T extends DropDownItemAdapter.DropDownItemViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout has no drb_text, and the string names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.drb_text, "field 'mText'");
        target.mText = finder.castView(view, R.id.drb_text, "field 'mText'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DropDownItemAdapter.DropDownItemViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each unbinder works once
            // only.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mText = null;
        }
    }
}
