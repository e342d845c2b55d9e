/*
 * Binds fourteen views from WorkSheetGradeViewRecordListFragment's layout to its fields and
 * returns an Unbinder that clears them again. bind looks up each id in the source, casts the view
 * to the field's type and assigns it. The unbinder holds the fragment until unbind, then nulls the
 * same fourteen fields and drops its reference. createUnbinder is the hook through which bind
 * obtains that unbinder.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkSheetGradeViewRecordListFragment$$ViewBinder<T extends WorkSheetGradeViewRecordListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target; it reaches the caller only
    // if every view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source and puts the quoted field
    // description in the message, so a layout missing any of these ids makes binding fail.
    view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    // castView converts the found View to the field's declared type; a view of a different class
    // makes it throw instead of assigning.
    target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.ll_view_container, "field 'mLlViewContainer'");
    target.mLlViewContainer = finder.castView(view, R.id.ll_view_container, "field 'mLlViewContainer'");
    view = finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'");
    target.mHorContainerView = finder.castView(view, R.id.hor_container_view, "field 'mHorContainerView'");
    view = finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'");
    target.mRightScrollview = finder.castView(view, R.id.right_scrollview, "field 'mRightScrollview'");
    view = finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRlFullScreen = finder.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'");
    view = finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'");
    target.mRlMyRoot = finder.castView(view, R.id.rl_my_root, "field 'mRlMyRoot'");
    view = finder.findRequiredView(source, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
    target.mRlChangeShowGrade = finder.castView(view, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
    view = finder.findRequiredView(source, R.id.card_load_more, "field 'mCardLoadMore'");
    target.mCardLoadMore = finder.castView(view, R.id.card_load_more, "field 'mCardLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
    view = finder.findRequiredView(source, R.id.ll_hor_srol_parent, "field 'mLlHorSrolParent'");
    target.mLlHorSrolParent = finder.castView(view, R.id.ll_hor_srol_parent, "field 'mLlHorSrolParent'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    return unbinder;
  }

  /** Simple unbinder that has a reference to the target class and will clear it on unbind. */
  protected static class InnerUnbinder<T extends WorkSheetGradeViewRecordListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the guard and the clearing of the reference always run; subclasses can
     * change only unbind(T).
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be garbage collected even while the unbinder
      // itself is still held.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns; a field added to bind must also be cleared here,
     * or it would keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvEditFiled = null;
      target.mLlEmpty = null;
      target.mLlViewContainer = null;
      target.mHorContainerView = null;
      target.mRightScrollview = null;
      target.mRlFullScreen = null;
      target.mRlMyRoot = null;
      target.mRlChangeShowGrade = null;
      target.mCardLoadMore = null;
      target.mRlContent = null;
      target.mEmptyLayout = null;
      target.mLlActionBar = null;
      target.mLlHorSrolParent = null;
      target.mLlTitle = null;
    }
  }

  /**
   * Subclasses may override this to return an InnerUnbinder subclass that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
