/*
 * Looks up the recycler list, the refresh layout and the empty-state container in the given source
 * through the supplied Finder, and assigns them to the activity's fields. It then returns an
 * unbinder that sets the same three fields back to null. The unbinder holds the activity only
 * until its first unbind call and drops it afterward.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ShareFolderMemberForCreateActivity$$ViewBinder<T extends ShareFolderMemberForCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and captures the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView takes the field name as a description for the error raised when the id is
    // missing, and castView narrows the found view to the field's type.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.emptyView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_veiw, "field 'emptyView'"), R.id.empty_veiw, "field 'emptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareFolderMemberForCreateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target;
      target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the three fields that bind assigned. The public unbind is final, so this is
     * the method to extend for more fields.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.emptyView = null;
    }
  }
}
