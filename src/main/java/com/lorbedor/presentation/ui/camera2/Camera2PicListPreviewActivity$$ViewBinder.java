/*
 * Binds the activity's view fields for ButterKnife. bind looks up each required view by its id in
 * the source, casts it to the field's type and assigns it to the target activity. It returns an
 * unbinder that holds the activity. Calling unbind sets all those fields to null and drops the
 * reference, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class Camera2PicListPreviewActivity$$ViewBinder<T extends Camera2PicListPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not in the layout. The field name string is the label
    // used in that failure.
    target.mRbDoodle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_doodle, "field 'mRbDoodle'"), R.id.rb_doodle, "field 'mRbDoodle'");
    target.mRbRect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_rect, "field 'mRbRect'"), R.id.rb_rect, "field 'mRbRect'");
    target.mRbCircle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_circle, "field 'mRbCircle'"), R.id.rb_circle, "field 'mRbCircle'");
    target.mRbArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_arrow, "field 'mRbArrow'"), R.id.rb_arrow, "field 'mRbArrow'");
    target.mBtnText = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_text, "field 'mBtnText'"), R.id.btn_text, "field 'mBtnText'");
    target.mRbMosaic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_mosaic, "field 'mRbMosaic'"), R.id.rb_mosaic, "field 'mRbMosaic'");
    target.mBtnClip = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_clip, "field 'mBtnClip'"), R.id.btn_clip, "field 'mBtnClip'");
    target.mRgModes = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rg_modes, "field 'mRgModes'"), R.id.rg_modes, "field 'mRgModes'");
    target.mTvUpload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload'"), R.id.tv_upload, "field 'mTvUpload'");
    target.mBottomBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'"), R.id.bottom_bar, "field 'mBottomBar'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * This is a separate protected method so that a subclass can return its own unbinder, one that
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Camera2PicListPreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check is what rejects a repeated
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbDoodle = null;
      target.mRbRect = null;
      target.mRbCircle = null;
      target.mRbArrow = null;
      target.mBtnText = null;
      target.mRbMosaic = null;
      target.mBtnClip = null;
      target.mRgModes = null;
      target.mTvUpload = null;
      target.mBottomBar = null;
      target.mViewPager = null;
    }
  }
}
