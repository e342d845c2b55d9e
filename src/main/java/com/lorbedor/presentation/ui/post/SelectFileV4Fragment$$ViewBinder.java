/*
 * Connects a SelectFileV4Fragment to its layout: bind looks up ten views by resource id in the
 * given source, casts each to the type of its field and stores it on the target, then returns an
 * InnerUnbinder that later nulls the same ten fields. bind needs the fragment's view to exist, and
 * each bind allows only one unbind.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileV4Fragment$$ViewBinder<T extends SelectFileV4Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field when the id is not in the source, so
    // every one of these ten views must exist in the layout; castView then converts the found view
    // to the declared field type.
    target.tvCamera = finder.castView(finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'"), R.id.tv_camera, "field 'tvCamera'");
    target.recyclerViewCamera = finder.castView(finder.findRequiredView(source, R.id.recyclerView_camera, "field 'recyclerViewCamera'"), R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    target.tvKnowledgeFile = finder.castView(finder.findRequiredView(source, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'"), R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    target.recyclerViewKnowledge = finder.castView(finder.findRequiredView(source, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'"), R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    target.layoutKnowledgeEmpty = finder.castView(finder.findRequiredView(source, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'"), R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    target.layoutKnowledge = finder.castView(finder.findRequiredView(source, R.id.layout_knowledge, "field 'layoutKnowledge'"), R.id.layout_knowledge, "field 'layoutKnowledge'");
    target.tvChooseFile = finder.castView(finder.findRequiredView(source, R.id.tv_choose_file, "field 'tvChooseFile'"), R.id.tv_choose_file, "field 'tvChooseFile'");
    target.tvDone = finder.castView(finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'"), R.id.tv_done, "field 'tvDone'");
    target.tvChooseKnowledgeFile = finder.castView(finder.findRequiredView(source, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'"), R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    target.mRbOriginPic = finder.castView(finder.findRequiredView(source, R.id.rb_origin_pic, "field 'mRbOriginPic'"), R.id.rb_origin_pic, "field 'mRbOriginPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind; once the reference is null, the bindings count as
   * released.
   */
  protected static class InnerUnbinder<T extends SelectFileV4Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, instead of nulling fields on a
      // fragment that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment stops referencing its views
     * after they are destroyed; a subclass can override this to release more.
     */
    protected void unbind(T target) {
      target.tvCamera = null;
      target.recyclerViewCamera = null;
      target.tvKnowledgeFile = null;
      target.recyclerViewKnowledge = null;
      target.layoutKnowledgeEmpty = null;
      target.layoutKnowledge = null;
      target.tvChooseFile = null;
      target.tvDone = null;
      target.tvChooseKnowledgeFile = null;
      target.mRbOriginPic = null;
    }
  }
}
