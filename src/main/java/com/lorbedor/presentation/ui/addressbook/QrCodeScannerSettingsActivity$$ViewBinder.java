/*
 * Connects the settings screen's recycler view and special-scan switch from the inflated layout to
 * the activity's fields, and returns an Unbinder that clears them again. bind() looks each view up
 * by id as a required view and casts it to the field's type, with the field name used in any error
 * message. InnerUnbinder holds the target until unbind() nulls both fields and drops its own
 * reference.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class QrCodeScannerSettingsActivity$$ViewBinder<T extends QrCodeScannerSettingsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwSpecialScanEnabled = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_special_scan_enabled, "field 'mSwSpecialScanEnabled'"), R.id.sw_special_scan_enabled, "field 'mSwSpecialScanEnabled'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QrCodeScannerSettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() throws, because the first call set the stored target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Subclasses may override this to clear more fields; it runs while the target reference is
     * still held.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwSpecialScanEnabled = null;
    }
  }
}
