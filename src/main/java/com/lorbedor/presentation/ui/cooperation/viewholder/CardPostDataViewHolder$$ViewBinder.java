/*
 * Binds and releases the twelve view fields of CardPostDataViewHolder. bind looks up each required
 * view by id under source, casts it to its declared type and assigns it to the target. It then
 * returns an Unbinder whose unbind nulls the same twelve fields exactly once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class CardPostDataViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CardPostDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so it holds the same target whose fields are assigned below.
    InnerUnbinder<T> binding = createUnbinder(target);
    // The description string, passed to both calls, names the field in the failure raised if the
    // id is absent or the view cannot be cast.
    target.mIvCreater = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_creater, "field 'mIvCreater'"), R.id.iv_creater, "field 'mIvCreater'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'"), R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvContent = (MyTextViewEx) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mIvImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mRlRightImage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right_image, "field 'mRlRightImage'"), R.id.rl_right_image, "field 'mRlRightImage'");
    // No cast here, because the field is declared as plain View and any view type with this id
    // fits.
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mRlVote = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_vote, "field 'mRlVote'"), R.id.rl_vote, "field 'mRlVote'");
    target.mIvFile = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_file, "field 'mIvFile'"), R.id.iv_file, "field 'mIvFile'");
    target.mIvVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'"), R.id.iv_video, "field 'mIvVideo'");
    target.mRlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'"), R.id.rl_bottom, "field 'mRlBottom'");
    target.mTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
    return binding;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CardPostDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target releases the holder reference and marks the bindings as gone.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, releasing the views held by the holder.
     */
    protected void unbind(T target) {
      target.mIvCreater = null;
      target.mTvName = null;
      target.mTvCreateTime = null;
      target.mTvContent = null;
      target.mIvImage = null;
      target.mRlRightImage = null;
      target.mDivider = null;
      target.mRlVote = null;
      target.mIvFile = null;
      target.mIvVideo = null;
      target.mRlBottom = null;
      target.mTvNum = null;
    }
  }
}
