/*
 * Connects the icon, name label and sort-direction label of a sort-field row to the holder's three
 * fields, then returns an unbinder that clears them. Each id is found as a required view in source
 * and cast to the field's type. The unbinder holds target until unbind, which may run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWStSortFiledViewHolder$$ViewBinder<T extends SelectWStSortFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    // Like the other two, tv_asnc is required. If source has no view with this id,
    // findRequiredView throws and no unbinder is returned.
    target.mTvAsnc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_asnc, "field 'mTvAsnc'"), R.id.tv_asnc, "field 'mTvAsnc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWStSortFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all three fields that bind set, including mTvAsnc.
     */
    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mTvAsnc = null;
    }
  }
}
