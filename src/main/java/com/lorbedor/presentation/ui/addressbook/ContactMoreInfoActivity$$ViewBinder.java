/*
 * Binds the tab strip and the view pager of ContactMoreInfoActivity to views looked up by resource
 * id, and returns an Unbinder that later clears both fields. bind must run before the activity
 * touches either field, and the returned unbinder may be used once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class ContactMoreInfoActivity$$ViewBinder<T extends ContactMoreInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the id is missing from the source, and castView converts the
        // found View to the field's declared type. The field description string appears in those
        // failure messages.
        target.mTabMoreInfo = finder.castView(finder.<View>findRequiredView(source, R.id.tab_more_info, "field 'mTabMoreInfo'"), R.id.tab_more_info, "field 'mTabMoreInfo'");
        target.mVpMoreInfo = finder.castView(finder.<View>findRequiredView(source, R.id.vp_more_info, "field 'mVpMoreInfo'"), R.id.vp_more_info, "field 'mVpMoreInfo'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContactMoreInfoActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so the bindings can be cleared
            // only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference keeps the unbinder from holding on to the activity after its
            // views are cleared.
            target = null;
        }

        protected void unbind(T target) {

            // Both bound fields are reset so the activity no longer references its inflated views.
            target.mTabMoreInfo = null;
            target.mVpMoreInfo = null;

        }
    }
}
