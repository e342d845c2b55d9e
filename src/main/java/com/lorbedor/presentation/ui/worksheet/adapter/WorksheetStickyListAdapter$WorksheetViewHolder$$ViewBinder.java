/*
 * Binds the four views of a WorksheetViewHolder row and returns an unbinder that later nulls those
 * fields. bind runs findRequiredView and castView for each resource id in turn, and fails on the
 * first id missing from the source view. The fields it fills are the row image, the title text,
 * the project title container and the avatar. The InnerUnbinder keeps the holder only until its
 * first unbind; after that, further calls throw IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetStickyListAdapter$WorksheetViewHolder$$ViewBinder<T extends WorksheetStickyListAdapter.WorksheetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description strings are used only in error messages when a view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_work_sheet_title, "field 'mTvWorkSheetTitle'");
    target.mTvWorkSheetTitle = finder.castView(view, R.id.tv_work_sheet_title, "field 'mTvWorkSheetTitle'");
    view = finder.findRequiredView(source, R.id.ll_item_project_title, "field 'mLlItemProjectTitle'");
    target.mLlItemProjectTitle = finder.castView(view, R.id.ll_item_project_title, "field 'mLlItemProjectTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetStickyListAdapter.WorksheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding, since target is nulled only after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list of nulled fields must mirror the fields assigned in bind, or views stay referenced
     * after unbind.
     */
    protected void unbind(T target) {
      target.mImageView = null;
      target.mTvWorkSheetTitle = null;
      target.mLlItemProjectTitle = null;
      target.mIvAvatar = null;
    }
  }
}
