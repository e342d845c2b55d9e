/*
 * Connects the view fields of a SearchKCViewHolder to the views of its item layout and later
 * releases them. bind looks up each required id in the source, casts the view to the field's
 * declared type and stores it on the target. It returns an InnerUnbinder that keeps the target
 * until unbind clears those same five fields. The unbinder works only once.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchKCViewHolder$$ViewBinder<T extends SearchKCViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Going through createUnbinder lets a subclass return its own InnerUnbinder, whose
        // unbind(T) can clear extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mIvIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvPath = finder.castView(finder.findRequiredView(source, R.id.tv_path, "field 'mTvPath'"), R.id.tv_path, "field 'mTvPath'");
        // The divider is kept as a plain View, so it is stored without a cast.
        target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SearchKCViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of clearing the fields again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvCompany = null;
            target.mTvTitle = null;
            target.mTvPath = null;
            target.mVDivider = null;
        }
    }
}
