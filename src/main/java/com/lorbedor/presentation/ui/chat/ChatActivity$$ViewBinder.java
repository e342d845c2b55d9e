/*
 * Looks up nine views in a ChatActivity layout by resource id, casts each to the type of its field
 * and stores it on the activity, then returns an unbinder that sets those same fields back to
 * null. Binding must happen before the activity uses the fields. The returned unbinder works once,
 * because a second unbind call throws.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.input.InputLayout;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is assigned, and it holds the target until unbind
    // is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mRlInput = (InputLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input, "field 'mRlInput'"), R.id.rl_input, "field 'mRlInput'");
    target.mLlFileTransferEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_file_transfer_empty, "field 'mLlFileTransferEmpty'"), R.id.ll_file_transfer_empty, "field 'mLlFileTransferEmpty'");
    target.mTvFloatLabel = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbtv_float_label, "field 'mTvFloatLabel'"), R.id.dbtv_float_label, "field 'mTvFloatLabel'");
    target.mIvPush = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_push, "field 'mIvPush'"), R.id.iv_push, "field 'mIvPush'");
    target.mFlUnreadLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_unread_count, "field 'mFlUnreadLayout'"), R.id.fl_unread_count, "field 'mFlUnreadLayout'");
    target.mTvUnread = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnread'"), R.id.tv_unread_count, "field 'mTvUnread'");
    target.mLlLatestImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_latest_image, "field 'mLlLatestImage'"), R.id.ll_latest_image, "field 'mLlLatestImage'");
    target.mIvLatestImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_latest_image, "field 'mIvLatestImage'"), R.id.iv_latest_image, "field 'mIvLatestImage'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return an InnerUnbinder subclass that also clears
   * its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already finished, so a repeated call throws instead
      // of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and arms the guard above for any
      // later call.
      target = null;
    }

    /**
     * This must clear exactly the fields that bind assigns, because any field set there but not
     * cleared here keeps its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.mRv = null;
      target.mRlInput = null;
      target.mLlFileTransferEmpty = null;
      target.mTvFloatLabel = null;
      target.mIvPush = null;
      target.mFlUnreadLayout = null;
      target.mTvUnread = null;
      target.mLlLatestImage = null;
      target.mIvLatestImage = null;
    }
  }
}
