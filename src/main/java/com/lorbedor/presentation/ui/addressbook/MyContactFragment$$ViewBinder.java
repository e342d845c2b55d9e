/*
 * Looks up each required view of MyContactFragment in the given source by resource id, casts it to
 * its field's type and stores it on the target. It then returns an unbinder that later clears
 * those same fields. bind must run before the fragment reads any of these fields, and unbind
 * undoes it exactly once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class MyContactFragment$$ViewBinder<T extends MyContactFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description is passed so a missing id can be reported by field name; castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_my_contact, "field 'mRvMyContact'");
    target.mRvMyContact = finder.castView(view, R.id.rv_my_contact, "field 'mRvMyContact'");
    view = finder.findRequiredView(source, R.id.rfl_my_contact, "field 'mRflMyContact'");
    target.mRflMyContact = finder.castView(view, R.id.rfl_my_contact, "field 'mRflMyContact'");
    view = finder.findRequiredView(source, R.id.btn_add_contact, "field 'mBtnAddContact'");
    target.mBtnAddContact = finder.castView(view, R.id.btn_add_contact, "field 'mBtnAddContact'");
    view = finder.findRequiredView(source, R.id.view_empty_contact, "field 'mViewEmptyContact'");
    target.mViewEmptyContact = finder.castView(view, R.id.view_empty_contact, "field 'mViewEmptyContact'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.cep_no_friend, "field 'mViewEmptyFriends'");
    // The empty-friends field is declared as a plain View, so it is stored without a cast.
    target.mViewEmptyFriends = view;
    view = finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");
    target.mTvEmptySearchResult = finder.castView(view, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyContactFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes a second unbind call fail here instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind, so code that reads these fields after unbinding sees null.
     */
    protected void unbind(T target) {
      target.mRvMyContact = null;
      target.mRflMyContact = null;
      target.mBtnAddContact = null;
      target.mViewEmptyContact = null;
      target.mFastScroller = null;
      target.mViewEmptyFriends = null;
      target.mTvEmptySearchResult = null;
    }
  }
}
