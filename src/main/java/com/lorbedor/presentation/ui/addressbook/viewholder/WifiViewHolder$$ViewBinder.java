/*
 * Binds the four views of a Wi-Fi list row into a WifiViewHolder's package-private fields and
 * returns an Unbinder that later clears them. bind looks each id up in the source with
 * findRequiredView, casts the view to the field's type, and uses the quoted field description in
 * the error if the view is missing. The unbinder is made before the lookups through the protected
 * createUnbinder, so a subclass can supply its own unbinder. The unbinder holds the target until
 * unbind runs once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WifiViewHolder$$ViewBinder<T extends WifiViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.item_wifi_checkbox = finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_checkbox, "field 'item_wifi_checkbox'"), R.id.item_wifi_checkbox, "field 'item_wifi_checkbox'");
    target.item_wifi_name = finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_name, "field 'item_wifi_name'"), R.id.item_wifi_name, "field 'item_wifi_name'");
    target.item_wifi_ssid = finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_ssid, "field 'item_wifi_ssid'"), R.id.item_wifi_ssid, "field 'item_wifi_ssid'");
    target.item_wifi_current_connect = finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_current_connect, "field 'item_wifi_current_connect'"), R.id.item_wifi_current_connect, "field 'item_wifi_current_connect'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WifiViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is single-use: after the first call target is null, so a second call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields set in bind, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.item_wifi_checkbox = null;
      target.item_wifi_name = null;
      target.item_wifi_ssid = null;
      target.item_wifi_current_connect = null;
    }
  }
}
