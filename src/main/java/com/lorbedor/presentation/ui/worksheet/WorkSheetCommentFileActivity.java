/*
 * Shows a worksheet row's comments and/or log as swipeable tabs, with a bar that opens the post
 * screen for a new comment and a badge showing the comment count. Launch extras are injected into
 * the fields, then setView builds parallel title and fragment lists, feeds them to a pager adapter
 * and links the tab bar to the pager. The badge is kept in step through the event bus: a count
 * event sets it, a matching add event raises it, and a delete callback from the comment fragment
 * lowers it and posts the new count.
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
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Registers itself with the comment fragment as its delete listener, so the badge drops by one for
 * each deletion.
 */
public class WorkSheetCommentFileActivity extends BaseActivityV2 implements ITaskCommentView.OnTaskCommentDeletedListener {

    private WorkSheetRowLogFragment mIWorkSheetLogView;
    private WorkSheetRowLogH5Fragment mIWorkSheetLogH5View;
    private WorkSheetRowCommentFragment mIWorkSheetRowCommentView;
    private WorkSheetRecordFileFragment iWorkSheetRecordFileView;

    /**
     * Parser.into in the Bundler writes these fields directly, so they cannot be private.
     */
    String mWorkSheetId;
    String mRowId;
    String mTitle;
    Class mClass;
    String mCommentSourceName;
    boolean mHideComment;
    String mRowName;
    String mExtendId;
    ArrayList<WorkSheetMemberControl> mMemberJson;
    public String mProjectId;
    public boolean mCommentOpen;
    public boolean mLogOpen;
    public boolean mIsNeedCheckEmptyShpw;

    /**
     * mTitles and mFragments are parallel: entry i of each is the same page. The adapter counts
     * pages by mTitles, so every add to one list needs a matching add to the other.
     */
    ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    TabLayout mTabLayout;
    ViewPager mViewPager;
    DrawableBoundsTextView mTvTopicCount;
    RelativeLayout mRlComment;
    View mDivider;
    private int mTopicCount;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Registration here pairs with the unregister in onDestroy; the @Subscribe handlers below
        // only run while the activity is registered.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_comment_file;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(mTitle);
        if (mHideComment) {
            mRlComment.setVisibility(View.GONE);
        }

        // Each tab's fragment is created only while its field is still null, so an existing
        // instance is reused.
        if (mCommentOpen) {
            mTitles.add(res().getString(R.string.task_reply));
            if (null == mIWorkSheetRowCommentView) {
                // The comment fragment is keyed by the worksheet id and row id joined with a bar,
                // e.g. "ws1" and "r7" give "ws1|r7". The same key is used when posting a comment
                // and when filtering add events.
                mIWorkSheetRowCommentView = Bundler.workSheetRowCommentFragment(mWorkSheetId + "|" + mRowId, mRowId, mClass, mExtendId)
                        .mRowName(mRowName)
                        .create();
                mIWorkSheetRowCommentView.setOnTaskCommentDeletedListener(this);
            }
            mFragments.add(mIWorkSheetRowCommentView);
        } else {
            // With comments closed, the post bar is hidden even when mHideComment is false.
            mRlComment.setVisibility(View.GONE);
        }
        if (mLogOpen) {
            mTitles.add(res().getString(R.string.log));
            // When this device and version check returns true, the plain log fragment is used;
            // otherwise the H5 log fragment is used. Either way, exactly one log page is added.
            if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "3.6.0")) {
                if (null == mIWorkSheetLogView) {
                    mIWorkSheetLogView = Bundler.workSheetRowLogFragment(mWorkSheetId, mRowId).create();
                }
                mFragments.add(mIWorkSheetLogView);
            } else {
                if (null == mIWorkSheetLogH5View) {
                    mIWorkSheetLogH5View = Bundler.workSheetRowLogH5Fragment(mWorkSheetId, mRowId, false).create();
                }
                mFragments.add(mIWorkSheetLogH5View);
            }
        }
        // With exactly one page, the tab bar and divider are hidden. With two pages both are
        // shown, and with none they stay visible over an empty pager.
        if (null != mFragments && mFragments.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);////与ViewPager绑定
        // Using the page count as the offscreen limit keeps every page alive while swiping. For
        // example, two pages with a limit of two means neither fragment is torn down and rebuilt.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initClick();
        checkEmptyShow();
    }

    private void checkEmptyShow() {
        // Messages appear only when the launcher asks for them. Both closed, only comments closed
        // and only the log closed each have their own text; when both are open, nothing is shown.
        if (mIsNeedCheckEmptyShpw) {
            if (!mCommentOpen && !mLogOpen) {
                showMsg(R.string.worksheet_comment_log_closed);
            } else if (!mCommentOpen) {
                showMsg(R.string.worksheet_comment_closed);
            } else if (!mLogOpen) {
                showMsg(R.string.worksheet_log_closed);
            }
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the post screen with source type 8, the same "worksheetId|rowId" key and
                // this class. These are exactly what onCommentAddSuccess matches on when the new
                // comment comes back as an event.
                Bundler.newSendPostActivity(8, mWorkSheetId + "|" + mRowId, null, WorkSheetCommentFileActivity.class)
                        .mSourceName(mCommentSourceName)
                        .mExtendsId(mExtendId)
                        .mMemberJson(mMemberJson)
                        .mProjectId(mProjectId)
                        .start(WorkSheetCommentFileActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills mTabLayout and the other view fields that setView and the event handlers
        // use.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mTabLayout.removeOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount eventWorkRecordCommentCount) {
        // Count events for other rows or other source classes are ignored; the filter uses mClass
        // and mRowId.
        if (!eventWorkRecordCommentCount.check(mClass, mRowId)) {
            return;
        }
        mTopicCount = eventWorkRecordCommentCount.count;
        refreshCount();
    }

    private void refreshCount() {
        // A count of zero clears the badge text instead of showing "0"; a count of 5, for example,
        // is shown as "5".
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        if (!event.check(WorkSheetCommentFileActivity.class, mWorkSheetId + "|" + mRowId)) {
            return;
        }
        // Only source type 8 with a non-null discussion payload counts as a new comment here.
        if (event.sourceType == 8 && null != event.mDiscussionVMS) {
            mTopicCount++;
            refreshCount();
        }
    }

    @Override
    public void onTaskCommentDeleted() {
        mTopicCount--;
        refreshCount();
        // The new count is posted together with mClass and mRowId, so subscribers that filter by
        // class and row can pick it up.
        MDEventBus.getBus().post(new EventRowCommentDeleted(mTopicCount, mClass, mRowId));
    }

}
