/*
 * Binds the views of NewMessageTabFragment from a layout source into its package-visible fields,
 * and returns an unbinder that clears them again. bind looks up each id with findRequiredView,
 * casts the view to the field's type with castView and stores it. createUnbinder supplies the
 * InnerUnbinder, which holds the fragment until unbind is called once.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

/**
 * Each field must exist in the layout, because every lookup goes through findRequiredView, and a
 * missing id makes bind fail rather than leave the field null.
 */
public class NewMessageTabFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // return its own InnerUnbinder subclass. If a required view is absent, the lookup fails and
    // this unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used only in the error raised when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // mShadowView and mVCover are typed as plain View, so they are assigned directly with no
    // castView step.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact'");
    target.mFabAddContact = finder.castView(view, R.id.fab_add_contact, "field 'mFabAddContact'");
    view = finder.findRequiredView(source, R.id.fab_chat, "field 'mFabChat'");
    target.mFabChat = finder.castView(view, R.id.fab_chat, "field 'mFabChat'");
    view = finder.findRequiredView(source, R.id.fab_create_group, "field 'mFabCreateGroup'");
    target.mFabCreateGroup = finder.castView(view, R.id.fab_create_group, "field 'mFabCreateGroup'");
    view = finder.findRequiredView(source, R.id.fam, "field 'mFam'");
    target.mFam = finder.castView(view, R.id.fam, "field 'mFam'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.fab_send_post, "field 'mFabSendPost'");
    target.mFabSendPost = finder.castView(view, R.id.fab_send_post, "field 'mFabSendPost'");
    view = finder.findRequiredView(source, R.id.fab_approval, "field 'mFabApproval'");
    target.mFabApproval = finder.castView(view, R.id.fab_approval, "field 'mFabApproval'");
    view = finder.findRequiredView(source, R.id.fab_attendance, "field 'mFabAttendance'");
    target.mFabAttendance = finder.castView(view, R.id.fab_attendance, "field 'mFabAttendance'");
    view = finder.findRequiredView(source, R.id.fab_schedule, "field 'mFabSchedule'");
    target.mFabSchedule = finder.castView(view, R.id.fab_schedule, "field 'mFabSchedule'");
    view = finder.findRequiredView(source, R.id.fab_task, "field 'mFabTask'");
    target.mFabTask = finder.castView(view, R.id.fab_task, "field 'mFabTask'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can extend unbind(T) to clear extra fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the fragment only until the first unbind, and the target field doubles as the "already
   * unbound" flag.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and marks these bindings as cleared.
      target = null;
    }

    /**
     * Nulls the same sixteen fields that bind assigned, so the fragment holds no views of a
     * destroyed layout.
     */
    protected void unbind(T target) {
      target.mIvSearch = null;
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mTabLayout = null;
      target.mShadowView = null;
      target.mViewPager = null;
      target.mFabAddContact = null;
      target.mFabChat = null;
      target.mFabCreateGroup = null;
      target.mFam = null;
      target.mVCover = null;
      target.mFabSendPost = null;
      target.mFabApproval = null;
      target.mFabAttendance = null;
      target.mFabSchedule = null;
      target.mFabTask = null;
    }
  }
}
