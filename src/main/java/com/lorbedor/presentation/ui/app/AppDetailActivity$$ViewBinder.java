/*
 * Looks up each view that AppDetailActivity needs in a source by resource id, casts it to the
 * field's declared type and stores it on the activity. It then returns an unbinder that clears
 * those same fields. bind gets its unbinder from createUnbinder, so a subclass can supply its own
 * InnerUnbinder. The unbinder keeps the activity until unbind is called once; a second call
 * throws.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppDetailActivity$$ViewBinder<T extends AppDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, but it is returned only after every lookup and
    // cast below has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field name as description text and then casts the found view, so all
    // nine ids must exist in the layout that is bound.
    target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    target.mFrContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fr_container, "field 'mFrContainer'"), R.id.fr_container, "field 'mFrContainer'");
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mLlTiltleIcon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tiltle_icon, "field 'mLlTiltleIcon'"), R.id.ll_tiltle_icon, "field 'mLlTiltleIcon'");
    target.mTvAppName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'"), R.id.tv_app_name, "field 'mTvAppName'");
    target.mLlBackClick = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_back_click, "field 'mLlBackClick'"), R.id.ll_back_click, "field 'mLlBackClick'");
    target.mFlDrawerContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'"), R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a repeated call throws here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned; an override that skips super leaves those
     * views referenced.
     */
    protected void unbind(T target) {
      target.mMyToolbar = null;
      target.mFrContainer = null;
      target.mIvIcon = null;
      target.mIvDesc = null;
      target.mLlTiltleIcon = null;
      target.mTvAppName = null;
      target.mLlBackClick = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
    }
  }
}
