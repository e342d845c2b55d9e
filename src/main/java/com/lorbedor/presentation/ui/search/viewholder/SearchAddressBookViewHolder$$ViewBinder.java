/*
 * Attaches SearchAddressBookViewHolder's avatar, name, profession, company and company-count views
 * to ids found in a given source, and returns an Unbinder that releases them. bind looks up each
 * id in turn and casts the view to the field's type. A missing view or a wrong view type stops the
 * binding at that field. The returned InnerUnbinder keeps the holder only until its first unbind
 * call. That call nulls the five fields so the holder no longer references the layout.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SearchAddressBookViewHolder$$ViewBinder<T extends SearchAddressBookViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchAddressBookViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each field name in quotes is only used in the failure message when the id is absent or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_company_count, "field 'mTvCompanyCount'");
    target.mTvCompanyCount = finder.castView(view, R.id.tv_company_count, "field 'mTvCompanyCount'");
    return unbinder;
  }

  protected SearchAddressBookViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SearchAddressBookViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchAddressBookViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a repeated call throw, so every bind is
      // matched by exactly one release.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(target);
        this.target = null;
      }
    }

    /**
     * These nulls match the five fields assigned in bind; a field added there must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvProfession = null;
      target.mTvCompany = null;
      target.mTvCompanyCount = null;
    }
  }
}
