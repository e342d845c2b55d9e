/*
 * Looks up the eleven views the card-setting screen needs by resource id and assigns them to the
 * activity's fields, then returns an unbinder that later clears those same fields. bind has to run
 * before any code reads the fields. The returned InnerUnbinder holds the target until its first
 * unbind call, then drops it.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableCardSettingActivity$$ViewBinder<T extends WorkSheetTableCardSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so it captures this target. createUnbinder is
    // protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair follows the same pattern: findRequiredView fails with an error naming the quoted
    // field if the id is absent from source, and castView then checks that the found view has the
    // declared widget type.
    view = finder.findRequiredView(source, R.id.rb_one_line_one, "field 'mRbOneLineOne'");
    target.mRbOneLineOne = (RadioButton) finder.castView(view, R.id.rb_one_line_one, "field 'mRbOneLineOne'");
    view = finder.findRequiredView(source, R.id.ll_one_line_one, "field 'mLlOneLineOne'");
    target.mLlOneLineOne = (LinearLayout) finder.castView(view, R.id.ll_one_line_one, "field 'mLlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    target.mRlOneLineOne = (RelativeLayout) finder.castView(view, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rb_one_line_two, "field 'mRbOneLineTwo'");
    target.mRbOneLineTwo = (RadioButton) finder.castView(view, R.id.rb_one_line_two, "field 'mRbOneLineTwo'");
    view = finder.findRequiredView(source, R.id.ll_one_line_two, "field 'mLlOneLineTwo'");
    target.mLlOneLineTwo = (LinearLayout) finder.castView(view, R.id.ll_one_line_two, "field 'mLlOneLineTwo'");
    view = finder.findRequiredView(source, R.id.rl_one_line_two, "field 'mRlOneLineTwo'");
    target.mRlOneLineTwo = (RelativeLayout) finder.castView(view, R.id.rl_one_line_two, "field 'mRlOneLineTwo'");
    view = finder.findRequiredView(source, R.id.rb_one_line_three, "field 'mRbOneLineThree'");
    target.mRbOneLineThree = (RadioButton) finder.castView(view, R.id.rb_one_line_three, "field 'mRbOneLineThree'");
    view = finder.findRequiredView(source, R.id.ll_one_line_three, "field 'mLlOneLineThree'");
    target.mLlOneLineThree = (LinearLayout) finder.castView(view, R.id.ll_one_line_three, "field 'mLlOneLineThree'");
    view = finder.findRequiredView(source, R.id.rl_one_line_three, "field 'mRlOneLineThree'");
    target.mRlOneLineThree = (RelativeLayout) finder.castView(view, R.id.rl_one_line_three, "field 'mRlOneLineThree'");
    view = finder.findRequiredView(source, R.id.tv_edit_card_style, "field 'mTvEditCardStyle'");
    target.mTvEditCardStyle = (TextView) finder.castView(view, R.id.tv_edit_card_style, "field 'mTvEditCardStyle'");
    // Only the RecyclerView is bound here; its layout manager and adapter are set up later by the
    // activity.
    view = finder.findRequiredView(source, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    target.mRecyclerViewPreview = (RecyclerView) finder.castView(view, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    return unbinder;
  }

  /**
   * This is a hook that lets subclasses return a different unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableCardSettingActivity> implements Unbinder {
    /**
     * A null target marks that the bindings were already released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are reset, so this unbinder stops holding
      // the activity.
      this.target = null;
    }

    /**
     * This nulls exactly the eleven fields that bind assigned, so the activity no longer keeps
     * references to its views.
     */
    protected void unbind(T target) {
      target.mRbOneLineOne = null;
      target.mLlOneLineOne = null;
      target.mRlOneLineOne = null;
      target.mRbOneLineTwo = null;
      target.mLlOneLineTwo = null;
      target.mRlOneLineTwo = null;
      target.mRbOneLineThree = null;
      target.mLlOneLineThree = null;
      target.mRlOneLineThree = null;
      target.mTvEditCardStyle = null;
      target.mRecyclerViewPreview = null;
    }
  }
}
