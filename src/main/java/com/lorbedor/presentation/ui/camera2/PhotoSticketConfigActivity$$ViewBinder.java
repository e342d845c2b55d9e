/*
 * Binds the six views of the photo watermark settings screen onto a PhotoSticketConfigActivity and
 * later clears them. bind finds each required view by id in the source and assigns it to the
 * matching activity field. Views held in typed fields are cast first. It returns an unbinder
 * created up front, whose unbind nulls the same six fields. That unbinder throws if it is used
 * twice.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PhotoSticketConfigActivity$$ViewBinder<T extends PhotoSticketConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sw_user, "field 'mSwUser'");
    target.mSwUser = finder.castView(view, R.id.sw_user, "field 'mSwUser'");
    view = finder.findRequiredView(source, R.id.sw_time, "field 'mSwTime'");
    target.mSwTime = finder.castView(view, R.id.sw_time, "field 'mSwTime'");
    view = finder.findRequiredView(source, R.id.sw_location, "field 'mSwLocation'");
    target.mSwLocation = finder.castView(view, R.id.sw_location, "field 'mSwLocation'");
    view = finder.findRequiredView(source, R.id.empty_space, "field 'mEmptySpace'");
    // mEmptySpace is declared as a plain View, so the found view is stored without a cast.
    target.mEmptySpace = view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.sw_location_lng_lat, "field 'mSwLocationLngLat'");
    target.mSwLocationLngLat = finder.castView(view, R.id.sw_location_lng_lat, "field 'mSwLocationLngLat'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own InnerUnbinder that nulls extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhotoSticketConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here rather than
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwUser = null;
      target.mSwTime = null;
      target.mSwLocation = null;
      target.mEmptySpace = null;
      target.mIvClose = null;
      target.mSwLocationLngLat = null;
    }
  }
}
