/*
 * Connects NewAddFieldGroupViewHolder to its layout: bind fills mTvFiledType with the
 * tv_filed_type text view and mRecyclerView with the nested list. The returned InnerUnbinder sets
 * both fields back to null. The unbinder works once, and a second unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewAddFieldGroupViewHolder$$ViewBinder<T extends NewAddFieldGroupViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvFiledType = finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_type, "field 'mTvFiledType'"), R.id.tv_filed_type, "field 'mTvFiledType'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * Overridable so that a subclass binder can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NewAddFieldGroupViewHolder> implements Unbinder {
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
            // Only the two fields set in bind are cleared here, so the two lists must stay in
            // step.
            target.mTvFiledType = null;
            target.mRecyclerView = null;
        }
    }
}
