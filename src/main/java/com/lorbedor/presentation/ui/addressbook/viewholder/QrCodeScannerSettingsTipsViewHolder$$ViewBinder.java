/*
 * Binds the single tips TextView of a QrCodeScannerSettingsTipsViewHolder by resource id and
 * clears it on unbind. The returned InnerUnbinder holds the target until unbind() is called once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QrCodeScannerSettingsTipsViewHolder$$ViewBinder<T extends QrCodeScannerSettingsTipsViewHolder> implements ViewBinder<T> {

    /**
     * Protected hook that lets a subclass supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Fails with an error naming mTvTips if the id is missing from the layout or is not a
        // TextView.
        target.mTvTips = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends QrCodeScannerSettingsTipsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Throws on a second call, because the first call sets target to null after clearing.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvTips = null;
        }
    }
}
