/*
 * Looks up each view of an option row by resource id and stores it in the matching field of an
 * OptionFiledAdapter.ViewHolder. It then returns an unbinder that later sets those same fields
 * back to null. bind must run before any of the fields is used. The returned unbinder's unbind may
 * run only once; a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class OptionFiledAdapter$ViewHolder$$ViewBinder<T extends OptionFiledAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of the eight ids fails here
   * instead of leaving a field null. castView then checks the view's type, and the quoted field
   * name appears in the error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_delete, "field 'mImageDelete'");
    target.mImageDelete = (ImageView) finder.castView(view, R.id.image_delete, "field 'mImageDelete'");
    view = finder.findRequiredView(source, R.id.iv_bg_color, "field 'mIvBgColor'");
    target.mIvBgColor = (ImageView) finder.castView(view, R.id.iv_bg_color, "field 'mIvBgColor'");
    view = finder.findRequiredView(source, R.id.iv_control_type, "field 'mIvControlType'");
    target.mIvControlType = (ImageView) finder.castView(view, R.id.iv_control_type, "field 'mIvControlType'");
    view = finder.findRequiredView(source, R.id.rl_single_choice_color, "field 'mRlSingleChoiceColor'");
    target.mRlSingleChoiceColor = (RelativeLayout) finder.castView(view, R.id.rl_single_choice_color, "field 'mRlSingleChoiceColor'");
    view = finder.findRequiredView(source, R.id.iv_multiple_choice, "field 'mIvMultipleChoice'");
    target.mIvMultipleChoice = (ImageView) finder.castView(view, R.id.iv_multiple_choice, "field 'mIvMultipleChoice'");
    view = finder.findRequiredView(source, R.id.rl_color, "field 'mRlColor'");
    target.mRlColor = (RelativeLayout) finder.castView(view, R.id.rl_color, "field 'mRlColor'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'");
    target.mTvCheck = (DrawableBoundsTextView) finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
    return unbinder;
  }

  /**
   * Called before any view is looked up, so a subclass can override it to return its own unbinder
   * type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder only until unbind runs, then drops the reference so the holder is no
   * longer reachable from here.
   */
  protected static class InnerUnbinder<T extends OptionFiledAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, and a repeated call fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind sets, so any field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.mImageDelete = null;
      target.mIvBgColor = null;
      target.mIvControlType = null;
      target.mRlSingleChoiceColor = null;
      target.mIvMultipleChoice = null;
      target.mRlColor = null;
      target.mTvValue = null;
      target.mTvCheck = null;
    }
  }
}
