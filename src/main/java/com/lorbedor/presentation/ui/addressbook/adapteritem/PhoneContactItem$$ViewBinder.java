/*
 * Assigns the views of a contact row to a PhoneContactItem's fields and returns an Unbinder that
 * later clears them. bind looks up each view by resource id in source through the Finder as a
 * required view, casts it to the field's type and stores it on the target. The returned
 * InnerUnbinder holds the target until its single allowed unbind call, which nulls every field so
 * the item stops referencing the row's views.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class PhoneContactItem$$ViewBinder<T extends PhoneContactItem> implements ViewBinder<T> {
  /**
   * Each lookup passes a field description that Butter Knife puts in its error message when the id
   * is missing from source or the view has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvInitial = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'"), R.id.tv_initial, "field 'mTvInitial'");
    target.mAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    target.mImgBtn = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.img_btn, "field 'mImgBtn'"), R.id.img_btn, "field 'mImgBtn'");
    target.mTvNotOptional = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_not_optional, "field 'mTvNotOptional'"), R.id.tv_not_optional, "field 'mTvNotOptional'");
    target.mLayoutOption = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_option, "field 'mLayoutOption'"), R.id.layout_option, "field 'mLayoutOption'");
    target.mNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'"), R.id.name_tv, "field 'mNameTv'");
    target.mAdminTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.admin_tv, "field 'mAdminTv'"), R.id.admin_tv, "field 'mAdminTv'");
    target.mNameLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'"), R.id.name_layout, "field 'mNameLayout'");
    target.mTvNameCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_center, "field 'mTvNameCenter'"), R.id.tv_name_center, "field 'mTvNameCenter'");
    target.mJobEt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.job_et, "field 'mJobEt'"), R.id.job_et, "field 'mJobEt'");
    // divider is declared as a plain View, so it is stored without a cast.
    target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that also clears fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhoneContactItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot guard can't be skipped: target is nulled after the first call, and a
     * second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eleven fields that bind assigns, so a field added to bind must also be added
     * here.
     */
    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mAvatar = null;
      target.mImgBtn = null;
      target.mTvNotOptional = null;
      target.mLayoutOption = null;
      target.mNameTv = null;
      target.mAdminTv = null;
      target.mNameLayout = null;
      target.mTvNameCenter = null;
      target.mJobEt = null;
      target.divider = null;
    }
  }
}
