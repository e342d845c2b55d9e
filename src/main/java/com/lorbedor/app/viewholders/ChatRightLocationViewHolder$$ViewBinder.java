/*
 * Fills the map image, title and address fields of ChatRightLocationViewHolder from a row's view
 * tree, and nulls them on unbind, after the ChatRightViewHolder binder has handled the inherited
 * fields. Each lookup fails with the quoted field description when the id is missing or the view
 * is not of the field's type.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightLocationViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatRightLocationViewHolder>
        extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast assumes the parent's bind returns the object made by createUnbinder, which this
        // class overrides to give its own InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        target.mIvMap = finder.castView((View) finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'"),
                R.id.iv_map, "field 'mIvMap'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
        target.mTvTvAddress = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'"), R.id.tv_tv_address,
                "field 'mTvTvAddress'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatRightLocationViewHolder>
            extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The inherited fields are released first, then the three fields bound above.
            super.unbind(target);
            target.mIvMap = null;
            target.mTvTitle = null;
            target.mTvTvAddress = null;
        }
    }
}
