/*
 * Connects a worksheet search-history row holder to the views in its inflated layout, and later
 * releases those references. bind looks up nine views by id in the source and assigns each to the
 * matching holder field. It returns an unbinder that can later null all nine fields. The unbinder
 * can be used once: a second call to unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetSearchHistoryListViewHolder$$ViewBinder<T extends WorkSheetSearchHistoryListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target if a later lookup
    // throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, with a message naming the field, when the id is absent from the
    // layout. castView then casts the found view to the field's declared type. mTvRecordSize is
    // not bound here because the holder looks it up itself.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubValue = finder.castView(finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'"), R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvThirdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'"), R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdValue = finder.castView(finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'"), R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mClRoot = finder.castView(finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mFlEditTag = finder.castView(finder.findRequiredView(source, R.id.fl_edit_tag, "field 'mFlEditTag'"), R.id.fl_edit_tag, "field 'mFlEditTag'");
    target.mTvFourTitle = finder.castView(finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'"), R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourValue = finder.castView(finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'"), R.id.tv_four_value, "field 'mTvFourValue'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSearchHistoryListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated calls are rejected instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and marks this unbinder as spent.
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned, so the holder no longer keeps those views
     * alive.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mClRoot = null;
      target.mFlEditTag = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
    }
  }
}
