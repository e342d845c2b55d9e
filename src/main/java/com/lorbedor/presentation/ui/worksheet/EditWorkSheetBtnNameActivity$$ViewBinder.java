/*
 * Binds the name field of EditWorkSheetBtnNameActivity. bind looks up R.id.et_work_sheet_btn_name
 * in the source, casts it to EditText and stores it in mEtWorkSheetBtnName, then returns an
 * Unbinder that later sets the field back to null. findRequiredView and castView receive the field
 * description for their error messages when the view is missing or has the wrong type.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetBtnNameActivity$$ViewBinder<T extends EditWorkSheetBtnNameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_work_sheet_btn_name, "field 'mEtWorkSheetBtnName'");
        target.mEtWorkSheetBtnName = (EditText) finder.castView(view, R.id.et_work_sheet_btn_name, "field 'mEtWorkSheetBtnName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditWorkSheetBtnNameActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is cleared after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEtWorkSheetBtnName = null;
        }
    }
}
