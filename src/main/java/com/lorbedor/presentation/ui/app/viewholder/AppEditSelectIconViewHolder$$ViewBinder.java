/*
 * Sets the background layout mRlBg and the icon view mIvIcon of an icon picker holder from
 * required views found in source, each cast to its field type, and returns an unbinder. Calling
 * unbind on it nulls both fields once, after which its holder reference is null.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppEditSelectIconViewHolder$$ViewBinder<T extends AppEditSelectIconViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so it is ready to return once both lookups succeed.
        InnerUnbinder unbinder = createUnbinder(target);
        target.mRlBg = finder.castView(finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
        target.mIvIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AppEditSelectIconViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null holder means this unbinder was already used, so a second unbind throws
            // instead of touching the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRlBg = null;
            target.mIvIcon = null;
        }
    }
}
