/*
 * Assigns the eight view fields of SendWifiActivity by looking up each required view by id in the
 * source and casting it to the field's type. It returns an unbinder that later sets the same
 * fields back to null. The unbinder keeps the activity until its single unbind call.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendWifiActivity$$ViewBinder<T extends SendWifiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The last argument names the field, so a failed lookup can be reported against it.
    target.send_wifi_first = finder.castView(finder.findRequiredView(source, R.id.send_wifi_first, "field 'send_wifi_first'"), R.id.send_wifi_first, "field 'send_wifi_first'");
    target.send_wifi_second = finder.castView(finder.findRequiredView(source, R.id.send_wifi_second, "field 'send_wifi_second'"), R.id.send_wifi_second, "field 'send_wifi_second'");
    target.wifi_open_relativelayout = finder.castView(finder.findRequiredView(source, R.id.wifi_open_relativelayout, "field 'wifi_open_relativelayout'"), R.id.wifi_open_relativelayout, "field 'wifi_open_relativelayout'");
    target.wifi_hasselect_relativelayout = finder.castView(finder.findRequiredView(source, R.id.wifi_hasselect_relativelayout, "field 'wifi_hasselect_relativelayout'"), R.id.wifi_hasselect_relativelayout, "field 'wifi_hasselect_relativelayout'");
    // The id and field names differ here (wifi_refresh_textview goes to wifi_refresh), as they do
    // for wifi_none below.
    target.wifi_refresh = finder.castView(finder.findRequiredView(source, R.id.wifi_refresh_textview, "field 'wifi_refresh'"), R.id.wifi_refresh_textview, "field 'wifi_refresh'");
    target.wifi_list_relativelayout = finder.castView(finder.findRequiredView(source, R.id.wifi_list_relativelayout, "field 'wifi_list_relativelayout'"), R.id.wifi_list_relativelayout, "field 'wifi_list_relativelayout'");
    target.wifi_none = finder.castView(finder.findRequiredView(source, R.id.wifi_none_textview, "field 'wifi_none'"), R.id.wifi_none_textview, "field 'wifi_none'");
    target.wifi_recyclerview = finder.castView(finder.findRequiredView(source, R.id.wifi_recyclerview, "field 'wifi_recyclerview'"), R.id.wifi_recyclerview, "field 'wifi_recyclerview'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendWifiActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field assigned in bind back to null, so this list must match bind.
     */
    protected void unbind(T target) {
      target.send_wifi_first = null;
      target.send_wifi_second = null;
      target.wifi_open_relativelayout = null;
      target.wifi_hasselect_relativelayout = null;
      target.wifi_refresh = null;
      target.wifi_list_relativelayout = null;
      target.wifi_none = null;
      target.wifi_recyclerview = null;
    }
  }
}
