/*
 * Butter Knife view binder for the container fragment. bind finds the required fl_container view,
 * casts it to FrameLayout and stores it in the target's mFlContainer. It returns an InnerUnbinder
 * holding the target; unbind sets that field to null and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetFilterConditionContainerFragment$$ViewBinder<T extends AddWorkSheetFilterConditionContainerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> bind = createUnbinder(target);

        // findRequiredView throws if fl_container is missing from the layout, so bind never
        // returns with mFlContainer left null.
        target.mFlContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
        return bind;
    }

    /**
     * Protected factory that a subclass binder can override to return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddWorkSheetFilterConditionContainerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mFlContainer = null;
        }
    }
}
