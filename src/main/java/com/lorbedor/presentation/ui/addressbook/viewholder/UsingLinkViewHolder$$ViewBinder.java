/*
 * Binds the single mTextView field of a UsingLinkViewHolder by resource id and clears it on
 * unbind. The returned InnerUnbinder holds the target until its one permitted unbind() call.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class UsingLinkViewHolder$$ViewBinder<T extends UsingLinkViewHolder> implements ViewBinder<T> {

    /**
     * Protected so that a subclass can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Fails with an error naming mTextView if the id is absent or the view is not a TextView.
        target.mTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_view, "field 'mTextView'"), R.id.text_view, "field 'mTextView'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends UsingLinkViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is set to null after clearing, so calling unbind() twice throws.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTextView = null;
        }
    }
}
