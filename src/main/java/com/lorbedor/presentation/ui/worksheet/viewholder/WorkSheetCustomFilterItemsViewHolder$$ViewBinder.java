/*
 * Connects a WorkSheetCustomFilterItemsViewHolder to its row layout and later releases that link.
 * bind looks up each of the holder's view fields by resource id in the given source through the
 * ButterKnife Finder. It casts each view to the field's type, assigns it, and then returns an
 * Unbinder that holds the target. Calling unbind on that object sets every one of those fields
 * back to null, and calling it a second time throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

/**
 * The bound fields have package access on the holder, so this binder has to stay in the holder's
 * package. The type parameter lets a subclass of the holder reuse these bindings.
 */
public class WorkSheetCustomFilterItemsViewHolder$$ViewBinder<T extends WorkSheetCustomFilterItemsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, through the overridable createUnbinder. It is
    // handed back only if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, when the id is absent from source. castView
    // throws when the view it finds is not of the field's type. A layout that drops or retypes any
    // of these views therefore fails here at bind time instead of leaving a null field.
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvFilterRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_rule, "field 'mTvFilterRule'"), R.id.tv_filter_rule, "field 'mTvFilterRule'");
    target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
    target.mRecyclerViewTextFlow = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'"), R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    target.mRlTextFlowLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_text_flow_layout, "field 'mRlTextFlowLayout'"), R.id.rl_text_flow_layout, "field 'mRlTextFlowLayout'");
    target.mTvNumberValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number_value, "field 'mTvNumberValue'"), R.id.tv_number_value, "field 'mTvNumberValue'");
    target.mLlNumberLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_number_layout, "field 'mLlNumberLayout'"), R.id.ll_number_layout, "field 'mLlNumberLayout'");
    target.mTvOneLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_line, "field 'mTvOneLine'"), R.id.tv_one_line, "field 'mTvOneLine'");
    target.mTvBeforeAfterType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_before_after_type, "field 'mTvBeforeAfterType'"), R.id.tv_before_after_type, "field 'mTvBeforeAfterType'");
    target.mTvBeforeAfterValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_before_after_value, "field 'mTvBeforeAfterValue'"), R.id.tv_before_after_value, "field 'mTvBeforeAfterValue'");
    target.mLlBefroeAfterLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_befroe_after_layout, "field 'mLlBefroeAfterLayout'"), R.id.ll_befroe_after_layout, "field 'mLlBefroeAfterLayout'");
    target.mLlDateLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_date_layout, "field 'mLlDateLayout'"), R.id.ll_date_layout, "field 'mLlDateLayout'");
    target.mLlOneLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_one_line, "field 'mLlOneLine'"), R.id.ll_one_line, "field 'mLlOneLine'");
    target.mLlFilterRule = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filter_rule, "field 'mLlFilterRule'"), R.id.ll_filter_rule, "field 'mLlFilterRule'");
    target.mLlBeforeAfterType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_before_after_type, "field 'mLlBeforeAfterType'"), R.id.ll_before_after_type, "field 'mLlBeforeAfterType'");
    target.mLlBeforeAfterValue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_before_after_value, "field 'mLlBeforeAfterValue'"), R.id.ll_before_after_value, "field 'mLlBeforeAfterValue'");
    // The view under sb_include_today has to be the kyleduo SwitchButton widget, because the cast
    // is to that class and not to a platform switch.
    target.mSbIncludeToday = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_include_today, "field 'mSbIncludeToday'"), R.id.sb_include_today, "field 'mSbIncludeToday'");
    target.mRlIncludeToday = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_include_today, "field 'mRlIncludeToday'"), R.id.rl_include_today, "field 'mRlIncludeToday'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder, for example one that also
   * clears extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the once-only guard in the final unbind() apart from the overridable method that clears
   * the fields.
   */
  protected static class InnerUnbinder<T extends WorkSheetCustomFilterItemsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag. It is nulled after the first unbind, so a
      // second call throws instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected even if this unbinder object is kept.
      target = null;
    }

    /**
     * Must clear the same fields that bind assigns. A field added to bind but not cleared here
     * keeps its view reachable after unbind.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvFilterRule = null;
      target.mIvDelete = null;
      target.mRecyclerViewTextFlow = null;
      target.mRlTextFlowLayout = null;
      target.mTvNumberValue = null;
      target.mLlNumberLayout = null;
      target.mTvOneLine = null;
      target.mTvBeforeAfterType = null;
      target.mTvBeforeAfterValue = null;
      target.mLlBefroeAfterLayout = null;
      target.mLlDateLayout = null;
      target.mLlOneLine = null;
      target.mLlFilterRule = null;
      target.mLlBeforeAfterType = null;
      target.mLlBeforeAfterValue = null;
      target.mSbIncludeToday = null;
      target.mRlIncludeToday = null;
    }
  }
}
