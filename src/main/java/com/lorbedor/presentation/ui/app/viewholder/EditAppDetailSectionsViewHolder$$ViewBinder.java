/*
 * Binds the six view fields of an EditAppDetailSectionsViewHolder to views found by resource id in
 * a source, and returns an unbinder that clears them again. bind asks the Finder for each required
 * view, casts it to the field's type and stores it on the target. The returned InnerUnbinder keeps
 * the target until unbind is called once, then nulls every field that bind assigned.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDetailSectionsViewHolder$$ViewBinder<T extends EditAppDetailSectionsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created through an overridable method before any lookup, so a subclass
        // can supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvSectionName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'"), R.id.tv_section_name, "field 'mTvSectionName'");
        target.mIvMoreAction = finder.castView(finder.<View>findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
        target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mIvExpend = finder.castView(finder.<View>findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'"), R.id.iv_expend, "field 'mIvExpend'");
        target.mRlSectionName = finder.castView(finder.<View>findRequiredView(source, R.id.rl_section_name, "field 'mRlSectionName'"), R.id.rl_section_name, "field 'mRlSectionName'");
        // mDivider is declared as a plain View, so it is stored without the cast step the other
        // fields go through.
        target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditAppDetailSectionsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target reference is dropped after the first unbind, so a second call throws
            // instead of touching the holder again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls the same six fields that bind sets; a view added to bind needs a matching line
         * here.
         */
        protected void unbind(T target) {
            target.mTvSectionName = null;
            target.mIvMoreAction = null;
            target.mRecyclerView = null;
            target.mIvExpend = null;
            target.mRlSectionName = null;
            target.mDivider = null;
        }
    }
}
