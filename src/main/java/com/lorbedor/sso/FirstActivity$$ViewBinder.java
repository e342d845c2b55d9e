/*
 * Binds FirstActivity's five view fields through ButterKnife. bind looks up each required view by
 * id in the source, casts it to the field's type, assigns it, and returns an unbinder. The
 * unbinder holds the activity until unbind nulls those same fields and then drops its own
 * reference. Because of that order, a second unbind call is rejected.
 */
package com.lorbedor.sso;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class FirstActivity$$ViewBinder<T extends FirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    Finder viewFinder = finder;
    Object view;
    Finder castFinder;
    T boundTarget = target;
    Object viewSource = source;
    // Required lookups fail when the id is missing from the inflated layout. So activity_first
    // must contain all five ids.
    view = viewFinder.findRequiredView(viewSource, R.id.sso_iv_avatar, "field 'sso_iv_avatar'");
    castFinder = viewFinder;
    // castView checks the found view against the field type. Changing a view's class in the layout
    // without changing the field breaks binding here.
    boundTarget.sso_iv_avatar = castFinder.<RoundedImageView>castView((View) view, R.id.sso_iv_avatar, "field 'sso_iv_avatar'");
    view = viewFinder.findRequiredView(viewSource, R.id.sso_name_tv, "field 'sso_name_tv'");
    castFinder = viewFinder;
    boundTarget.sso_name_tv = castFinder.<TextView>castView((View) view, R.id.sso_name_tv, "field 'sso_name_tv'");
    view = viewFinder.findRequiredView(viewSource, R.id.sso_net_tv, "field 'sso_net_tv'");
    castFinder = viewFinder;
    boundTarget.sso_net_tv = castFinder.<TextView>castView((View) view, R.id.sso_net_tv, "field 'sso_net_tv'");
    view = viewFinder.findRequiredView(viewSource, R.id.sso_authorization_btn, "field 'sso_authorization_btn'");
    castFinder = viewFinder;
    boundTarget.sso_authorization_btn = castFinder.<Button>castView((View) view, R.id.sso_authorization_btn, "field 'sso_authorization_btn'");
    view = viewFinder.findRequiredView(viewSource, R.id.sso_create_network_first, "field 'sso_create_network_first'");
    castFinder = viewFinder;
    boundTarget.sso_create_network_first = castFinder.<TextView>castView((View) view, R.id.sso_create_network_first, "field 'sso_create_network_first'");
    return unbinder;
  }

  /** Creates a unbinder for the view. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FirstActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws IllegalStateException instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity no longer holds the views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.sso_iv_avatar = null;
      target.sso_name_tv = null;
      target.sso_net_tv = null;
      target.sso_authorization_btn = null;
      target.sso_create_network_first = null;
    }
  }
}
