/*
 * Binds thirty-three views of AddWorkSheetViewActivity, from et_view_name through
 * ll_bottom_setting, by looking each id up in the source through the Finder and casting it to the
 * field's declared type. The returned unbinder holds the target until its single unbind call nulls
 * every one of those fields, and a second call throws. The layout passed as source must contain
 * all thirty-three ids, including rows the activity may later hide.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AddWorkSheetViewActivity$$ViewBinder<T extends AddWorkSheetViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every lookup below
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in this fixed order, and a missing id stops binding there with an error naming
    // the quoted field, leaving later fields unassigned.
    view = finder.findRequiredView(source, R.id.et_view_name, "field 'mEtViewName'");
    target.mEtViewName = finder.castView(view, R.id.et_view_name, "field 'mEtViewName'");
    // The view-type icon and its name text are bound separately from the ll_view_type row that
    // contains them; each needs its own id in the layout.
    view = finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'");
    target.mIvViewType = finder.castView(view, R.id.iv_view_type, "field 'mIvViewType'");
    view = finder.findRequiredView(source, R.id.tv_view_type_name, "field 'mTvViewTypeName'");
    target.mTvViewTypeName = finder.castView(view, R.id.tv_view_type_name, "field 'mTvViewTypeName'");
    view = finder.findRequiredView(source, R.id.ll_view_type, "field 'mLlViewType'");
    target.mLlViewType = finder.castView(view, R.id.ll_view_type, "field 'mLlViewType'");
    // Text and row container of the stage group-field setting are distinct fields, so the row can
    // be toggled without touching the text.
    view = finder.findRequiredView(source, R.id.tv_group_filed_title, "field 'mTvGroupFiledTitle'");
    target.mTvGroupFiledTitle = finder.castView(view, R.id.tv_group_filed_title, "field 'mTvGroupFiledTitle'");
    view = finder.findRequiredView(source, R.id.tv_stage_group_filed, "field 'mTvStageGroupFiled'");
    target.mTvStageGroupFiled = finder.castView(view, R.id.tv_stage_group_filed, "field 'mTvStageGroupFiled'");
    view = finder.findRequiredView(source, R.id.ll_stage_view_group_filed, "field 'mLlStageViewGroupFiled'");
    target.mLlStageViewGroupFiled = finder.castView(view, R.id.ll_stage_view_group_filed, "field 'mLlStageViewGroupFiled'");
    // castView casts to the declared field type; a layout widget of a different class, such as the
    // other of the two imported switch types, makes this fail.
    view = finder.findRequiredView(source, R.id.sw_hide_empty, "field 'mSwHideEmpty'");
    target.mSwHideEmpty = finder.castView(view, R.id.sw_hide_empty, "field 'mSwHideEmpty'");
    view = finder.findRequiredView(source, R.id.ll_stage_view_hide_empty, "field 'mLlStageViewHideEmpty'");
    target.mLlStageViewHideEmpty = finder.castView(view, R.id.ll_stage_view_hide_empty, "field 'mLlStageViewHideEmpty'");
    // Card-show value text and its row, followed by the cover control name and its row, follow the
    // same text-then-row pattern.
    view = finder.findRequiredView(source, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    target.mTvCardShowFiledValue = finder.castView(view, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    view = finder.findRequiredView(source, R.id.ll_card_show_filed, "field 'mLlCardShowFiled'");
    target.mLlCardShowFiled = finder.castView(view, R.id.ll_card_show_filed, "field 'mLlCardShowFiled'");
    view = finder.findRequiredView(source, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    target.mTvShowCoverControlName = finder.castView(view, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    view = finder.findRequiredView(source, R.id.ll_show_cover, "field 'mLlShowCover'");
    target.mLlShowCover = finder.castView(view, R.id.ll_show_cover, "field 'mLlShowCover'");
    // Here the row is looked up before its text, the reverse of the earlier pairs; order only
    // decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.ll_card_view_setting, "field 'mLlCardViewSetting'");
    target.mLlCardViewSetting = finder.castView(view, R.id.ll_card_view_setting, "field 'mLlCardViewSetting'");
    view = finder.findRequiredView(source, R.id.tv_card_view_setting, "field 'mTvCardViewSetting'");
    target.mTvCardViewSetting = finder.castView(view, R.id.tv_card_view_setting, "field 'mTvCardViewSetting'");
    view = finder.findRequiredView(source, R.id.tv_error_type, "field 'mTvErrorType'");
    target.mTvErrorType = finder.castView(view, R.id.tv_error_type, "field 'mTvErrorType'");
    // The times list is a RecyclerView, so it needs its own adapter set by the activity; binding
    // only assigns the view.
    view = finder.findRequiredView(source, R.id.recycler_view_times, "field 'mRecyclerViewTimes'");
    target.mRecyclerViewTimes = finder.castView(view, R.id.recycler_view_times, "field 'mRecyclerViewTimes'");
    view = finder.findRequiredView(source, R.id.tv_add_times_field, "field 'mTvAddTimesField'");
    target.mTvAddTimesField = finder.castView(view, R.id.tv_add_times_field, "field 'mTvAddTimesField'");
    // The calendar color, week first day and only-workday settings each bind a value text and then
    // its row.
    view = finder.findRequiredView(source, R.id.tv_calendar_color, "field 'mTvCalendarColor'");
    target.mTvCalendarColor = finder.castView(view, R.id.tv_calendar_color, "field 'mTvCalendarColor'");
    view = finder.findRequiredView(source, R.id.ll_select_color, "field 'mLlSelectColor'");
    target.mLlSelectColor = finder.castView(view, R.id.ll_select_color, "field 'mLlSelectColor'");
    view = finder.findRequiredView(source, R.id.tv_week_first_day, "field 'mTvWeekFirstDay'");
    target.mTvWeekFirstDay = finder.castView(view, R.id.tv_week_first_day, "field 'mTvWeekFirstDay'");
    view = finder.findRequiredView(source, R.id.ll_week_first_day, "field 'mLlWeekFirstDay'");
    target.mLlWeekFirstDay = finder.castView(view, R.id.ll_week_first_day, "field 'mLlWeekFirstDay'");
    view = finder.findRequiredView(source, R.id.tv_only_show_workday, "field 'mTvOnlyShowWorkday'");
    target.mTvOnlyShowWorkday = finder.castView(view, R.id.tv_only_show_workday, "field 'mTvOnlyShowWorkday'");
    view = finder.findRequiredView(source, R.id.ll_only_show_work, "field 'mLlOnlyShowWork'");
    target.mLlOnlyShowWork = finder.castView(view, R.id.ll_only_show_work, "field 'mLlOnlyShowWork'");
    // Both sb_ ids are cast like sw_hide_empty, so their layout widgets must match the fields'
    // switch class.
    view = finder.findRequiredView(source, R.id.sb_show_lunar, "field 'mSbShowLunar'");
    target.mSbShowLunar = finder.castView(view, R.id.sb_show_lunar, "field 'mSbShowLunar'");
    view = finder.findRequiredView(source, R.id.sb_hour_24, "field 'mSbHour24'");
    target.mSbHour24 = finder.castView(view, R.id.sb_hour_24, "field 'mSbHour24'");
    // Container for the calendar-related rows bound just above.
    view = finder.findRequiredView(source, R.id.ll_calendar_view_container, "field 'mLlCalendarViewContainer'");
    target.mLlCalendarViewContainer = finder.castView(view, R.id.ll_calendar_view_container, "field 'mLlCalendarViewContainer'");
    // Data-set text and the share, copy and delete action texts; binding attaches no click
    // handlers.
    view = finder.findRequiredView(source, R.id.tv_data_set, "field 'mTvDataSet'");
    target.mTvDataSet = finder.castView(view, R.id.tv_data_set, "field 'mTvDataSet'");
    view = finder.findRequiredView(source, R.id.tv_view_share, "field 'mTvViewShare'");
    target.mTvViewShare = finder.castView(view, R.id.tv_view_share, "field 'mTvViewShare'");
    view = finder.findRequiredView(source, R.id.tv_view_copy, "field 'mTvViewCopy'");
    target.mTvViewCopy = finder.castView(view, R.id.tv_view_copy, "field 'mTvViewCopy'");
    view = finder.findRequiredView(source, R.id.tv_view_delete, "field 'mTvViewDelete'");
    target.mTvViewDelete = finder.castView(view, R.id.tv_view_delete, "field 'mTvViewDelete'");
    // The last two lookups; reaching the return means all thirty-three fields are non-null.
    view = finder.findRequiredView(source, R.id.ll_table_gallery_layout, "field 'mLlTableGalleryLayout'");
    target.mLlTableGalleryLayout = finder.castView(view, R.id.ll_table_gallery_layout, "field 'mLlTableGalleryLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom_setting, "field 'mLlBottomSetting'");
    target.mLlBottomSetting = finder.castView(view, R.id.ll_bottom_setting, "field 'mLlBottomSetting'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call is reported here instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bound above, in the same order. Any field added to bind needs a matching
     * null here, or the activity keeps a view reference after unbind.
     */
    protected void unbind(T target) {
      target.mEtViewName = null;
      target.mIvViewType = null;
      target.mTvViewTypeName = null;
      target.mLlViewType = null;
      target.mTvGroupFiledTitle = null;
      target.mTvStageGroupFiled = null;
      target.mLlStageViewGroupFiled = null;
      target.mSwHideEmpty = null;
      target.mLlStageViewHideEmpty = null;
      target.mTvCardShowFiledValue = null;
      target.mLlCardShowFiled = null;
      target.mTvShowCoverControlName = null;
      target.mLlShowCover = null;
      target.mLlCardViewSetting = null;
      target.mTvCardViewSetting = null;
      target.mTvErrorType = null;
      target.mRecyclerViewTimes = null;
      target.mTvAddTimesField = null;
      target.mTvCalendarColor = null;
      target.mLlSelectColor = null;
      target.mTvWeekFirstDay = null;
      target.mLlWeekFirstDay = null;
      target.mTvOnlyShowWorkday = null;
      target.mLlOnlyShowWork = null;
      target.mSbShowLunar = null;
      target.mSbHour24 = null;
      target.mLlCalendarViewContainer = null;
      target.mTvDataSet = null;
      target.mTvViewShare = null;
      target.mTvViewCopy = null;
      target.mTvViewDelete = null;
      target.mLlTableGalleryLayout = null;
      target.mLlBottomSetting = null;
    }
  }
}
