/*
 * Binds the description field of EditWorkSheetDescActivity. bind finds R.id.et_work_sheet_desc in
 * the source, casts it to EditText and stores it in mEtWorkSheetDesc. The returned Unbinder clears
 * that field again and can run only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetDescActivity$$ViewBinder<T extends EditWorkSheetDescActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_work_sheet_desc, "field 'mEtWorkSheetDesc'");
        target.mEtWorkSheetDesc = (EditText) finder.castView(view, R.id.et_work_sheet_desc, "field 'mEtWorkSheetDesc'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditWorkSheetDescActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEtWorkSheetDesc = null;
        }
    }
}
