/*
 * Binds the fifteen views of an unconfirmed-invitation row into the target item and returns an
 * unbinder that clears them. Text and button views are found by id and cast to their field types.
 * The description, address and divider containers are only looked up, because their fields are
 * plain View. bind must run before the item's setViews and bind use these fields, and the unbinder
 * may be used once, because a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleUnconfirmedAdapterItem$$ViewBinder<T extends ScheduleUnconfirmedAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each quoted field description is what ButterKnife reports when the id is missing from
        // the layout or the cast fails, naming the field that could not be bound.
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_name, "field 'name'"), R.id.tv_frag_schedule_unconfirm_name, "field 'name'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_title, "field 'title'"), R.id.tv_frag_schedule_unconfirm_title, "field 'title'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_time, "field 'time'"), R.id.tv_frag_schedule_unconfirm_time, "field 'time'");
        target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_address, "field 'address'"), R.id.tv_frag_schedule_unconfirm_address, "field 'address'");
        target.founder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_founder, "field 'founder'"), R.id.tv_frag_schedule_unconfirm_founder, "field 'founder'");
        target.confirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_confirm, "field 'confirm'"), R.id.tv_frag_schedule_unconfirm_confirm, "field 'confirm'");
        target.unconfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_unconfirm, "field 'unconfirm'"), R.id.tv_frag_schedule_unconfirm_unconfirm, "field 'unconfirm'");
        target.description = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_description, "field 'description'"), R.id.tv_frag_schedule_unconfirm_description, "field 'description'");
        target.createDatetime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_create_datetime, "field 'createDatetime'"), R.id.tv_frag_schedule_unconfirm_create_datetime, "field 'createDatetime'");
        // The two action buttons and the status button are cast to Button because the item sets
        // click listeners, tags and text resources on them.
        target.btnRefuse = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_frag_schedule_unconfirm_refuse, "field 'btnRefuse'"), R.id.btn_frag_schedule_unconfirm_refuse, "field 'btnRefuse'");
        target.btnConfirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_frag_schedule_unconfirm_confirm, "field 'btnConfirm'"), R.id.btn_frag_schedule_unconfirm_confirm, "field 'btnConfirm'");
        target.mBtnRefused = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_frag_schedule_refused, "field 'mBtnRefused'"), R.id.btn_frag_schedule_refused, "field 'mBtnRefused'");
        // No cast is needed here: the item only toggles the visibility of these containers and of
        // the divider.
        target.mDesView = (View) finder.findRequiredView(source, R.id.ll_frag_schedule_unconfirmed_des, "field 'mDesView'");
        target.mAddressView = (View) finder.findRequiredView(source, R.id.ll_frag_schedule_unconfirmed_address, "field 'mAddressView'");
        target.mDivider = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
        return unbinder;
    }

    /**
     * The method is protected so that a binder for a subclass can supply an InnerUnbinder that
     * also clears the subclass's own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound item until unbind is called. The null target is what marks a second call as
     * an error.
     */
    protected static class InnerUnbinder<T extends ScheduleUnconfirmedAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The fields are cleared through the overridable unbind(T), and only then is the
            // reference dropped. Calling this twice throws rather than silently doing nothing.
            if (this.target != null) {
                unbind(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Nulls exactly the fifteen fields that bind assigned, so the item keeps no view
         * references once it is unbound.
         */
        protected void unbind(T target) {
            target.name = null;
            target.title = null;
            target.time = null;
            target.address = null;
            target.founder = null;
            target.confirm = null;
            target.unconfirm = null;
            target.description = null;
            target.createDatetime = null;
            target.btnRefuse = null;
            target.btnConfirm = null;
            target.mBtnRefused = null;
            target.mDesView = null;
            target.mAddressView = null;
            target.mDivider = null;
        }
    }
}
