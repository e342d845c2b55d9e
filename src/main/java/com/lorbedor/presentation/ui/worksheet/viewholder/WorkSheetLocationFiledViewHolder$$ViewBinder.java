/*
 * Connects each view field of a location row holder to its view and clears them again when the
 * returned handle is released. bind finds each field's view by resource id in the given source
 * through the Finder, casts it to the field's declared type, and assigns it to the holder. It
 * returns an InnerUnbinder that keeps the holder until unbind sets the same seventeen fields back
 * to null. bind has to run before the holder reads any of these fields, and the handle can be
 * released only once.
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
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetLocationFiledViewHolder$$ViewBinder<T extends WorkSheetLocationFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The handle is created before the fields are assigned, so it points at the same target that
    // bind fills in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description goes into the Finder's error when the id is not found or the
    // view does not have the cast type, so a layout change that drops one of these ids makes bind
    // fail.
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mLlControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
    target.mEtControlValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'"), R.id.et_control_value, "field 'mEtControlValue'");
    target.mIvStartLocation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_start_location, "field 'mIvStartLocation'"), R.id.iv_start_location, "field 'mIvStartLocation'");
    target.mLlNotSetAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_set_address, "field 'mLlNotSetAddress'"), R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
    target.mTvAddressName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName'"), R.id.tv_address_name, "field 'mTvAddressName'");
    target.mTvAddressDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'"), R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mIvMap = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'"), R.id.iv_map, "field 'mIvMap'");
    target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
    target.mLayoutAddressResult = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.layout_address_result, "field 'mLayoutAddressResult'"), R.id.layout_address_result, "field 'mLayoutAddressResult'");
    target.mTvLng = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lng, "field 'mTvLng'"), R.id.tv_lng, "field 'mTvLng'");
    target.mTvLat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lat, "field 'mTvLat'"), R.id.tv_lat, "field 'mTvLat'");
    target.mLlLatLongt = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_lat_longt, "field 'mLlLatLongt'"), R.id.ll_lat_longt, "field 'mLlLatLongt'");
    target.mIvNoPermissionEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mCustomLayout = (CustomLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind and serves as the handle that bind returns.
   */
  protected static class InnerUnbinder<T extends WorkSheetLocationFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final so the clear-once check always runs, and a second call throws because
     * target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the handle as spent and stops it from keeping the holder
      // reachable.
      target = null;
    }

    /**
     * Sets the same seventeen fields that bind assigns back to null, and the two lists must be
     * kept in step when a field is added or removed.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mLlControlName = null;
      target.mEtControlValue = null;
      target.mIvStartLocation = null;
      target.mLlNotSetAddress = null;
      target.mTvAddressName = null;
      target.mTvAddressDetail = null;
      target.mIvMap = null;
      target.mIvDelete = null;
      target.mLayoutAddressResult = null;
      target.mTvLng = null;
      target.mTvLat = null;
      target.mLlLatLongt = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
    }
  }
}
