/*
 * Looks up the join and create cards in a source view, assigns them to the activity's fields and
 * returns an Unbinder that later clears both. findRequiredView fails when either id is missing
 * from the layout, naming the quoted field in its error message.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CreateOrJoinCompanyActivity$$ViewBinder<T extends CreateOrJoinCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mCardJoin = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_join, "field 'mCardJoin'"), R.id.card_join, "field 'mCardJoin'");
    target.mCardCreate = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_create, "field 'mCardCreate'"), R.id.card_create, "field 'mCardCreate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateOrJoinCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws here instead of touching a released
      // activity; subclasses can override unbind(T) to clear more fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCardJoin = null;
      target.mCardCreate = null;
    }
  }
}
