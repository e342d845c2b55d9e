/*
 * Binds the fragment's view fields to views looked up by resource id in a given source, and clears
 * those fields again on request. bind first creates the unbinder, then fills each field by asking
 * the Finder for a required view and casting it to the field's declared type. A description string
 * naming the field goes with each lookup so that a failure message says which field it was. The
 * returned InnerUnbinder keeps the fragment until unbind nulls the same fields that bind set. bind
 * therefore has to run before unbind, and each InnerUnbinder can be unbound only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type bound T extends NewWorkSheetViewTabFragment lets this binder serve the fragment or any
 * subclass of it, since every assignment reaches the fields only through T.
 */
public class NewWorkSheetViewTabFragment$$ViewBinder<T extends NewWorkSheetViewTabFragment> implements ViewBinder<T> {
  /**
   * The source is the object the Finder searches for views; the Finder decides how an id is
   * resolved against it, so the same field code works for whatever kind of source the Finder
   * accepts.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable createUnbinder hook before any field is
    // touched, so a subclass binder can return its own InnerUnbinder that also clears extra
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails instead of returning null when the id is absent from the source.
    // castView fails if the view is not a TabLayout. Either way the "field 'mTabLayout'" text
    // names the culprit, so a layout missing tab_layout stops binding at this line.
    target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = (ControllableScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
    target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    target.mIvMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    // The view is cast to the app's own DrawableBoundsTextView, so the layout must declare that
    // class for tv_add_record; a plain TextView there fails the cast.
    target.mTvAddRecord = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mLlBottomActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'"), R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    target.mIvViewAll = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_all, "field 'mIvViewAll'"), R.id.iv_view_all, "field 'mIvViewAll'");
    target.myToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.base_toolbar, "field 'myToolbar'"), R.id.base_toolbar, "field 'myToolbar'");
    target.mLlScreenShot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_screen_shot, "field 'mLlScreenShot'"), R.id.ll_screen_shot, "field 'mLlScreenShot'");
    target.mLlError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'"), R.id.ll_error, "field 'mLlError'");
    target.mTvApplyJoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'"), R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mRlViewActionBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_view_action_bar, "field 'mRlViewActionBar'"), R.id.rl_view_action_bar, "field 'mRlViewActionBar'");
    target.mTvRecordNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_num, "field 'mTvRecordNum'"), R.id.tv_record_num, "field 'mTvRecordNum'");
    target.mIvError = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'"), R.id.iv_error, "field 'mIvError'");
    target.mTvErrorMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'"), R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvEditRow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_row, "field 'mTvEditRow'"), R.id.tv_edit_row, "field 'mTvEditRow'");
    target.mTvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
    target.mTvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'"), R.id.tv_action, "field 'mTvAction'");
    target.mRlListActionBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_list_action_bar, "field 'mRlListActionBar'"), R.id.rl_list_action_bar, "field 'mRlListActionBar'");
    target.mIvCurrentDay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_current_day, "field 'mIvCurrentDay'"), R.id.iv_current_day, "field 'mIvCurrentDay'");
    target.mTvCurrentYearMonth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_year_month, "field 'mTvCurrentYearMonth'"), R.id.tv_current_year_month, "field 'mTvCurrentYearMonth'");
    target.mIvNoScheduled = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_scheduled, "field 'mIvNoScheduled'"), R.id.iv_no_scheduled, "field 'mIvNoScheduled'");
    target.mTvNoScheduledCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_scheduled_count, "field 'mTvNoScheduledCount'"), R.id.tv_no_scheduled_count, "field 'mTvNoScheduledCount'");
    target.mRlNoScheduled = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_scheduled, "field 'mRlNoScheduled'"), R.id.rl_no_scheduled, "field 'mRlNoScheduled'");
    // The field and id names are spelled exactly as the fragment and layout declare them; renaming
    // either side without the other breaks the lookup or the assignment.
    target.mTvSearechField = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_searech_field, "field 'mTvSearechField'"), R.id.tv_searech_field, "field 'mTvSearechField'");
    target.mLlLeftSearchField = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_left_search_field, "field 'mLlLeftSearchField'"), R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
    target.mEtSearchContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'"), R.id.et_search_content, "field 'mEtSearchContent'");
    target.mIvQrSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_search, "field 'mIvQrSearch'"), R.id.iv_qr_search, "field 'mIvQrSearch'");
    target.mLlSearchRightContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_right_content, "field 'mLlSearchRightContent'"), R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    target.mLlQuickSearchLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'"), R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    target.mIvDropDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_drop_down, "field 'mIvDropDown'"), R.id.iv_drop_down, "field 'mIvDropDown'");
    target.mIvClearSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mRlTab = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_tab, "field 'mRlTab'"), R.id.rl_tab, "field 'mRlTab'");
    // mTabShadow is typed as plain View, so the found view is assigned directly with no castView
    // step; any view type under tab_shadow is accepted.
    target.mTabShadow = (View) finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mBaseActionMenuView = (ActionMenuView) finder.castView((View) finder.findRequiredView(source, R.id.base_action_menu_view, "field 'mBaseActionMenuView'"), R.id.base_action_menu_view, "field 'mBaseActionMenuView'");
    target.mIvEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
    target.mTvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'"), R.id.tv_empty, "field 'mTvEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mTvFixedAccountTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'"), R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    target.mLlFixedTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_fixed_tips, "field 'mLlFixedTips'"), R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    // The fields are assigned in sequence, so a failure at any line leaves the earlier fields set
    // and the later ones untouched on the target.
    target.mSvError = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_error, "field 'mSvError'"), R.id.sv_error, "field 'mSvError'");
    // The unbinder is returned only after every field is set, and it holds the target until its
    // unbind is called.
    return unbinder;
  }

  /**
   * Subclasses override this to supply an InnerUnbinder subclass; the default simply wraps the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment between bind and unbind; the field doubles as the "still bound" flag,
   * being non-null until the first unbind.
   */
  protected static class InnerUnbinder<T extends NewWorkSheetViewTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the one-shot guard and the release of the target cannot be bypassed; subclasses
     * extend the protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws rather than silently clearing a
      // fragment that may have been bound again through another unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared first, while the reference is still available, and only then is the
      // reference dropped.
      unbind(target);
      // Dropping the reference both marks this unbinder as used and stops it from keeping the
      // fragment reachable.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the fragment keeps no references
     * to the views once unbound. Overrides should clear their own fields and call this too.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mIvSearch = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mTvAddRecord = null;
      target.mLlBottomActionBar = null;
      target.mIvViewAll = null;
      target.myToolbar = null;
      target.mLlScreenShot = null;
      target.mLlError = null;
      target.mTvApplyJoin = null;
      target.mRlViewActionBar = null;
      target.mTvRecordNum = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvEditRow = null;
      target.mTvDelete = null;
      target.mTvAction = null;
      target.mRlListActionBar = null;
      target.mIvCurrentDay = null;
      target.mTvCurrentYearMonth = null;
      target.mIvNoScheduled = null;
      target.mTvNoScheduledCount = null;
      target.mRlNoScheduled = null;
      target.mTvSearechField = null;
      target.mLlLeftSearchField = null;
      target.mEtSearchContent = null;
      target.mIvQrSearch = null;
      target.mLlSearchRightContent = null;
      target.mLlQuickSearchLayout = null;
      target.mIvDropDown = null;
      target.mIvClearSearch = null;
      target.mRlTab = null;
      target.mTabShadow = null;
      target.mBaseActionMenuView = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mLlEmpty = null;
      target.mTvFixedAccountTips = null;
      target.mLlFixedTips = null;
      target.mSvError = null;
    }
  }
}
