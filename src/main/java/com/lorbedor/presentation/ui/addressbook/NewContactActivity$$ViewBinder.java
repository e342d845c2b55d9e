/*
 * Binds NewContactActivity's four view fields to views found by id in its layout, and returns an
 * Unbinder that clears them. The list, refresh layout and button are cast to their field types,
 * while the empty view is stored as a plain View. InnerUnbinder keeps the activity until its
 * single allowed unbind call.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class NewContactActivity$$ViewBinder<T extends NewContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each id must be present in activity_new_contact, because a missing required view makes bind
    // fail.
    target.mRvNewContact = finder.castView(finder.<View>findRequiredView(source, R.id.rv_new_contact, "field 'mRvNewContact'"), R.id.rv_new_contact, "field 'mRvNewContact'");
    target.mRflNewContact = finder.castView(finder.<View>findRequiredView(source, R.id.rfl_new_contact, "field 'mRflNewContact'"), R.id.rfl_new_contact, "field 'mRflNewContact'");
    target.mFabAddContact = finder.castView(finder.<View>findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact'"), R.id.fab_add_contact, "field 'mFabAddContact'");
    // No cast is needed because mViewEmpty is declared as View. Note that the layout id here is
    // view_empty_new_friend.
    target.mViewEmpty = finder.findRequiredView(source, R.id.view_empty_new_friend, "field 'mViewEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields releases the view tree while the activity object may still be
     * referenced.
     */
    protected void unbind(T target) {
      target.mRvNewContact = null;
      target.mRflNewContact = null;
      target.mFabAddContact = null;
      target.mViewEmpty = null;
    }
  }
}
