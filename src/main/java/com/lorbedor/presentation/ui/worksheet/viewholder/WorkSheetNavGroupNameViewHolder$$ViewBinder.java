/*
 * Finds the five required views of a navigation-group row (name, right-arrow container,
 * background, count and colour swatch) in a source view and assigns them to the holder. It returns
 * an unbinder whose single allowed unbind call nulls every one of those fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetNavGroupNameViewHolder$$ViewBinder<T extends WorkSheetNavGroupNameViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Creating the unbinder through a protected factory lets a subclass return an unbinder
        // that also clears its own bindings.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mLlRightArrow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_right_arrow, "field 'mLlRightArrow'"), R.id.ll_right_arrow, "field 'mLlRightArrow'");
        target.mRlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
        target.mTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
        // The swatch field is declared as a plain View, so the found view is assigned without the
        // cast the other four fields go through.
        target.mViewOptionColor = (View) finder.findRequiredView(source, R.id.view_option_color, "field 'mViewOptionColor'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetNavGroupNameViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call fails here instead
            // of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same five fields that bind assigns; if a field is added to bind, it must also
         * be cleared here.
         */
        protected void unbind(final T target) {
            target.mTvName = null;
            target.mLlRightArrow = null;
            target.mRlBg = null;
            target.mTvCount = null;
            target.mViewOptionColor = null;
        }
    }
}
