/*
 * Attaches the five views of a SubTaskViewHolder (avatar, finish check box, title, divider and
 * cover) by id and returns an Unbinder that nulls those same five fields. Divider and cover are
 * kept as plain Views with no cast, while the other three are cast to their field types. Any id
 * missing from the layout makes binding fail.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SubTaskViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built before the lookups so the returned Unbinder refers to the holder whose fields are
    // filled in below.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mCbFinish = finder.castView((View) finder.findRequiredView(source, R.id.cb_finish, "field 'mCbFinish'"), R.id.cb_finish, "field 'mCbFinish'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVCover = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards a repeated call, which would otherwise pass a null target to unbind(target).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the holder keeps no view references after unbinding.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mCbFinish = null;
      target.mTvTitle = null;
      target.mVDivider = null;
      target.mVCover = null;
    }
  }
}
