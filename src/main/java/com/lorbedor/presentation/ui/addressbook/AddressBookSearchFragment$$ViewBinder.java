/*
 * Connects an AddressBookSearchFragment to its layout. bind looks up the results RecyclerView and
 * the empty-result view by id and stores them in the fragment's fields, and the returned Unbinder
 * clears those same fields when the view is torn down.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookSearchFragment$$ViewBinder<T extends AddressBookSearchFragment>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the description
    // string names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    target.mRvSearchedResult = (RecyclerView) finder.castView(view, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mEmptySearchResultView'");
    target.mEmptySearchResultView = (View) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookSearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;

    }

    protected void unbind(T target) {
      target.mRvSearchedResult = null;
      target.mEmptySearchResultView = null;
    }
  }
}
