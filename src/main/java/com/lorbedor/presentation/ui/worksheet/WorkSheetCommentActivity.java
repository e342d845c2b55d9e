/*
 * Shows a worksheet's discussion, files and log as pager tabs, with a comment bar and a
 * topic-count badge. The WorkSheetDetail, extends id and project id come from the launching
 * intent. setView reads the detail's comment and log switches, picks the tab titles to show, and
 * attaches an adapter that creates each fragment once and caches it in a field. mTopicCount feeds
 * the badge and changes from event-bus events and from the comment fragment's delete callback. The
 * activity listens on the bus from onCreate until onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetCommentActivity extends BaseActivityV2 implements ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Copied in from the intent extras; setView and the adapter read its fields without a null
     * check, so it must be present before setView runs.
     */
    WorkSheetDetail mWorkSheetDetail;

    String mExtendsId;

    String mProjectId;

    TabLayout mTablayout;
    ViewPager mViewPager;
    DrawableBoundsTextView mTvTopicCount;
    RelativeLayout mRlComment;

    /**
     * Bound from the normal_detail_tabs string array; indices 0, 1 and 2 are used as the titles of
     * the comment, file and log pages.
     */
    String[] mTitles;

    /**
     * Starts at 0 and is shown through refreshCount; count events replace it, added comments raise
     * it and deleted comments lower it.
     */
    private int mTopicCount;

    private IWorkSheetCommentView mWorkSheetCommentView;
    private IWorkSheetFileView mIWorkSheetFileView;
    private IWorkSheetLogView mWorkSheetLogView;

    /**
     * Titles of the pages actually shown, chosen in setView; its length is the adapter's page
     * count, and it stays null if neither switch is on.
     */
    private String[] newstrings;

    /**
     * Maps positions to pages. With comments and log both on, 0 is comments, 1 is files and 2 is
     * log; with comments only, 0 and 1. With log only, the single position 0 takes the else branch
     * below and returns the log fragment.
     */
    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public CharSequence getPageTitle(int position) {
            return newstrings[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen){
                        // Caching keeps one instance per page, so repeated getItem calls return
                        // the same fragment and onTaskCommentDeleted can refresh it.
                        if (mWorkSheetCommentView == null) {
                            mWorkSheetCommentView = Bundler
                                    .workSheetCommentFragment(mWorkSheetDetail.mWorksheetId,
                                            getWorkSheetMembers())
                                    .mWorkSheetName(mWorkSheetDetail.mName)
                                    .create();
                            // Routes deletions in the fragment back to onTaskCommentDeleted, which
                            // keeps the badge in step.
                            mWorkSheetCommentView.setOnTaskCommentDeletedListener(WorkSheetCommentActivity.this);
                        }
                        return (Fragment) mWorkSheetCommentView;
                    }else {
                        if (mWorkSheetLogView == null) {
                            mWorkSheetLogView = Bundler
                                    .workSheetLogFragment(mWorkSheetDetail.mWorksheetId, null)
                                    .create();
                        }
                        return (Fragment) mWorkSheetLogView;
                    }
                case 1:
                    if (mIWorkSheetFileView == null) {
                        mIWorkSheetFileView = Bundler
                                .workSheetFileFragment(mWorkSheetDetail.mWorksheetId, mWorkSheetDetail.mName)
                                .create();
                    }
                    return (Fragment) mIWorkSheetFileView;
                case 2:
                    // Shares the field with the log-only branch at position 0, so at most one log
                    // fragment exists.
                    if (mWorkSheetLogView == null) {
                        mWorkSheetLogView = Bundler
                                .workSheetLogFragment(mWorkSheetDetail.mWorksheetId, null)
                                .create();
                    }
                    return (Fragment) mWorkSheetLogView;
            }
            // Not reached while the page count is at most three.
            return null;
        }

        @Override
        public int getCount() {
            return newstrings.length;
        }
    };

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; the fragments do the loading.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_comment;
    }

    @Override
    protected void setView() {
        hideShadow();
        // Shown by default; only the log-only case hides it again below.
        mRlComment.setVisibility(View.VISIBLE);
        setTitle(mWorkSheetDetail.mName);

        mWorkSheetDetail.parseSwitch();
        if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen && mWorkSheetDetail.mSwitchWorkSheetLogOpen){
            newstrings = mTitles;
            mViewPager.setAdapter(pagerAdapter);
            // The limit matches the page count, so every page stays alive while the user swipes.
            mViewPager.setOffscreenPageLimit(3);
        }else if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen){
            newstrings = new String[]{mTitles[0],mTitles[1]};
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOffscreenPageLimit(2);
        }else if (mWorkSheetDetail.mSwitchWorkSheetLogOpen){
            newstrings = new String[]{mTitles[2]};
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOffscreenPageLimit(1);
            // A single log page needs neither a tab strip nor a comment bar.
            mRlComment.setVisibility(View.GONE);
            mTablayout.setVisibility(View.GONE);
        }
        // Runs in every case, including when neither switch is on and the pager has no adapter.
        mTablayout.setupWithViewPager(mViewPager);

        RxViewUtil.clicks(mRlComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The source type 7 passed here is the same value onCommentAddSuccess
                        // checks before raising the count.
                        Bundler.newSendPostActivity(7, mWorkSheetDetail.mWorksheetId, null, WorkSheetDetailActivity.class)
                                .mMembers(getWorkSheetMembers())
                                .mSourceName(mWorkSheetDetail.mName)
                                .mExtendsId(mExtendsId)
                                .mProjectId(mProjectId)
                                .start(WorkSheetCommentActivity.this);
                    }
                });
    }

    /**
     * Builds the member list in order: the charge account first, then the admin members, the admin
     * members from apk, the normal members and the apk members. The charge account's isCharger
     * flag is set on the detail's own object, not on a copy. If there is no detail, the list is
     * empty.
     */
    public ArrayList<Contact> getWorkSheetMembers(){
        ArrayList<Contact> mData = new ArrayList<>();
        if (mWorkSheetDetail != null) {
            if (mWorkSheetDetail.mChargeAccount != null) {
                mWorkSheetDetail.mChargeAccount.isCharger = true;
                mData.add(mWorkSheetDetail.mChargeAccount);
            }
            mData.addAll(mWorkSheetDetail.mAdminMembers);
            mData.addAll(mWorkSheetDetail.mAdminMembersFromApk);
            mData.addAll(mWorkSheetDetail.mNormalMembers);
            mData.addAll(mWorkSheetDetail.mApkMembers);
        }
        return mData;
    }

    private void refreshCount() {
        // A zero count shows an empty badge instead of "0".
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration comes after binding, so the subscriber methods below can update the bound
        // badge view.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onTaskCommentDeleted() {
        if (mWorkSheetCommentView != null){
            mWorkSheetCommentView.refresh();
        }
        // Adjusts the badge locally without waiting for a new count event.
        mTopicCount--;
        refreshCount();
    }

    @Subscribe
    public void onEventWorkSheetCommentCount(EventWorkSheetCommentCount event) {
        // Takes the event's count as the new total and discards any local increments or
        // decrements.
        mTopicCount = event.count;
        refreshCount();
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Only adds with source type 7 and a non-null discussion list count as new topics here.
        if (event.sourceType == 7) {
            if (event.mDiscussionVMS != null){
                mTopicCount++;
                refreshCount();
            }
        }
    }
}
