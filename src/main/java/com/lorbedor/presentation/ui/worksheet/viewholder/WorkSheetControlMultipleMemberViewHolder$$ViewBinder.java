/*
 * Looks up the avatar, name and action views by resource id in the given source, casts each one to
 * its field type and stores it on the target holder. It then returns an unbinder that clears those
 * same three fields. The unbinder keeps the target only until unbind is called; after that it has
 * dropped the reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetControlMultipleMemberViewHolder$$ViewBinder<T extends WorkSheetControlMultipleMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after all three required
    // views have been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'"), R.id.iv_action, "field 'mIvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetControlMultipleMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling the target after clearing makes unbind single-use, and this check turns a repeat
      // call into an IllegalStateException instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mIvAction = null;
    }
  }
}
