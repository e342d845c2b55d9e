/*
 * Binds the four checkbox fields of SetWorkSheetAttachmentInputTypeActivity to views found by id
 * in the given source, and returns an Unbinder that clears them again. The Unbinder holds the
 * target until unbind() nulls each bound field and drops its own reference.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class SetWorkSheetAttachmentInputTypeActivity$$ViewBinder<T extends SetWorkSheetAttachmentInputTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id, and the quoted field description goes into that
    // error; castView then turns the view into the field's type.
    view = finder.findRequiredView(source, R.id.db_not_limit, "field 'mDbNotLimit'");
    target.mDbNotLimit = finder.castView(view, R.id.db_not_limit, "field 'mDbNotLimit'");
    view = finder.findRequiredView(source, R.id.db_take_photo, "field 'mDbTakePhoto'");
    target.mDbTakePhoto = finder.castView(view, R.id.db_take_photo, "field 'mDbTakePhoto'");
    view = finder.findRequiredView(source, R.id.db_record_video, "field 'mDbRecordVideo'");
    target.mDbRecordVideo = finder.castView(view, R.id.db_record_video, "field 'mDbRecordVideo'");
    view = finder.findRequiredView(source, R.id.db_photo_or_video, "field 'mDbPhotoOrVideo'");
    target.mDbPhotoOrVideo = finder.castView(view, R.id.db_photo_or_video, "field 'mDbPhotoOrVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetWorkSheetAttachmentInputTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mDbNotLimit = null;
      target.mDbTakePhoto = null;
      target.mDbRecordVideo = null;
      target.mDbPhotoOrVideo = null;
    }
  }
}
