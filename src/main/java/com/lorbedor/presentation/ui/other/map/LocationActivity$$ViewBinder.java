/*
 * Binds LocationActivity's three view fields from the inflated layout and clears them again on
 * unbind. bind looks up each id as a required view, casts it to the field's type and assigns it.
 * The returned unbinder holds the activity until unbind nulls the same fields. The fields are
 * package-private in LocationActivity, which is what lets this same-package class assign them.
 */
package com.lorbedor.presentation.ui.other.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.lorbedor.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The "field '…'" text is the description the finder uses when it reports a missing or
    // mistyped view.
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.map_view, "field \'mMapView\'"), R.id.map_view, "field \'mMapView\'");
    target.mTvLocationAddress = finder.castView(finder.findRequiredView(source, R.id.tv_location_address, "field \'mTvLocationAddress\'"), R.id.tv_location_address, "field \'mTvLocationAddress\'");
    target.mRvLocation = finder.castView(finder.findRequiredView(source, R.id.rv_location, "field \'mRvLocation\'"), R.id.rv_location, "field \'mRvLocation\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LocationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null after the first one.
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(target);
        this.target = null;
      }
    }

    protected void unbind(T target) {
      target.mMapView = null;
      target.mTvLocationAddress = null;
      target.mRvLocation = null;
    }
  }
}
