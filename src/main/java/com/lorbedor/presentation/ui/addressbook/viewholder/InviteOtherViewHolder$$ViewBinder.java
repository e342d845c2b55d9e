/*
 * Wires an InviteOtherViewHolder to its layout: bind finds the required text_view in the source,
 * casts it into mTextView and returns an InnerUnbinder that later nulls that field.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class InviteOtherViewHolder$$ViewBinder<T extends InviteOtherViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.text_view, "field 'mTextView'");
        target.mTextView = finder.<TextView>castView(view, R.id.text_view, "field 'mTextView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InviteOtherViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a second call throws
            // IllegalStateException rather than clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable hook that unbind() calls while target is still set; it clears the single
         * bound field.
         */
        protected void unbind(T target) {
            target.mTextView = null;
        }
    }
}
