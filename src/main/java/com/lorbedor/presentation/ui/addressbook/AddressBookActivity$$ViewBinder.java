/*
 * Binds AddressBookActivity's mFlFragment for ButterKnife. bind finds R.id.fl_fragment in source
 * through the Finder, casts it into the field and returns an InnerUnbinder that holds the target.
 * That unbinder's unbind clears the field and drops the target.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookActivity$$ViewBinder<T extends AddressBookActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and the quoted field description names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.fl_fragment, "field 'mFlFragment'");
        target.mFlFragment = finder.castView(view, R.id.fl_fragment, "field 'mFlFragment'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AddressBookActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mFlFragment = null;
        }
    }
}
