/*
 * Finds each of the holder's eight required child views by resource id, casts it to the type of
 * its field and stores it on the target holder. It then returns an unbinder that nulls those same
 * fields. The holder's fields are usable only after bind has run. The unbinder may be used once; a
 * second unbind throws IllegalStateException. Each Finder call also receives a field description
 * that it can use in its error message.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.widget.NestedRecyclerView;

public class SelectedDepartmentV2ViewHolder$$ViewBinder<T extends SelectedDepartmentV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The et_control_value view is stored as a TextView, so any TextView subclass placed under
    // that id casts successfully.
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = (TextView) finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    target.mRecyclerViewTextFlow = (NestedRecyclerView) finder.castView(view, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'");
    target.mIcArrow = (ImageView) finder.castView(view, R.id.ic_arrow, "field 'mIcArrow'");
    view = finder.findRequiredView(source, R.id.rl_option, "field 'mRlOption'");
    target.mRlOption = (RelativeLayout) finder.castView(view, R.id.rl_option, "field 'mRlOption'");
    view = finder.findRequiredView(source, R.id.number_seek_bar, "field 'mNumberSeekBar'");
    target.mNumberSeekBar = (NumberTickSeekBar) finder.castView(view, R.id.number_seek_bar, "field 'mNumberSeekBar'");
    view = finder.findRequiredView(source, R.id.ll_seek_bar, "field 'mLlSeekBar'");
    target.mLlSeekBar = (LinearLayout) finder.castView(view, R.id.ll_seek_bar, "field 'mLlSeekBar'");
    view = finder.findRequiredView(source, R.id.et_other_info, "field 'mEtOtherInfo'");
    target.mEtOtherInfo = (EditText) finder.castView(view, R.id.et_other_info, "field 'mEtOtherInfo'");
    return unbinder;
  }

  /**
   * This is protected and overridable, and bind returns whatever it creates, so a subclass binder
   * can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectedDepartmentV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference arms the guard above and releases the holder.
      target = null;
    }

    /**
     * This clears exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mEtControlValue = null;
      target.mRecyclerViewTextFlow = null;
      target.mRecyclerView = null;
      target.mIcArrow = null;
      target.mRlOption = null;
      target.mNumberSeekBar = null;
      target.mLlSeekBar = null;
      target.mEtOtherInfo = null;
    }
  }
}
