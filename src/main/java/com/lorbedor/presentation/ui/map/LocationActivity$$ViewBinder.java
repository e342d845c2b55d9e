/*
 * Binds the three views LocationActivity reads (the map, the address label and the place list) by
 * looking each one up by id and casting it into the activity's package-visible fields. It then
 * returns an unbinder that sets those fields back to null, and calling that unbinder a second time
 * throws.
 */
package com.lorbedor.presentation.ui.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.lorbedor.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView gets a description of the field, so a layout without this id fails with a
    // message naming the field; each view is found and then cast before the shared local is
    // reused.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_location_address, "field 'tvLocationAddress'");
    target.tvLocationAddress = finder.castView(view, R.id.tv_location_address, "field 'tvLocationAddress'");
    view = finder.findRequiredView(source, R.id.rv_location, "field 'rvLocation'");
    target.rvLocation = finder.castView(view, R.id.rv_location, "field 'rvLocation'");
    return viewBinding;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own unbinder that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LocationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the "still bound" flag: it is set to null after the first unbind, so
      // a repeated call ends up here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mapView = null;
      target.tvLocationAddress = null;
      target.rvLocation = null;
    }
  }
}
