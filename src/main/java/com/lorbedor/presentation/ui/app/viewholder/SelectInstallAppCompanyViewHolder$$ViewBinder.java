/*
 * Binds the name text and selection icon of a SelectInstallAppCompanyViewHolder to views found by
 * id in the source, casting each to its field type. It returns an unbinder that holds the target
 * until a single unbind call clears both fields.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectInstallAppCompanyViewHolder$$ViewBinder<T extends SelectInstallAppCompanyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Made through an overridable factory before the lookups, so subclasses can return their
        // own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mIvSelected = finder.castView(finder.<View>findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectInstallAppCompanyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // After the first unbind the target is null, so a repeated call fails with
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears exactly the two fields set in bind.
         */
        protected void unbind(T target) {
            target.mTvName = null;
            target.mIvSelected = null;
        }
    }
}
