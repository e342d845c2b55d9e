/*
 * Binds each view field of the card-style editing activity to the view with the matching resource
 * id, and clears those fields again on teardown. bind finds every required view through the
 * Finder, casts it to the field's declared type and returns an InnerUnbinder that holds the
 * target. Calling unbind on that object nulls the same fields and drops the target, so any second
 * call throws instead of running twice.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class EditWorkSheetCardStyleActivity$$ViewBinder<T extends EditWorkSheetCardStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the overridable createUnbinder hook. If a
    // required view is missing, the Finder throws and bind ends without returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment looks the view up by id in source and then casts it to the field type. The
    // quoted field name only describes the failure when the view is absent or of another type.
    target.mRecyclerViewPreview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'"), R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    target.mTvAbstractControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_abstract_control_name, "field 'mTvAbstractControlName'"), R.id.tv_abstract_control_name, "field 'mTvAbstractControlName'");
    target.mLlAbstract = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_abstract, "field 'mLlAbstract'"), R.id.ll_abstract, "field 'mLlAbstract'");
    target.mTvShowCoverControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'"), R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    target.mLlShowCover = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_show_cover, "field 'mLlShowCover'"), R.id.ll_show_cover, "field 'mLlShowCover'");
    target.mRecyclerViewShowControls = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_show_controls, "field 'mRecyclerViewShowControls'"), R.id.recycler_view_show_controls, "field 'mRecyclerViewShowControls'");
    target.mLlAddShowControls = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_show_controls, "field 'mLlAddShowControls'"), R.id.ll_add_show_controls, "field 'mLlAddShowControls'");
    target.mTvCheckboxControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_checkbox_control_name, "field 'mTvCheckboxControlName'"), R.id.tv_checkbox_control_name, "field 'mTvCheckboxControlName'");
    target.mLlCheckBoxControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'"), R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
    target.mSbShowControlName = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_show_control_name, "field 'mSbShowControlName'"), R.id.sb_show_control_name, "field 'mSbShowControlName'");
    target.mLlShowControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_show_control_name, "field 'mLlShowControlName'"), R.id.ll_show_control_name, "field 'mLlShowControlName'");
    target.mLlGradeView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_grade_view, "field 'mLlGradeView'"), R.id.ll_grade_view, "field 'mLlGradeView'");
    target.mLlSelectCheckBoxControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_check_box_control, "field 'mLlSelectCheckBoxControl'"), R.id.ll_select_check_box_control, "field 'mLlSelectCheckBoxControl'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype; the default wraps the
   * target unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and clears its view references when unbound.
   */
  protected static class InnerUnbinder<T extends EditWorkSheetCardStyleActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The field is read into a local so the null check and the clearing act on the same
      // reference. Only after unbind(T) has run is the field nulled, which makes later calls hit
      // the exception.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity keeps no view references after
     * teardown. An override should call through to keep that guarantee.
     */
    protected void unbind(T target) {
      target.mRecyclerViewPreview = null;
      target.mTvAbstractControlName = null;
      target.mLlAbstract = null;
      target.mTvShowCoverControlName = null;
      target.mLlShowCover = null;
      target.mRecyclerViewShowControls = null;
      target.mLlAddShowControls = null;
      target.mTvCheckboxControlName = null;
      target.mLlCheckBoxControl = null;
      target.mSbShowControlName = null;
      target.mLlShowControlName = null;
      target.mLlGradeView = null;
      target.mLlSelectCheckBoxControl = null;
    }
  }
}
