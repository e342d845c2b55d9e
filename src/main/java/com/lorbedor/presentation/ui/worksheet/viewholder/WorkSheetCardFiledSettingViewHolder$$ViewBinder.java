/*
 * Attaches the four views of one field-setting row to a WorkSheetCardFiledSettingViewHolder and
 * clears them again. bind finds each view by id in the source, casts it to the field's type and
 * stores it on the target. It returns an InnerUnbinder that keeps the target until unbind sets the
 * same four fields back to null. createUnbinder lets a subclass supply its own unbinder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCardFiledSettingViewHolder$$ViewBinder<T extends WorkSheetCardFiledSettingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field, so a failed lookup or cast points at mIvType.
    target.mIvType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mSbChecked = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_checked, "field 'mSbChecked'"), R.id.sb_checked, "field 'mSbChecked'");
    // mDivider needs no cast because the field is a plain View.
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCardFiledSettingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled only after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mSbChecked = null;
      target.mDivider = null;
    }
  }
}
