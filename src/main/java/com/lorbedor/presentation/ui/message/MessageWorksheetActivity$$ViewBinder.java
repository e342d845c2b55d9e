/*
 * Binds the activity's filter radio group once the base activity's views are bound. Its unbinder
 * clears that field after the base cleanup, so both set and clear follow the base class order.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageWorksheetActivity$$ViewBinder<T extends MessageWorksheetActivity> extends MessageBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails when rg_filter is absent from the layout, and the quoted field
        // name goes into that error.
        view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
        target.mRgFilter = (RadioGroup) finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MessageWorksheetActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override protected void unbind(T target) {
            super.unbind(target);
            // Cleared after super.unbind, so the base fields and this one are released together.
            target.mRgFilter = null;
        }
    }
}
