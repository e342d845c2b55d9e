/*
 * Binds the four views of the address detail screen into AddressDetailinfoActivity: the
 * R.id.map_view MapView, the title and address TextViews, and the ImageView that opens an outside
 * map. Lookups run in field order against source and stop with an error at the first view that is
 * missing or has the wrong type. The returned InnerUnbinder nulls all four fields once; unbinding
 * again throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class AddressDetailinfoActivity$$ViewBinder<T extends AddressDetailinfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before the lookups; a subclass may override createUnbinder to return
    // an InnerUnbinder whose unbind(T) also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'");
    target.mTvTvAddress = finder.castView(view, R.id.tv_tv_address, "field 'mTvTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
    target.mIvOpenOutMap = finder.castView(view, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddressDetailinfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target here means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mMapView = null;
      target.mTvTitle = null;
      target.mTvTvAddress = null;
      target.mIvOpenOutMap = null;
    }
  }
}
