/*
 * Finds the refresh layout and company list of ChooseCompanyActivity by id, casts them and stores
 * them in its fields. It returns an InnerUnbinder that nulls both fields later; it holds the
 * activity until unbind runs and rejects a second call with an IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ChooseCompanyActivity$$ViewBinder<T extends ChooseCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both views are required, and the field description names the field when the lookup or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.rfl_choose_company, "field 'mRflChooseCompany'");
    target.mRflChooseCompany = (RefreshLayout) finder.castView(view, R.id.rfl_choose_company, "field 'mRflChooseCompany'");
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = (RecyclerView) finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, so the activity keeps no view references
     * afterwards.
     */
    protected void unbind(T target) {
      target.mRflChooseCompany = null;
      target.mRvCompany = null;
    }
  }
}
