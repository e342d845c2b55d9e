/*
 * Fills the view fields of ApiSettingActivity from its layout and returns an unbinder that nulls
 * them again. bind looks up each required id, casts it to the field's type and assigns it. The
 * unbinder keeps the target until unbind is called once.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApiSettingActivity$$ViewBinder<T extends ApiSettingActivity> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails for a missing id, and castView fails for a wrong type; the quoted
        // field name labels that failure.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mTvApi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_api, "field 'mTvApi'"), R.id.tv_api, "field 'mTvApi'");
        target.mTvApi2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_api_2, "field 'mTvApi2'"), R.id.tv_api_2, "field 'mTvApi2'");
        target.mTvApi3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_api_3, "field 'mTvApi3'"), R.id.tv_api_3, "field 'mTvApi3'");
        target.mTvApi4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_api_4, "field 'mTvApi4'"), R.id.tv_api_4, "field 'mTvApi4'");
        target.mLlTopCheck = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_check, "field 'mLlTopCheck'"), R.id.ll_top_check, "field 'mLlTopCheck'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity so unbind can clear exactly the fields that bind set.
     */
    protected static class InnerUnbinder<T extends ApiSettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because target is nulled after the first.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Subclasses may override this to clear extra fields.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mTvApi = null;
            target.mTvApi2 = null;
            target.mTvApi3 = null;
            target.mTvApi4 = null;
            target.mLlTopCheck = null;
        }
    }
}
