/*
 * Connects the settings activity to its layout using ButterKnife: bind finds each required view by
 * id, casts it to the field's type and stores it in the matching field of the activity. It returns
 * an InnerUnbinder that later clears those same fields, and the unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.rd.PageIndicatorView;

/**
 * The type bound limits it to the settings activity or its subclasses, since it writes that
 * activity's view fields.
 */
public class WorkSheetSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that a subclass overriding createUnbinder is used to clear
    // what this method sets.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, so each listed view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_work_sheet_name, "field 'mEtName'");
    // castView uses the same id and description to report a view of the wrong type.
    target.mEtName = (EditText) finder.castView(view, R.id.et_work_sheet_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = (LinearLayout) finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.view_pager_icon, "field 'mViewPagerIcon'");
    target.mViewPagerIcon = (ViewPager) finder.castView(view, R.id.view_pager_icon, "field 'mViewPagerIcon'");
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    target.mViewPagerIndicator = (PageIndicatorView) finder.castView(view, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    target.mTvDescEmpty = (DrawableBoundsTextView) finder.castView(view, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_desc, "field 'mTvWorksheetDesc'");
    target.mTvWorksheetDesc = (TextView) finder.castView(view, R.id.tv_worksheet_desc, "field 'mTvWorksheetDesc'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'mRlDesc'");
    target.mRlDesc = (RelativeLayout) finder.castView(view, R.id.rl_desc, "field 'mRlDesc'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc'");
    target.mLlDesc = (LinearLayout) finder.castView(view, R.id.ll_desc, "field 'mLlDesc'");
    view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mTvEditFiled = (DrawableBoundsTextView) finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    view = finder.findRequiredView(source, R.id.tv_copy_worksheet, "field 'mTvCopyWorksheet'");
    target.mTvCopyWorksheet = (DrawableBoundsTextView) finder.castView(view, R.id.tv_copy_worksheet, "field 'mTvCopyWorksheet'");
    view = finder.findRequiredView(source, R.id.ll_delete_worksheet, "field 'mLlDeleteWorksheet'");
    target.mLlDeleteWorksheet = (LinearLayout) finder.castView(view, R.id.ll_delete_worksheet, "field 'mLlDeleteWorksheet'");
    view = finder.findRequiredView(source, R.id.rl_system_bg, "field 'mRlSystemBg'");
    target.mRlSystemBg = (RelativeLayout) finder.castView(view, R.id.rl_system_bg, "field 'mRlSystemBg'");
    view = finder.findRequiredView(source, R.id.rl_custom_bg, "field 'mRlCustomBg'");
    target.mRlCustomBg = (RelativeLayout) finder.castView(view, R.id.rl_custom_bg, "field 'mRlCustomBg'");
    view = finder.findRequiredView(source, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    target.mLlSelectIconPage = (LinearLayout) finder.castView(view, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    view = finder.findRequiredView(source, R.id.tv_icon_type, "field 'mTvIconType'");
    target.mTvIconType = (TextView) finder.castView(view, R.id.tv_icon_type, "field 'mTvIconType'");
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the only reference to the activity, which is dropped after unbinding.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be garbage collected even while this unbinder is
      // still referenced.
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so any later view access in the
     * activity finds null.
     */
    protected void unbind(T target) {
      target.mEtName = null;
      target.mLlName = null;
      target.mViewPagerIcon = null;
      target.mViewPagerIndicator = null;
      target.mTvDescEmpty = null;
      target.mTvWorksheetDesc = null;
      target.mIvArrow = null;
      target.mRlDesc = null;
      target.mLlDesc = null;
      target.mTvEditFiled = null;
      target.mTvCopyWorksheet = null;
      target.mLlDeleteWorksheet = null;
      target.mRlSystemBg = null;
      target.mRlCustomBg = null;
      target.mLlSelectIconPage = null;
      target.mTvIconType = null;
    }
  }
}
