/*
 * Binds the seven view fields of a worksheet-view list row and returns an Unbinder that clears
 * them. Each field is looked up by id through the Finder and cast to its declared type. A missing
 * view or a wrong type throws from the Finder before the Unbinder is returned. The InnerUnbinder
 * keeps the target for a single unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewsListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name appears only in the Finder's error text, so it has to match the field
    // being set.
    target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvViewType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'"), R.id.iv_view_type, "field 'mIvViewType'");
    target.mIvDivider = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'"), R.id.iv_divider, "field 'mIvDivider'");
    target.mIvShareView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_view, "field 'mIvShareView'"), R.id.iv_share_view, "field 'mIvShareView'");
    target.mIvSetting = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting'"), R.id.iv_setting, "field 'mIvSetting'");
    target.mLlLeftContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_left_content, "field 'mLlLeftContent'"), R.id.ll_left_content, "field 'mLlLeftContent'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call, since the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Has to null every field that bind assigned, and must change along with that list.
     */
    protected void unbind(T target) {
      target.mIvSort = null;
      target.mTvName = null;
      target.mIvViewType = null;
      target.mIvDivider = null;
      target.mIvShareView = null;
      target.mIvSetting = null;
      target.mLlLeftContent = null;
    }
  }
}
