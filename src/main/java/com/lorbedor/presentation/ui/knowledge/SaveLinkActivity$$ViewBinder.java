/*
 * Binds SaveLinkActivity's five view fields from its layout and returns an unbinder that clears
 * them. bind looks up each id as a required view and casts it to the field's type, so a missing id
 * or a wrong type fails during binding rather than later. The unbinder keeps the activity until
 * unbind, which nulls every view field and then drops its own reference.
 */
package com.lorbedor.presentation.ui.knowledge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SaveLinkActivity$$ViewBinder<T extends SaveLinkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups. createUnbinder is protected so a subclass can
    // supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mEtTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'");
    target.mEtLink = finder.castView(finder.findRequiredView(source, R.id.et_link, "field 'mEtLink'"), R.id.et_link, "field 'mEtLink'");
    target.mTvFolder = finder.castView(finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'"), R.id.tv_folder, "field 'mTvFolder'");
    target.mTvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'"), R.id.tv_save, "field 'mTvSave'");
    target.mRlSavePath = finder.castView(finder.findRequiredView(source, R.id.rl_save_path, "field 'mRlSavePath'"), R.id.rl_save_path, "field 'mRlSavePath'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SaveLinkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtTitle = null;
      target.mEtLink = null;
      target.mTvFolder = null;
      target.mTvSave = null;
      target.mRlSavePath = null;
    }
  }
}
