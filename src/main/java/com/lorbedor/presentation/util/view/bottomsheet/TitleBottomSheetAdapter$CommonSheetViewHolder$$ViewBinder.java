/*
 * Binds and releases the tv_value text view of a CommonSheetViewHolder. bind looks up the view,
 * which must exist in the source, casts it into mTvValue and returns an unbinder. The unbinder
 * holds the target until unbind nulls the field and drops it, so a second unbind throws.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TitleBottomSheetAdapter$CommonSheetViewHolder$$ViewBinder<T extends TitleBottomSheetAdapter.CommonSheetViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first and holds the target so the field can be cleared later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when tv_value is missing, so the layout must contain that id.
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TitleBottomSheetAdapter.CommonSheetViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice is rejected because the target is already null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvValue = null;
        }
    }
}
