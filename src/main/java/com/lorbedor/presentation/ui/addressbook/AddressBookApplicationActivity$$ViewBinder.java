/*
 * Looks up nine required views in the given source by resource id, casts each to
 * ItemLayoutSingleLine and stores it in the matching field of the target activity. bind returns an
 * InnerUnbinder from createUnbinder, which keeps the target until unbind sets all nine fields back
 * to null and drops its own reference. The unbinder is single-use: a second unbind call throws.
 * Subclasses can override createUnbinder or unbind(T) to change the cleanup.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

public class AddressBookApplicationActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view lookup, but it is only handed back once all nine
    // lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line looks up the view by id and casts it; the quoted description names the field in
    // the error raised when the view is missing or has the wrong type.
    target.mIlSystem = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_system, "field 'mIlSystem'"), R.id.il_system, "field 'mIlSystem'");
    target.mIlPost = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_post, "field 'mIlPost'"), R.id.il_post, "field 'mIlPost'");
    target.mIlTask = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_task, "field 'mIlTask'"), R.id.il_task, "field 'mIlTask'");
    target.mIlSchedule = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_schedule, "field 'mIlSchedule'"), R.id.il_schedule, "field 'mIlSchedule'");
    target.mIlKnowledge = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_knowledge, "field 'mIlKnowledge'"), R.id.il_knowledge, "field 'mIlKnowledge'");
    target.mIlFileTransfer = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_file_transfer, "field 'mIlFileTransfer'"), R.id.il_file_transfer, "field 'mIlFileTransfer'");
    // From here on, the ids carry an extra "file" segment that the field names lack:
    // il_file_examine fills mIlExamine, and the next two follow the same pattern.
    target.mIlExamine = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_file_examine, "field 'mIlExamine'"), R.id.il_file_examine, "field 'mIlExamine'");
    target.mIlWorksheet = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_file_worksheet, "field 'mIlWorksheet'"), R.id.il_file_worksheet, "field 'mIlWorksheet'");
    target.mIlWorkflow = (ItemLayoutSingleLine) finder.castView((View) finder.findRequiredView(source, R.id.il_file_workflow, "field 'mIlWorkflow'"), R.id.il_file_workflow, "field 'mIlWorkflow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so a repeated call fails instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, so if unbind(T) throws, the
      // target is still held.
      this.target = null;
    }

    /**
     * The nulling order mirrors bind; any field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.mIlSystem = null;
      target.mIlPost = null;
      target.mIlTask = null;
      target.mIlSchedule = null;
      target.mIlKnowledge = null;
      target.mIlFileTransfer = null;
      target.mIlExamine = null;
      target.mIlWorksheet = null;
      target.mIlWorkflow = null;
    }
  }
}
