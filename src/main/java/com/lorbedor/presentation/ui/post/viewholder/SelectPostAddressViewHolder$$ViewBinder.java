/*
 * Finds the four views that SelectPostAddressViewHolder's fields need, assigns them into the
 * holder, and returns an unbinder that nulls them again. bind must run before those fields are
 * read, and the unbinder may be used only once.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostAddressViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
        target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        // The divider field is a plain View, so no castView step is needed.
        target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the holder until unbind so that its view fields can be released.
     */
    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means the bindings were already cleared, so a repeated call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear the same four fields that bind assigned.
         */
        protected void unbind(T target) {
            target.mTvName = null;
            target.mTvAddress = null;
            target.mIvSelected = null;
            target.mVDivider = null;
        }
    }
}
