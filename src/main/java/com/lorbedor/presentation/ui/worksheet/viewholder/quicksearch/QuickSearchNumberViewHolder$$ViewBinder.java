/*
 * Binds the nine view fields of a QuickSearchNumberViewHolder to views found by resource id and
 * returns an unbinder that nulls them. Each view is fetched with a required lookup through the
 * Finder. It is then cast to the field's declared type, which is EditText for the three numeric
 * inputs and LinearLayout for their containers. createUnbinder is the hook for a subclass to
 * provide its own InnerUnbinder. The unbinder holds the target until its first unbind and throws
 * on any repeat call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchNumberViewHolder$$ViewBinder<T extends QuickSearchNumberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the layout lacks the id, and the description names the field.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvSelectedContent = finder.castView(view, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_numer_min, "field 'mTvNumerMin'");
    // castView casts to the field's declared type, which is EditText here even though the field
    // name starts with Tv.
    target.mTvNumerMin = finder.castView(view, R.id.tv_numer_min, "field 'mTvNumerMin'");
    view = finder.findRequiredView(source, R.id.tv_numer_max, "field 'mTvNumerMax'");
    target.mTvNumerMax = finder.castView(view, R.id.tv_numer_max, "field 'mTvNumerMax'");
    view = finder.findRequiredView(source, R.id.ll_numer_in_range, "field 'mLlNumerInRange'");
    // The range container is looked up separately from the two range inputs it holds, so the
    // holder can hide the pair as one view.
    target.mLlNumerInRange = finder.castView(view, R.id.ll_numer_in_range, "field 'mLlNumerInRange'");
    view = finder.findRequiredView(source, R.id.tv_numer_value, "field 'mTvNumerValue'");
    target.mTvNumerValue = finder.castView(view, R.id.tv_numer_value, "field 'mTvNumerValue'");
    view = finder.findRequiredView(source, R.id.ll_numer_value, "field 'mLlNumerValue'");
    target.mLlNumerValue = finder.castView(view, R.id.ll_numer_value, "field 'mLlNumerValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchNumberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Single-use: after the first call the target is null, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all nine fields set in bind. A field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mTvNumerMin = null;
      target.mTvNumerMax = null;
      target.mLlNumerInRange = null;
      target.mTvNumerValue = null;
      target.mLlNumerValue = null;
    }
  }
}
