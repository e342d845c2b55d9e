/*
 * Wires a GroupOnlyAvatarViewHolder to its layout: bind finds the required riv_avatar view in the
 * source, casts it into mRivAvatar and returns an InnerUnbinder that holds the holder.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GroupOnlyAvatarViewHolder$$ViewBinder<T extends GroupOnlyAvatarViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
        target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupOnlyAvatarViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Only one unbind is allowed: the first clears mRivAvatar and drops the target, and
            // any later call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can override this to null further fields; unbind() calls it before releasing
         * target.
         */
        protected void unbind(T target) {
            target.mRivAvatar = null;
        }
    }
}
