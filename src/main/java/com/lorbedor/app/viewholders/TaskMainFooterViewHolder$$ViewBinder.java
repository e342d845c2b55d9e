/*
 * Generated ButterKnife binder that fills the package-private view fields of a
 * TaskMainFooterViewHolder from an inflated layout and returns an Unbinder that clears them again.
 * bind finds each required view through the Finder, casts it to its field type and stores it on
 * the target. The returned InnerUnbinder keeps the target until unbind nulls the five fields and
 * drops its reference.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskMainFooterViewHolder$$ViewBinder<T extends TaskMainFooterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with a message naming the field when the id is absent, so a
        // layout lacking any of these five views cannot be bound.
        view = finder.findRequiredView(source, R.id.view_more, "field 'mViewMore'");
        target.mViewMore = view;
        view = finder.findRequiredView(source, R.id.ll_other_collection, "field 'mllOtherCollection'");
        target.mllOtherCollection = (LinearLayout) finder.castView(view, R.id.ll_other_collection, "field 'mllOtherCollection'");
        view = finder.findRequiredView(source, R.id.rl_frag_task_hidden, "field 'rlHidden'");
        target.rlHidden = (RelativeLayout) finder.castView(view, R.id.rl_frag_task_hidden, "field 'rlHidden'");
        view = finder.findRequiredView(source, R.id.rl_frag_task_filed, "field 'rlFiled'");
        target.rlFiled = (RelativeLayout) finder.castView(view, R.id.rl_frag_task_filed, "field 'rlFiled'");
        view = finder.findRequiredView(source, R.id.rl_frag_task_unlinked, "field 'rlUnlinked'");
        target.rlUnlinked = (RelativeLayout) finder.castView(view, R.id.rl_frag_task_unlinked, "field 'rlUnlinked'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TaskMainFooterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a second call throws here instead
            // of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mViewMore = null;
            target.mllOtherCollection = null;
            target.rlHidden = null;
            target.rlFiled = null;
            target.rlUnlinked = null;
        }
    }
}
