/*
 * Shows the members of a schedule by hosting ScheduleMemberFragment in a plain FrameLayout
 * container. initInjector fills mScheduleDetailVM from the launch extras through Bundler.inject.
 * setView titles the screen with the joined and total member counts, and initData builds the
 * fragment from the same view model and puts it into the container. bindPresenter returns null, so
 * no presenter is bound.
 */
package com.lorbedor.presentation.ui.schedule;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ScheduleMemberActivity extends BaseActivityV2 {
  @BindView(R.id.common_container) FrameLayout mCommonContainer;
  @Arg ScheduleDetailVM mScheduleDetailVM;

  private ScheduleMemberFragment mMemberFragment;

  @Override protected void initInjector() {
    Bundler.inject(this);
  }

  @Override protected IPresenter bindPresenter() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_common_container;
  }

  @Override protected void setView() {
    // When no view model arrived, both counts fall back to 0, so the title is formatted with 0 and
    // 0.
    setTitle(getString(R.string.schedule_member_count_percent_title, mScheduleDetailVM != null ? mScheduleDetailVM.getJoinMemberCount() : 0, mScheduleDetailVM != null ? mScheduleDetailVM.getAllMembersCount() : 0));
  }

  @Override protected void initData() {
    mMemberFragment = Bundler.scheduleMemberFragment(mScheduleDetailVM).create();
    // replace() removes any fragment already in the container, and commit() schedules the
    // transaction rather than running it at once.
    getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mMemberFragment).commit();
  }

}
