/*
 * Binds the print screen's views into the activity's fields by resource id and returns an unbinder
 * that clears those same fields. bind looks up each view as required, casts it to the field's
 * widget type and assigns it. createUnbinder supplies the unbinder before any lookup, and
 * unbinding nulls the same set of fields that bind filled. Any field added to the activity and
 * bound here must also be nulled in unbind(T).
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MdFileOrImagePrintActivity$$ViewBinder<T extends MdFileOrImagePrintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but is returned only after every view has been found, so a
    // failed lookup leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the source, and castView throws when the
    // view found is not of the cast type; the field name string is used in those error messages.
    target.mIvPreview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_preview, "field 'mIvPreview'"), R.id.iv_preview, "field 'mIvPreview'");
    target.mTvPrint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_print, "field 'mTvPrint'"), R.id.tv_print, "field 'mTvPrint'");
    target.mEtWidth = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_width, "field 'mEtWidth'"), R.id.et_width, "field 'mEtWidth'");
    target.mEtHeight = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_height, "field 'mEtHeight'"), R.id.et_height, "field 'mEtHeight'");
    target.mRbPrintDirectionVertical = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_print_direction_vertical, "field 'mRbPrintDirectionVertical'"), R.id.rb_print_direction_vertical, "field 'mRbPrintDirectionVertical'");
    target.mRbPrintDirectionHor = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_print_direction_hor, "field 'mRbPrintDirectionHor'"), R.id.rb_print_direction_hor, "field 'mRbPrintDirectionHor'");
    target.mRgDirection = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_direction, "field 'mRgDirection'"), R.id.rg_direction, "field 'mRgDirection'");
    target.mSbPrintImage = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sb_print_image, "field 'mSbPrintImage'"), R.id.sb_print_image, "field 'mSbPrintImage'");
    target.mRbPageLabel = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_page_label, "field 'mRbPageLabel'"), R.id.rb_page_label, "field 'mRbPageLabel'");
    target.mRbPageCon = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_page_con, "field 'mRbPageCon'"), R.id.rb_page_con, "field 'mRbPageCon'");
    target.mRgPageType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_page_type, "field 'mRgPageType'"), R.id.rg_page_type, "field 'mRgPageType'");
    target.mEtPrintCount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_print_count, "field 'mEtPrintCount'"), R.id.et_print_count, "field 'mEtPrintCount'");
    target.mRlClickToStart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_click_to_start, "field 'mRlClickToStart'"), R.id.rl_click_to_start, "field 'mRlClickToStart'");
    target.mRlClickToNextPage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_click_to_next_page, "field 'mRlClickToNextPage'"), R.id.rl_click_to_next_page, "field 'mRlClickToNextPage'");
    target.mRlClickBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_click_back, "field 'mRlClickBack'"), R.id.rl_click_back, "field 'mRlClickBack'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass of this binder can return its own InnerUnbinder
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; while this reference is set, the bindings count as
   * live.
   */
  protected static class InnerUnbinder<T extends MdFileOrImagePrintActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each unbinder clears its bindings exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also releases the activity from this unbinder once its views are
      // cleared.
      target = null;
    }

    /**
     * Nulls each view field that bind assigned, so the activity no longer holds the views once it
     * is unbound.
     */
    protected void unbind(T target) {
      target.mIvPreview = null;
      target.mTvPrint = null;
      target.mEtWidth = null;
      target.mEtHeight = null;
      target.mRbPrintDirectionVertical = null;
      target.mRbPrintDirectionHor = null;
      target.mRgDirection = null;
      target.mSbPrintImage = null;
      target.mRbPageLabel = null;
      target.mRbPageCon = null;
      target.mRgPageType = null;
      target.mEtPrintCount = null;
      target.mRlClickToStart = null;
      target.mRlClickToNextPage = null;
      target.mRlClickBack = null;
    }
  }
}
