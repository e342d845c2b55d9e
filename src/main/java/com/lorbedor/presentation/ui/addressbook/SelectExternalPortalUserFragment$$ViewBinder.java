/*
 * Wires three views from an inflated fragment layout into fields of a
 * SelectExternalPortalUserFragment and returns an Unbinder that clears them again. bind looks up
 * each view by id through the Finder, casts it to the field's type and assigns it. InnerUnbinder
 * keeps the target until unbind nulls the same three fields and drops its reference, so each bind
 * can be undone once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectExternalPortalUserFragment$$ViewBinder<T extends SelectExternalPortalUserFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before the lookups so it holds the target the fields are assigned on; a subclass
        // can override createUnbinder to return an unbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRvAddressBook = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.rv_address_book, "field 'mRvAddressBook'"), R.id.rv_address_book, "field 'mRvAddressBook'");
        target.mRflAddressBook = (RefreshLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.rfl_address_book, "field 'mRflAddressBook'"), R.id.rfl_address_book, "field 'mRflAddressBook'");
        target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root,
                "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectExternalPortalUserFragment>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one sets target to null right after
            // clearing the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRvAddressBook = null;
            target.mRflAddressBook = null;
            target.mLlRoot = null;
        }
    }
}
