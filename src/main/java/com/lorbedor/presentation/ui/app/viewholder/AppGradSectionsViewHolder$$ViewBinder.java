/*
 * Looks up the four views of a section row through the ButterKnife Finder, casts each to its
 * declared type and stores it on the holder. It then returns an InnerUnbinder that nulls those
 * same fields later. bind has to run before the holder touches any of these fields. The unbinder
 * keeps the target only until its first unbind call, and a second call throws.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppGradSectionsViewHolder$$ViewBinder<T extends AppGradSectionsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T > unbinder = createUnbinder(target);
        // findRequiredView throws, naming the quoted field, when the id is not in the source view.
        // So every id here must exist in the inflated row layout, or binding stops at the first
        // missing one.
        target.mTvSectionName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'"), R.id.tv_section_name, "field 'mTvSectionName'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mIvExpend = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'"), R.id.iv_expend, "field 'mIvExpend'");
        target.mLlSection = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_section, "field 'mLlSection'"), R.id.ll_section, "field 'mLlSection'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can supply an unbinder that also clears fields of
     * its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppGradSectionsViewHolder > implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, because the field is cleared at the end.
            // Each unbinder therefore works exactly once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            this.target = null;
        }

        /**
         * Clears the same four fields that bind filled, so the holder stops referencing its views.
         */
        protected void unbind(T target) {
            target.mTvSectionName = null;
            target.mRecyclerView = null;
            target.mIvExpend = null;
            target.mLlSection = null;
        }
    }
}
