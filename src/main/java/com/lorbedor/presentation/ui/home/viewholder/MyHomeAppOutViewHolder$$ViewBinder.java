/*
 * Assigns each view field of a MyHomeAppOutViewHolder the view with the matching id, and returns
 * an Unbinder that later clears those fields. bind resolves every field through the Finder. The
 * InnerUnbinder it returns keeps the target until unbind is called, and unbind can be called only
 * once.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyHomeAppOutViewHolder$$ViewBinder<T extends MyHomeAppOutViewHolder> implements ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, so a missing id fails and reports the field description
     * passed with it. castView then checks the view against the field's declared type. The
     * unbinder is created first and only holds the target, so the order of the lookups does not
     * matter.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        target.mIvTypeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type_icon, "field 'mIvTypeIcon'"), R.id.iv_type_icon, "field 'mIvTypeIcon'");
        target.mTvTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'mTvTypeName'"), R.id.tv_type_name, "field 'mTvTypeName'");
        target.mIvExpend = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'"), R.id.iv_expend, "field 'mIvExpend'");
        target.mLlExpireExpend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expire_expend, "field 'mLlExpireExpend'"), R.id.ll_expire_expend, "field 'mLlExpireExpend'");
        target.mTvExpireProjectName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expire_project_name, "field 'mTvExpireProjectName'"), R.id.tv_expire_project_name, "field 'mTvExpireProjectName'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        // The field is declared as a plain View, so no cast step is needed.
        target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mTvNoAppDispatch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_app_dispatch, "field 'mTvNoAppDispatch'"), R.id.tv_no_app_dispatch, "field 'mTvNoAppDispatch'");
        target.mWndEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_app, "field 'mWndEmpty'"), R.id.ll_no_app, "field 'mWndEmpty'");
        return inner;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyHomeAppOutViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is cleared only after its fields are nulled, so a second call hits the null
         * check and throws instead of running again.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every field that bind assigned, so the holder keeps no view references after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mIvTypeIcon = null;
            target.mTvTypeName = null;
            target.mIvExpend = null;
            target.mLlExpireExpend = null;
            target.mTvExpireProjectName = null;
            target.mRecyclerView = null;
            target.mDivider = null;
            target.mTvNoAppDispatch = null;
            target.mWndEmpty = null;
        }
    }
}
