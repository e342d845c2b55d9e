/*
 * Fills the view fields of a NodeListActivity from its layout and clears them again. bind looks up
 * each required view by resource id through the Finder, casts it to the field's type and stores it
 * on the target. It returns an unbinder made by createUnbinder before any lookup. That unbinder
 * holds the target until unbind is called, which nulls every field bound here and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class NodeListActivity$$ViewBinder<T extends NodeListActivity> implements ViewBinder<T> {

    @SuppressWarnings("ConstantConditions")
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Created first, but only returned once all ten fields have been looked up and assigned.
		Unbinder unbinder = createUnbinder(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mEmptyView = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
        target.mVEmpty = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'"), R.id.v_empty, "field 'mVEmpty'");
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        // mVCover is declared as a plain View, so no castView step is needed for it.
        target.mVCover = (View) finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
        target.mFabUploadPic = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_upload_pic, "field 'mFabUploadPic'"), R.id.fab_upload_pic, "field 'mFabUploadPic'");
        target.mFabSaveLink = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_save_link, "field 'mFabSaveLink'"), R.id.fab_save_link, "field 'mFabSaveLink'");
        target.mFabUploadFile = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_upload_file, "field 'mFabUploadFile'"), R.id.fab_upload_file, "field 'mFabUploadFile'");
        target.mFabCreateFolder = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_create_folder, "field 'mFabCreateFolder'"), R.id.fab_create_folder, "field 'mFabCreateFolder'");
        target.mFabMenu = (FloatingActionsMenu) finder.castView((View) finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'"), R.id.fab_menu, "field 'mFabMenu'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return its own InnerUnbinder that also clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NodeListActivity> implements Unbinder {

        /**
         * Non-null while the bindings are live; unbind sets it to null to record that they were
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind would otherwise pass null into unbind(T) and fail there; the
            // explicit check gives a clear message.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears exactly the ten fields set in bind, so a field added to bind must also be nulled
         * here or the activity keeps a reference to that view.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mEmptyView = null;
            target.mVEmpty = null;
            target.mRefreshLayout = null;
            target.mVCover = null;
            target.mFabUploadPic = null;
            target.mFabSaveLink = null;
            target.mFabUploadFile = null;
            target.mFabCreateFolder = null;
            target.mFabMenu = null;
        }
    }
}
