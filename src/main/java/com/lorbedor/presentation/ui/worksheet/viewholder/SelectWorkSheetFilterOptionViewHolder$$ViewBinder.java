/*
 * Attaches the name text, check mark, delete-tab label and name layout of a filter-option row to
 * its view holder, and clears them on unbind. Each view is found by id, cast and assigned. The
 * returned unbinder keeps the target until unbind nulls all four fields, and a second unbind
 * throws because the target is gone.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetFilterOptionViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvSelected = finder.castView(finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mTvDeleteTab = finder.castView(finder.findRequiredView(source, R.id.tv_delete_tab, "field 'mTvDeleteTab'"), R.id.tv_delete_tab, "field 'mTvDeleteTab'");
    // mRlName is cast to the RelativeLayout type of its field. The holder subscribes to clicks on
    // this layout rather than on the whole row.
    target.mRlName = finder.castView(finder.findRequiredView(source, R.id.rl_name, "field 'mRlName'"), R.id.rl_name, "field 'mRlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind after the target has been dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mIvSelected = null;
      target.mTvDeleteTab = null;
      target.mRlName = null;
    }
  }
}
