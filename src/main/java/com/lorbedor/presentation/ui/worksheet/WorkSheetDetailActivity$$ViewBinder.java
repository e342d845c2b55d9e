/*
 * Wires a WorkSheetDetailActivity to its layout through Butter Knife. bind looks up every view
 * field by resource id in the given source, casts it to the field's declared type and assigns it
 * directly onto the activity's package-visible fields. It also loads the tab titles from a string
 * array. It then returns an InnerUnbinder that keeps the target and later nulls the same view
 * fields. bind must run after the activity's layout is inflated, and unbind may be called only
 * once per bind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetDetailActivity$$ViewBinder<T extends WorkSheetDetailActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the source, so a layout missing any
   * of these ids fails here at bind time rather than later with a null field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target instance the
    // fields are written to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the found View to the target field's type, and its description string
    // names the field in the error raised when the layout holds a view of an unexpected class.
    target.mTvWorkSheetName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_work_sheet_name, "field 'mTvWorkSheetName'"), R.id.tv_work_sheet_name, "field 'mTvWorkSheetName'");
    target.mTvCompanyName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mIvAvatar = finder.castView(finder.<View>findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvFromApp = finder.castView(finder.<View>findRequiredView(source, R.id.tv_from_app, "field 'mTvFromApp'"), R.id.tv_from_app, "field 'mTvFromApp'");
    target.mLlFromApp = finder.castView(finder.<View>findRequiredView(source, R.id.ll_from_app, "field 'mLlFromApp'"), R.id.ll_from_app, "field 'mLlFromApp'");
    target.mEtDescription = finder.castView(finder.<View>findRequiredView(source, R.id.et_description, "field 'mEtDescription'"), R.id.et_description, "field 'mEtDescription'");
    target.mTvRowNameTips = finder.castView(finder.<View>findRequiredView(source, R.id.tv_row_name_tips, "field 'mTvRowNameTips'"), R.id.tv_row_name_tips, "field 'mTvRowNameTips'");
    target.mEtRowName = finder.castView(finder.<View>findRequiredView(source, R.id.et_row_name, "field 'mEtRowName'"), R.id.et_row_name, "field 'mEtRowName'");
    target.mTvAddBtnTips = finder.castView(finder.<View>findRequiredView(source, R.id.tv_add_btn_tips, "field 'mTvAddBtnTips'"), R.id.tv_add_btn_tips, "field 'mTvAddBtnTips'");
    target.mEtAddNewRowBtnTitle = finder.castView(finder.<View>findRequiredView(source, R.id.et_add_new_row_btn_title, "field 'mEtAddNewRowBtnTitle'"), R.id.et_add_new_row_btn_title, "field 'mEtAddNewRowBtnTitle'");
    target.mTvCharger = finder.castView(finder.<View>findRequiredView(source, R.id.tv_charger, "field 'mTvCharger'"), R.id.tv_charger, "field 'mTvCharger'");
    target.mRivChargerAvatar = finder.castView(finder.<View>findRequiredView(source, R.id.riv_charger_avatar, "field 'mRivChargerAvatar'"), R.id.riv_charger_avatar, "field 'mRivChargerAvatar'");
    target.mRlCharger = finder.castView(finder.<View>findRequiredView(source, R.id.rl_charger, "field 'mRlCharger'"), R.id.rl_charger, "field 'mRlCharger'");
    target.mTvManager = finder.castView(finder.<View>findRequiredView(source, R.id.tv_manager, "field 'mTvManager'"), R.id.tv_manager, "field 'mTvManager'");
    target.mGmlAdmins = finder.castView(finder.<View>findRequiredView(source, R.id.gml_admins, "field 'mGmlAdmins'"), R.id.gml_admins, "field 'mGmlAdmins'");
    target.mTvAdminsNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_admins_num, "field 'mTvAdminsNum'"), R.id.tv_admins_num, "field 'mTvAdminsNum'");
    target.mIvAdminRight = finder.castView(finder.<View>findRequiredView(source, R.id.iv_admin_right, "field 'mIvAdminRight'"), R.id.iv_admin_right, "field 'mIvAdminRight'");
    target.mLlAdmins = finder.castView(finder.<View>findRequiredView(source, R.id.ll_admins, "field 'mLlAdmins'"), R.id.ll_admins, "field 'mLlAdmins'");
    target.mRlAdmins = finder.castView(finder.<View>findRequiredView(source, R.id.rl_admins, "field 'mRlAdmins'"), R.id.rl_admins, "field 'mRlAdmins'");
    target.mTvMembers = finder.castView(finder.<View>findRequiredView(source, R.id.tv_members, "field 'mTvMembers'"), R.id.tv_members, "field 'mTvMembers'");
    target.mGmlMembers = finder.castView(finder.<View>findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mTvUnApproveCount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'"), R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mTvMembersNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_members_num, "field 'mTvMembersNum'"), R.id.tv_members_num, "field 'mTvMembersNum'");
    target.mLlMembers = finder.castView(finder.<View>findRequiredView(source, R.id.ll_members, "field 'mLlMembers'"), R.id.ll_members, "field 'mLlMembers'");
    target.mRlNormalMembers = finder.castView(finder.<View>findRequiredView(source, R.id.rl_normal_members, "field 'mRlNormalMembers'"), R.id.rl_normal_members, "field 'mRlNormalMembers'");
    target.mIdStickynavlayoutTopview = finder.castView(finder.<View>findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'"), R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mIdStickynavlayoutIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'"), R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    // mLine1 is declared as a plain View in the activity, so the found view is assigned without a
    // cast.
    target.mLine1 = finder.<View>findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mIdStickynavlayoutViewpager = finder.castView(finder.<View>findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    target.mSnlFragTaskDetail = finder.castView(finder.<View>findRequiredView(source, R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'"), R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'");
    target.mTvTopicCount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'"), R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mComment = finder.castView(finder.<View>findRequiredView(source, R.id.rl_comment, "field 'mComment'"), R.id.rl_comment, "field 'mComment'");
    target.mRlRowName = finder.castView(finder.<View>findRequiredView(source, R.id.rl_row_name, "field 'mRlRowName'"), R.id.rl_row_name, "field 'mRlRowName'");
    target.mRlBtnName = finder.castView(finder.<View>findRequiredView(source, R.id.rl_btn_name, "field 'mRlBtnName'"), R.id.rl_btn_name, "field 'mRlBtnName'");
    // Resources come from the context of the same source the views were found in, so the strings
    // match that context's locale and configuration.
    Resources res = finder.getContext(source).getResources();
    // mTitles drives the activity's ViewPager adapter, which uses its length for the page count
    // and its entries for the tab labels, so it must be set before setView installs that adapter.
    target.mTitles = res.getStringArray(R.array.normal_detail_tabs);
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass of this binder supply its own InnerUnbinder, for example
   * one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind, so clearing it both releases the view references and
   * marks the binding as spent.
   */
  protected static class InnerUnbinder<T extends WorkSheetDetailActivity> implements Unbinder {
    /**
     * Null after unbind has run; the null value is what unbind() checks to reject a second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling this twice throws IllegalStateException on the second call, because target is set to
     * null only after the fields have been cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field set in bind so the activity stops referencing the destroyed view
     * hierarchy; mTitles is a string array rather than a view, so it is left as it is.
     */
    protected void unbind(T target) {
      target.mTvWorkSheetName = null;
      target.mTvCompanyName = null;
      target.mIvAvatar = null;
      target.mTvFromApp = null;
      target.mLlFromApp = null;
      target.mEtDescription = null;
      target.mTvRowNameTips = null;
      target.mEtRowName = null;
      target.mTvAddBtnTips = null;
      target.mEtAddNewRowBtnTitle = null;
      target.mTvCharger = null;
      target.mRivChargerAvatar = null;
      target.mRlCharger = null;
      target.mTvManager = null;
      target.mGmlAdmins = null;
      target.mTvAdminsNum = null;
      target.mIvAdminRight = null;
      target.mLlAdmins = null;
      target.mRlAdmins = null;
      target.mTvMembers = null;
      target.mGmlMembers = null;
      target.mTvUnApproveCount = null;
      target.mTvMembersNum = null;
      target.mLlMembers = null;
      target.mRlNormalMembers = null;
      target.mIdStickynavlayoutTopview = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mLine1 = null;
      target.mIdStickynavlayoutViewpager = null;
      target.mSnlFragTaskDetail = null;
      target.mTvTopicCount = null;
      target.mComment = null;
      target.mRlRowName = null;
      target.mRlBtnName = null;
    }
  }
}
