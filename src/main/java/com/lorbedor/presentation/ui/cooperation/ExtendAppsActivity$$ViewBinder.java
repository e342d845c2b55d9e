/*
 * Binds ExtendAppsActivity's five view fields to views in a layout through ButterKnife and clears
 * them again. bind() looks up each id in the source, casts the view to the field's type and
 * assigns it, then returns an InnerUnbinder that holds the target. unbind() on that object nulls
 * the same five fields and drops the target, and a second call throws.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ExtendAppsActivity$$ViewBinder<T extends ExtendAppsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.btn_app_market, "field 'mBtnAppMarket'");
        target.mBtnAppMarket = finder.castView(view, R.id.btn_app_market, "field 'mBtnAppMarket'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = finder.findRequiredView(source, R.id.tv_install_ext, "field 'mTvInstallExt'");
        target.mTvInstallExt = finder.castView(view, R.id.tv_install_ext, "field 'mTvInstallExt'");
        return unbinder;
    }

    /**
     * This protected hook lets a subclass binder supply an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ExtendAppsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // This guards against a second unbind. The target is nulled only after its fields have
            // been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
          target.mRecyclerView = null;
          target.mBtnAppMarket = null;
          target.mLlEmpty = null;
          target.mTvDesc = null;
          target.mTvInstallExt = null;
        }
    }
}
