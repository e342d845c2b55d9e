/*
 * Binds the seven header views of AddressBookHeaderViewHolder to their layout ids and clears them
 * again on unbind. bind looks up each required view in source, casts it into the matching field,
 * and returns an unbinder that holds the target. That unbinder's unbind nulls the same fields and
 * may run only once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AddressBookHeaderViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
    // decides what unbind later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from source, so a
    // layout lacking any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.ll_new_contact, "field 'mLlNewContact'");
    target.mLlNewContact = finder.castView(view, R.id.ll_new_contact, "field 'mLlNewContact'");
    view = finder.findRequiredView(source, R.id.ll_my_contact, "field 'mLlMyContact'");
    target.mLlMyContact = finder.castView(view, R.id.ll_my_contact, "field 'mLlMyContact'");
    view = finder.findRequiredView(source, R.id.ll_my_group, "field 'mLlMyGroup'");
    target.mLlMyGroup = finder.castView(view, R.id.ll_my_group, "field 'mLlMyGroup'");
    view = finder.findRequiredView(source, R.id.ll_app, "field 'mLlApp'");
    target.mLlApp = finder.castView(view, R.id.ll_app, "field 'mLlApp'");
    view = finder.findRequiredView(source, R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'");
    target.mIvNewContactRedPoint = finder.castView(view, R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'");
    view = finder.findRequiredView(source, R.id.tv_my_contact, "field 'mTvMyContact'");
    target.mTvMyContact = finder.castView(view, R.id.tv_my_contact, "field 'mTvMyContact'");
    view = finder.findRequiredView(source, R.id.ll_other_collaborators, "field 'mLlOtherCollaborators'");
    target.mLlOtherCollaborators = finder.castView(view, R.id.ll_other_collaborators, "field 'mLlOtherCollaborators'");
    return unbinder;
  }

  /**
   * Hook that subclasses can override to return an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was set to null after the first, so each binding is
      // released exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned so the holder no longer references its views; any new
     * field must be added to both methods.
     */
    protected void unbind(T target) {
      target.mLlNewContact = null;
      target.mLlMyContact = null;
      target.mLlMyGroup = null;
      target.mLlApp = null;
      target.mIvNewContactRedPoint = null;
      target.mTvMyContact = null;
      target.mLlOtherCollaborators = null;
    }
  }
}
