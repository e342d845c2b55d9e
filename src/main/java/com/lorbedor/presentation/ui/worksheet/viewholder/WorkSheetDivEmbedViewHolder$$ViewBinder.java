/*
 * Connects each view field of a WorkSheetDivEmbedViewHolder to its view in the inflated item
 * layout, and later clears those fields again. bind looks up every view by resource id, casts it
 * to the field's type and stores it on the target. It returns an InnerUnbinder, whose unbind nulls
 * the same ten fields and refuses to run twice.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;

/**
 * The type parameter lets bind and unbind write the holder's package-private fields directly,
 * without reflection.
 */
public class WorkSheetDivEmbedViewHolder$$ViewBinder<T extends WorkSheetDivEmbedViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder captures the target before any lookup, so it clears exactly the holder
        // whose fields are set below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an exception naming the field if the id is absent from
        // source, and castView fails if the view has another type, so a layout change is caught
        // here and not later as a null field.
        target.mIvNoPermissionEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mTvRequiredInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
        target.mCustomLayout = (CustomLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
        target.mIvOpenOut = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_open_out, "field 'mIvOpenOut'"), R.id.iv_open_out, "field 'mIvOpenOut'");
        target.mLlControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
        target.mWebView = (RecyclerViewFitWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
        target.mRlEmbedContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_embed_container, "field 'mRlEmbedContainer'"), R.id.rl_embed_container, "field 'mRlEmbedContainer'");
        // No cast is needed because the field is declared as a plain View.
        target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the one target whose bindings it owns until unbind is called.
     */
    protected static class InnerUnbinder<T extends WorkSheetDivEmbedViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails loudly.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the holder and marks this unbinder as used.
            target = null;
        }

        /**
         * Clears the fields in the same set that bind filled, so the views can be released.
         */
        protected void unbind(T target) {
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mTvControlName = null;
            target.mIvDesc = null;
            target.mCustomLayout = null;
            target.mIvOpenOut = null;
            target.mLlControlName = null;
            target.mWebView = null;
            target.mRlEmbedContainer = null;
            target.mVDivider = null;
        }
    }
}
