/*
 * Binds SelectPostAddressActivity's view fields to the views in its layout by id, and clears them
 * again. bind looks up each required view, casting it wherever the field type is more specific
 * than View, and returns an unbinder that holds the activity. That unbinder nulls every field once
 * and throws if it is called again.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostAddressActivity$$ViewBinder<T extends SelectPostAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the same target that the field assignments below
    // fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvRemoveAddress = finder.castView(finder.findRequiredView(source, R.id.tv_remove_address, "field 'mTvRemoveAddress'"), R.id.tv_remove_address, "field 'mTvRemoveAddress'");
    target.mTvConfirm = finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mToolbarBase = finder.castView(finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'"), R.id.toolbar_base, "field 'mToolbarBase'");
    // The shadow and divider fields are typed as plain View, so no cast is needed.
    target.mShadowView = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mEtScheduleAddress = finder.castView(finder.findRequiredView(source, R.id.et_schedule_address, "field 'mEtScheduleAddress'"), R.id.et_schedule_address, "field 'mEtScheduleAddress'");
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRvAddressList = finder.castView(finder.findRequiredView(source, R.id.rv_address_list, "field 'mRvAddressList'"), R.id.rv_address_list, "field 'mRvAddressList'");
    target.mTvOpenLocation = finder.castView(finder.findRequiredView(source, R.id.tv_open_location, "field 'mTvOpenLocation'"), R.id.tv_open_location, "field 'mTvOpenLocation'");
    target.mLlNoLocationPermission = finder.castView(finder.findRequiredView(source, R.id.ll_no_location_permission, "field 'mLlNoLocationPermission'"), R.id.ll_no_location_permission, "field 'mLlNoLocationPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectPostAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of doing nothing. Nulling target afterwards also
      // releases the unbinder's hold on the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRemoveAddress = null;
      target.mTvConfirm = null;
      target.mToolbarBase = null;
      target.mShadowView = null;
      target.mEtScheduleAddress = null;
      target.mVDivider = null;
      target.mRvAddressList = null;
      target.mTvOpenLocation = null;
      target.mLlNoLocationPermission = null;
    }
  }
}
