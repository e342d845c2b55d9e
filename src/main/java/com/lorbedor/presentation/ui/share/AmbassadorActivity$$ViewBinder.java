/*
 * Connects the eleven view fields of an AmbassadorActivity to the views in its layout, and later
 * disconnects them. bind looks each id up through the Finder, casts the view to the field's type
 * and assigns it, then returns an InnerUnbinder holding the same target. Calling unbind on that
 * object sets every one of those fields to null and drops its own reference, so the expected
 * sequence is one bind followed by at most one unbind.
 */
package com.lorbedor.presentation.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AmbassadorActivity$$ViewBinder<T extends AmbassadorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is only returned once all eleven lookups
    // succeed; a failed lookup throws out of bind and the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // has a different type; the quoted field name only feeds the error message. Each following
    // line repeats this pattern for its own id and field type.
    target.mImgQr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_qr, "field 'mImgQr'"), R.id.img_qr, "field 'mImgQr'");
    target.mTvUseRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use_rule, "field 'mTvUseRule'"), R.id.tv_use_rule, "field 'mTvUseRule'");
    target.mDbtFileShareWechat = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'"), R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareQq = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'"), R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareCopyLink = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'"), R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareMore = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'"), R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'");
    target.mLayoutEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mTvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mTvQrTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qr_title, "field 'mTvQrTitle'"), R.id.tv_qr_title, "field 'mTvQrTitle'");
    target.mLayoutCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.layout_card, "field 'mLayoutCard'"), R.id.layout_card, "field 'mLayoutCard'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a subclass of InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AmbassadorActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops holding its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mImgQr = null;
      target.mTvUseRule = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mLayout = null;
      target.mLayoutEmpty = null;
      target.mTvReload = null;
      target.mTvQrTitle = null;
      target.mLayoutCard = null;
    }
  }
}
