/*
 * Binds the four TextView fields of a PriceDialog to views found in a source by resource id, and
 * returns an Unbinder that clears them again. bind creates the unbinder first, then fills each
 * field through Finder. The unbinder works only once: it nulls its target reference afterward and
 * throws on any later call.
 */
package com.lorbedor.presentation.ui.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PriceDialog$$ViewBinder<T extends PriceDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each field is looked up by its layout id; the quoted field name is the description
        // handed to Finder for error reporting.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mTvGoToWeb = finder.castView(finder.findRequiredView(source, R.id.tv_go_to_web, "field 'mTvGoToWeb'"), R.id.tv_go_to_web, "field 'mTvGoToWeb'");
        target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PriceDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling target makes a repeated unbind hit the IllegalStateException above instead
            // of clearing fields a second time.
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvContent = null;
            target.mTvGoToWeb = null;
            target.mTvPhone = null;
        }
    }
}
