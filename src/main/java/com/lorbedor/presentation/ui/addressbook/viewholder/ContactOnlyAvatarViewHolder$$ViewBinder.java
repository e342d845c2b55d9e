/*
 * Binds the single avatar ImageView of a ContactOnlyAvatarViewHolder from id riv_avatar and
 * returns an InnerUnbinder that later clears it. The unbinder holds the target only until its
 * first unbind call; a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactOnlyAvatarViewHolder$$ViewBinder<T extends ContactOnlyAvatarViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the layout lacks riv_avatar; castView then narrows the view to
        // the field's ImageView type.
        view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
        target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContactOnlyAvatarViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the one field assigned in bind.
         */
        protected void unbind(T target) {
            target.mRivAvatar = null;
        }
    }
}
