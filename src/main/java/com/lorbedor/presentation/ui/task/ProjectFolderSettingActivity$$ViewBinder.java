/*
 * Looks up the list, empty-state and refresh views by their ids and assigns them to the activity's
 * package-private fields. It returns an unbinder that later sets those same fields back to null.
 * findRequiredView is used for each view, so a layout missing any of the three ids fails at bind
 * time rather than leaving a null field.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ProjectFolderSettingActivity$$ViewBinder<T extends ProjectFolderSettingActivity> implements ViewBinder<T> {
    @Override 
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rvProject = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_frag_task_project_list, "field 'rvProject'"), R.id.rv_frag_task_project_list, "field 'rvProject'");
        target.vNoData = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_no_data, "field 'vNoData'"), R.id.layout_no_data, "field 'vNoData'");
        target.srlMain = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_frag_task_project_list, "field 'srlMain'"), R.id.srl_frag_task_project_list, "field 'srlMain'");
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectFolderSettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Clearing target after the first unbind makes a second call throw instead of running
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.rvProject = null;
            target.vNoData = null;
            target.srlMain = null;

        }
    }
}
