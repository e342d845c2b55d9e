/*
 * Wires the views of one SelectedGroupAdapter.GroupViewHolder: bind looks up five views by id
 * inside the source and stores them in the holder's package-visible fields, and the returned
 * unbinder sets those same fields back to null. Unbinding works once only, because the unbinder
 * drops its reference to the holder when it is done.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectedGroupAdapter$GroupViewHolder$$ViewBinder<T extends SelectedGroupAdapter.GroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // what appears in that error; castView then casts the found view to the field's type.
    target.mllRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mllRoot'"), R.id.ll_root, "field 'mllRoot'");
    target.mRivGroupAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'"), R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvSelectTick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'"), R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mTvProjectName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectedGroupAdapter.GroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, since the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear extra fields, while unbind() above keeps the null check
     * and the clearing of the target.
     */
    protected void unbind(T target) {
      target.mllRoot = null;
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
      target.mTvProjectName = null;
    }
  }
}
