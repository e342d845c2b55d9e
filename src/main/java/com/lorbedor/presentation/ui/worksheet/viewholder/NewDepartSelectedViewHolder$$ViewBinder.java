/*
 * Connects NewDepartSelectedViewHolder to its layout: bind finds the value text, the background
 * layout and the child-count view by id in the source, stores each one in the target holder and
 * returns an InnerUnbinder. That unbinder nulls the same three fields once. Calling unbind a
 * second time throws, because its target is already gone.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NewDepartSelectedViewHolder$$ViewBinder<T extends NewDepartSelectedViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mRlBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
        // This view is cast to the holder's DrawableBoundsTextView field type, so tv_child_count
        // in the layout must be of that class or the cast fails.
        target.mTvChildCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_child_count, "field 'mTvChildCount'"), R.id.tv_child_count, "field 'mTvChildCount'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NewDepartSelectedViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvValue = null;
            target.mRlBg = null;
            target.mTvChildCount = null;
        }
    }
}
