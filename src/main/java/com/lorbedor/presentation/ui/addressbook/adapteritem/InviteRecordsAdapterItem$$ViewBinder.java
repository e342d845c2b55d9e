/*
 * Connects the account text, status label and rounded avatar of an InviteRecordsAdapterItem to the
 * views with the matching ids, and returns an Unbinder that nulls the same three fields. Each
 * lookup goes through findRequiredView, so a layout missing any of these ids fails at bind time
 * with the quoted field name in the message. castView then casts each view to the field's declared
 * type.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class InviteRecordsAdapterItem$$ViewBinder<T extends InviteRecordsAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_invite_record_account, "field 'mTvInviteRecordAccount'");
    target.mTvInviteRecordAccount = finder.castView(view, R.id.tv_invite_record_account, "field 'mTvInviteRecordAccount'");
    view = finder.findRequiredView(source, R.id.tv_invite_record_label, "field 'mTvInviteRecordLabel'");
    target.mTvInviteRecordLabel = finder.castView(view, R.id.tv_invite_record_label, "field 'mTvInviteRecordLabel'");
    view = finder.findRequiredView(source, R.id.iv_invite_records_avatar, "field 'mIvInviteRecordsAvatar'");
    target.mIvInviteRecordsAvatar = finder.castView(view, R.id.iv_invite_records_avatar, "field 'mIvInviteRecordsAvatar'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InviteRecordsAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling the target after one unbind makes a second call throw instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvInviteRecordAccount = null;
      target.mTvInviteRecordLabel = null;
      target.mIvInviteRecordsAvatar = null;
    }
  }
}
