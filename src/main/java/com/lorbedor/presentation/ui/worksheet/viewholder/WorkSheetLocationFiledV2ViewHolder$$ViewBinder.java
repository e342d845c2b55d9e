/*
 * Attaches the location row's eleven view fields to views looked up by id in the row's layout, and
 * returns an unbinder that clears them again. bind finds each id through the Finder, casts the
 * view to the field's widget type and stores it on the target. The returned InnerUnbinder keeps
 * that same target and nulls every field when unbind is called. unbind works once only; a second
 * call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetLocationFiledV2ViewHolder$$ViewBinder<T extends WorkSheetLocationFiledV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for all eleven lookups; each pair of lines finds a view and then
        // casts it into its field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_start_location, "field 'mIvStartLocation'");
        target.mIvStartLocation = (ImageView) finder.castView(view, R.id.iv_start_location, "field 'mIvStartLocation'");
        view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
        target.mEtControlValue = (TextView) finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
        view = finder.findRequiredView(source, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
        target.mLlNotSetAddress = (LinearLayout) finder.castView(view, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
        view = finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName'");
        target.mTvAddressName = (TextView) finder.castView(view, R.id.tv_address_name, "field 'mTvAddressName'");
        view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
        target.mTvAddressDetail = (TextView) finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
        view = finder.findRequiredView(source, R.id.tv_lng, "field 'mTvLng'");
        target.mTvLng = (TextView) finder.castView(view, R.id.tv_lng, "field 'mTvLng'");
        view = finder.findRequiredView(source, R.id.tv_lat, "field 'mTvLat'");
        target.mTvLat = (TextView) finder.castView(view, R.id.tv_lat, "field 'mTvLat'");
        view = finder.findRequiredView(source, R.id.ll_lat_longt, "field 'mLlLatLongt'");
        target.mLlLatLongt = (LinearLayout) finder.castView(view, R.id.ll_lat_longt, "field 'mLlLatLongt'");
        view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'");
        target.mIvMap = (ImageView) finder.castView(view, R.id.iv_map, "field 'mIvMap'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
        target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        view = finder.findRequiredView(source, R.id.layout_address_result, "field 'mLayoutAddressResult'");
        // The cast means layout_address_result must be a CardView in every layout this binder is
        // used with.
        target.mLayoutAddressResult = (CardView) finder.castView(view, R.id.layout_address_result, "field 'mLayoutAddressResult'");
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return their own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetLocationFiledV2ViewHolder> implements Unbinder {
        /**
         * Holds the holder only until unbind runs, so the unbinder stops referencing it
         * afterwards.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the same eleven fields that bind set; a subclass that adds fields can override
         * this and call super.
         */
        protected void unbind(T target) {
            target.mIvStartLocation = null;
            target.mEtControlValue = null;
            target.mLlNotSetAddress = null;
            target.mTvAddressName = null;
            target.mTvAddressDetail = null;
            target.mTvLng = null;
            target.mTvLat = null;
            target.mLlLatLongt = null;
            target.mIvMap = null;
            target.mIvDelete = null;
            target.mLayoutAddressResult = null;
        }
    }
}
