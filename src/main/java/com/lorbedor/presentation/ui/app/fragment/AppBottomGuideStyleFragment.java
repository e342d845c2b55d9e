/*
 * Hosts one app's worksheets as pages of a swipe pager under a bottom tab bar of at most five
 * slots, and renders the app's error, empty and menu states. The renderAppDetail callback drives
 * the flow: it stores mAppDetailData and switches to an error view when the app is fixed or
 * hidden. Otherwise it filters sections by visibility, builds one fragment per shown worksheet
 * plus an optional trailing settings page, and restores the last selected worksheet from
 * preferences. Pager selection and the tab bar stay in step through mCurrentPosition, where the
 * index just past the shown worksheets is the settings page. Event-bus messages about changed
 * visibility compare tab id lists and offer to reopen the screen when they differ.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.adapter.AddAppWorksheetSelectSectionAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements the view side of IAppGuidePresenter: presenter callbacks such as renderAppDetail,
 * showErrorView and copyAppResult land here, and menu actions call back into the presenter.
 */
public class AppBottomGuideStyleFragment extends BaseFragmentNoShdow implements IAppBottomGuideView {

    /**
     * Injected by the Dagger component built in initInjector and handed to the base class through
     * bindPresenter; initData uses it, so injection must come first.
     */
    @Inject
    IAppGuidePresenter mPresenter;

    /**
     * Hosts the worksheet pages; its selected index is mirrored in mCurrentPosition by the
     * page-change listener set up in setView.
     */
    @BindView(R.id.view_pager)
    ControllableScrollViewPager mViewPager;
    @BindView(R.id.iv_bottom_guide_1)
    ImageView mIvBottomGuide1;
    @BindView(R.id.tv_worksheet_name_1)
    TextView mTvWorksheetName1;
    @BindView(R.id.ll_bottom_guide_1)
    LinearLayout mLlBottomGuide1;
    @BindView(R.id.iv_bottom_guide_2)
    ImageView mIvBottomGuide2;
    @BindView(R.id.tv_worksheet_name_2)
    TextView mTvWorksheetName2;
    @BindView(R.id.ll_bottom_guide_2)
    LinearLayout mLlBottomGuide2;
    @BindView(R.id.iv_bottom_guide_3)
    ImageView mIvBottomGuide3;
    @BindView(R.id.tv_worksheet_name_3)
    TextView mTvWorksheetName3;
    @BindView(R.id.ll_bottom_guide_3)
    LinearLayout mLlBottomGuide3;
    @BindView(R.id.iv_bottom_guide_4)
    ImageView mIvBottomGuide4;
    @BindView(R.id.tv_worksheet_name_4)
    TextView mTvWorksheetName4;
    @BindView(R.id.ll_bottom_guide_4)
    LinearLayout mLlBottomGuide4;
    /**
     * The fifth tab slot: it carries a fifth worksheet when a non-admin app has exactly five, and
     * otherwise acts as a gray menu button for the trailing settings page.
     */
    @BindView(R.id.iv_bottom_guide_more)
    ImageView mIvBottomGuideMore;
    @BindView(R.id.tv_worksheet_name_more)
    TextView mTvWorksheetNameMore;
    @BindView(R.id.ll_bottom_guide_more)
    LinearLayout mLlBottomGuideMore;
    @BindView(R.id.ll_bottom_tab)
    LinearLayout mLlBottomTab;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;
    @BindView(R.id.tv_apply_join)
    TextView mTvApplyJoin;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    /**
     * Strip tinted with the app color, or with HomeAppUtils.colors[7] for some error codes when no
     * app color is known.
     */
    @BindView(R.id.view_bar)
    View mViewBar;
    @BindView(R.id.tv_fixed_account_tips)
    TextView mTvFixedAccountTips;
    @BindView(R.id.ll_fixed_tips)
    LinearLayout mLlFixedTips;
    /**
     * Wraps both the error and the empty layouts, so showErrorView and showEmpty each toggle it
     * together with mLlContainer.
     */
    @BindView(R.id.sv_error_view)
    ScrollView mSvErrorView;

    /**
     * App summary the screen is opened for; its appId keys the detail request and the preference
     * entries, and its permission, lock and expiry fields seed the menu before the detail data
     * arrives. It is not assigned anywhere in this class.
     */
    HomeApp mHomeApp;

    private MenuItem addWorksheetMenu;
    /**
     * Set only by error code 300007 and never cleared; while true, the error branch of
     * onPrepareOptionsMenu leaves the members, edit and quit items as the earlier passes set them.
     */
    private boolean mNoPermission;
    /**
     * Pager index of the selected page; it equals mShowAppWorkSheetList.size() when the trailing
     * settings page is selected, so it is not always a valid index into that list.
     */
    private int mCurrentPosition;
    private HomePagerAdapter mAdapter;

    private AppDetailData mAppDetailData;
    private AppBottomGuideStyleMoreSettingFragment mMoreSettingFragment;
    private ArrayList<ImageView> mWorkSheetNameImageViewList;
    private ArrayList<TextView> mWorkSheetNameTextViewList;
    /**
     * Total worksheets in the list last passed to initFragments, counted before the four-tab cap;
     * the non-admin choices in initFragments, refreshBottomAction and getShowWorkShetIdList all
     * branch on it.
     */
    private int mWorkSheetSize;
    /**
     * True while a worksheet page is in check mode; onPrepareOptionsMenu then leaves the menu
     * empty.
     */
    private boolean mCheckMode;
    /**
     * Section copies made by handleShowHideWorksheetDatas, with worksheets filtered by status for
     * admins or by mNavigateHide for others; the copies share their AppWorkSheet objects with
     * mAppDetailData.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;
    /**
     * Section list most recently passed to setDataList, kept as the baseline when the event
     * handlers check whether the tab layout would change.
     */
    private ArrayList<AppSection> mCurrentDataList;

    /**
     * Pager pages in order: one fragment per entry in mShowAppWorkSheetList, then the settings
     * fragment when one is created. initFragments rebuilds it in place, and it is shared with
     * mAdapter.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Worksheets that own a page, in page order: entry i matches page i and tab slot i.
     */
    private ArrayList<AppWorkSheet> mShowAppWorkSheetList = new ArrayList<>();

    /**
     * True while an error view is shown; set by showErrorView, cleared only when renderAppDetail
     * passes both checks, and read by the menu to hide most items.
     */
    private boolean mHasError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_bottom_guide_style;
    }

    @Override
    protected void initInjector() {
        // Runs Bundler injection for this fragment before the Dagger component injects mPresenter.
        Bundler.inject(this);

        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below can
        // fire from injection until the view is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void changeMode(int showMode) {
    }

    @Override
    protected void setView() {
        // Lets onPrepareOptionsMenu build the app menu from this fragment.
        setHasOptionsMenu(true);

        // Color.parseColor throws on an empty or malformed string, so this first bar color from
        // mHomeApp is best effort; renderAppDetail recolors the bar from the detail data.
        try {
            mViewBar.setBackgroundColor(Color.parseColor(mHomeApp.iconColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Slot lists indexed like the pages: entries 0 to 3 are the numbered tabs and entry 4 is
        // the more tab, so refreshBottomSelected can address the selected slot by
        // mCurrentPosition.
        mWorkSheetNameImageViewList = new ArrayList<>();
        mWorkSheetNameImageViewList.add(mIvBottomGuide1);
        mWorkSheetNameImageViewList.add(mIvBottomGuide2);
        mWorkSheetNameImageViewList.add(mIvBottomGuide3);
        mWorkSheetNameImageViewList.add(mIvBottomGuide4);
        mWorkSheetNameImageViewList.add(mIvBottomGuideMore);

        mWorkSheetNameTextViewList = new ArrayList<>();
        mWorkSheetNameTextViewList.add(mTvWorksheetName1);
        mWorkSheetNameTextViewList.add(mTvWorksheetName2);
        mWorkSheetNameTextViewList.add(mTvWorksheetName3);
        mWorkSheetNameTextViewList.add(mTvWorksheetName4);
        mWorkSheetNameTextViewList.add(mTvWorksheetNameMore);

        // Keeps mCurrentPosition and the tab highlight in step with swipes and with the
        // setCurrentItem calls from the tab clicks.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mCurrentPosition = i;
                refreshBottomSelected();
                // The settings page has no worksheet, so only worksheet pages are remembered;
                // selecting page 2 stores the id of mShowAppWorkSheetList.get(2), which
                // setDataList reads back to restore the selection.
                if (mCurrentPosition != mShowAppWorkSheetList.size()) {
                    util().preferenceManager().uPut("app_guide_current_app_worksheet_id" + mAppDetailData.appId, mShowAppWorkSheetList.get(mCurrentPosition).workSheetId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        initClick();
    }

    public int getCurrentSelectPosition() {
        return mCurrentPosition;
    }

    public String getCurrentSelectWorkSheetId() {
        // On the settings page mCurrentPosition equals the list size, so get throws and the catch
        // falls through to an empty string; with three worksheets and position 3 the result is
        // empty.
        try {
            return mShowAppWorkSheetList.get(mCurrentPosition).workSheetId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * No bounds check: callers must only use this after setDataList has filled mFragments.
     */
    public Fragment getCurrentFragment() {
        return mFragments.get(mCurrentPosition);
    }

    /**
     * Paints all unselected tabs gray first, then colors the selected slot with the app color; the
     * coloring step is skipped until mAppDetailData is set.
     */
    private void refreshBottomSelected() {
        refreshBottomAction();
        try {
            if (mAppDetailData != null) {
                // On the settings page only the more tab is tinted; its menu icon stays in place.
                if (mCurrentPosition == mShowAppWorkSheetList.size()) {
                    ImageUtil.changeImageColor(mIvBottomGuideMore, Color.parseColor(mAppDetailData.iconColor));
                    mTvWorksheetNameMore.setTextColor(Color.parseColor(mAppDetailData.iconColor));
                } else {
                    // For a worksheet page the slot label is set at once, while the icon and the
                    // app-color tint wait for the asynchronous image load.
                    mWorkSheetNameTextViewList.get(mCurrentPosition).setText(mShowAppWorkSheetList.get(mCurrentPosition).workSheetName);
                    ImageLoader.displayImageWithGlide(getActivity(), mShowAppWorkSheetList.get(mCurrentPosition).iconUrl, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            try {
                                mWorkSheetNameImageViewList.get(mCurrentPosition).setImageBitmap(bitmap);
                                mWorkSheetNameTextViewList.get(mCurrentPosition).setTextColor(Color.parseColor(mAppDetailData.iconColor));
                                ImageUtil.changeImageColor(mWorkSheetNameImageViewList.get(mCurrentPosition), Color.parseColor(mAppDetailData.iconColor));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the tab highlight each time the fragment resumes.
        try {
            refreshBottomSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Requests the app detail for mHomeApp.appId; the rendering path starts in
        // renderAppDetail.
        mPresenter.getAppDetail(mHomeApp.appId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated layout; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why the image callbacks in
        // refreshBottomAction check them first; leaving the bus here stops event handlers from
        // reaching cleared views.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showDepartQuitError() {

    }

    @Override
    public void markAppSuccess() {

    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // Status 1 reports the show message and status 2 the hide message; any other status shows
        // nothing.
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
    }

    @Override
    public void showErrorView(Throwable e) {
        // Lets a hosting AppDetailActivity show its own error state, then switches this fragment
        // to the error layout and records mHasError for the menu.
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity)getActivity()).showErrorView(e);
        }
        mLlEmpty.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        mSvErrorView.setVisibility(View.VISIBLE);
        mHasError = true;
        // Callers must pass an APIException because the cast is unchecked; codes outside the cases
        // below keep the error layout with whatever image and text it already had.
        int code = ((APIException) e).errorCode;
        switch (code) {
            // Codes 300004 and 300005 share one branch and always force the fallback bar color.
            case 300004:
            case 300005:
                mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                mIvError.setImageResource(R.drawable.ic_app_close_delete);
                mTvErrorMsg.setText(R.string.app_delete_or_close);
                break;
            case 800000:
                mIvError.setImageResource(R.drawable.ic_app_display_hide);
                mTvErrorMsg.setText(R.string.app_display_hide);
                break;
            // Only this code reveals the apply-to-join button, whose click calls
            // mPresenter.addAppApply.
            case 300006:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_not_member_no_permission);
                mTvApplyJoin.setVisibility(View.VISIBLE);
                break;
            // Besides the message, this code sets mNoPermission, which keeps the members, edit and
            // quit menu items from being hidden by the error branch.
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                mNoPermission = true;
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_no_any_permission);
                break;
            // Raised by checkIsAppFixed, so mAppDetailData is already set when this branch reads
            // fixRemark and fixAccount.
            case 40088:
                if (mAppDetailData == null || TextUtils.isEmpty(mAppDetailData.iconColor)) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                mIvError.setImageResource(R.drawable.ic_app_fixed_status);
                mTvErrorMsg.setText(mAppDetailData.fixRemark);
                // Left gravity for the remark text; the tips row below holds the clickable account
                // line.
                mTvErrorMsg.setGravity(Gravity.LEFT);
                mLlFixedTips.setVisibility(View.VISIBLE);
            { // 冻结状态提示
                // Without a fix account the tips row stays visible but its text is not set, and
                // the switch ends here.
                if (mAppDetailData.fixAccount == null) break;
                String fixAccountFullName = mAppDetailData.fixAccount.fullName;
                String fixAccountTips = res().getString(R.string.app_fixed_account_tips, fixAccountFullName);
                SpannableStringBuilder builder = new SpannableStringBuilder(fixAccountTips);
                // The account name is located inside the formatted string so that only this
                // substring becomes a link; a name of length 4 found at index 10 gets spans over
                // 10 to 14.
                int start = fixAccountTips.indexOf(fixAccountFullName);
                // Tapping the name opens that contact's detail screen.
                builder.setSpan(new IntentSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundler.contactDetailActivity(mAppDetailData.fixAccount.contactId).start(getActivity());
                    }
                }), start, start + fixAccountFullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(0xFF1F8EE7), start, start + fixAccountFullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFixedAccountTips.setText(builder);
                // LinkMovementMethod lets the TextView pass taps to the clickable span.
                mTvFixedAccountTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
            break;
        }
        // Rebuilds the menu so onPrepareOptionsMenu sees the new mHasError and mNoPermission.
        getActivity().invalidateOptionsMenu();
    }

    private boolean checkIsAppDisplayHide() {
        // Applies to everyone, admins included, and reuses the 800000 error path by creating the
        // exception locally.
        if (mAppDetailData.appDisplayHide) {
            mHasError = true;
            APIException exception = new APIException();
            exception.errorCode = 800000;
            showErrorView(exception);
            return true;
        }
        return false;
    }

    private boolean checkIsAppFixed() {
        // Admins and owners pass through a fixed app; other users get the 40088 error view with
        // the fix remark.
        if (!isAdminOrOwner() && mAppDetailData.fixed) {
            APIException exception = new APIException();
            exception.errorCode = 40088;
            showErrorView(exception);
            return true;
        }
        return false;
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
        // Both checks run before either result is used, so for an app that is both fixed and
        // hidden the hidden error view is drawn last and its image and message win.
        boolean checkFixed = checkIsAppFixed();
        boolean checkDisplayHide = checkIsAppDisplayHide();
        // Toolbar and status bar take the app color even when an error view is kept below.
        try {
            int color = Color.parseColor(appDetailData.iconColor);
            if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).setToolBarColor(color);
            }
            StatusBarUtils.setColor(getActivity(), color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mViewBar.setBackgroundColor(Color.parseColor(appDetailData.iconColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //锁定状态或禁止查看，但是有管理员权限的人，也不能进入锁定状态页面
        if (checkDisplayHide) {
            return;
        }

        if (checkFixed) {
            return;
        }

        // Reaching here means neither check failed, so an error left by an earlier render is
        // cleared before the menu is rebuilt.
        mHasError = false;
        // Per-app flag that defaults to true: the description dialog shows on the first successful
        // render only, because the flag is written false right after.
        if (util().preferenceManager().uGet("session_avatar_main_color" + appDetailData.appId, true)) {
            showDescDialog();
        }
        util().preferenceManager().uPut("session_avatar_main_color" + appDetailData.appId, false);
        // Chooses between the worksheet container and the empty layout before any fragment is
        // built.
        refreshEmptyShow();
        getActivity().invalidateOptionsMenu();
        // The adapter must exist before handleShowHideWorksheetDatas runs, because setDataList
        // pushes the rebuilt fragments into it.
        createAdapter();
        handleShowHideWorksheetDatas();
    }

    private void createAdapter() {
        // Shares mFragments and mTitles with the adapter; setDataList later hands it the rebuilt
        // list through setFragments.
        mAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    private boolean isWorkSheetEmpty() {
        // Starts true and turns false at the first section holding a worksheet without
        // mNavigateHide; a null section, or one with no worksheets, counts as fully hidden.
        boolean isAllHidedWorksheet = true;
        for (int i = 0; i < mAppDetailData.appSections.size(); i++) {
            AppSection section = mAppDetailData.appSections.get(i);
            boolean isAllHided = true;
            if (section != null) {
                for (int j = 0; j < section.mAppWorkSheets.size(); j++) {
                    if (!section.mAppWorkSheets.get(j).mNavigateHide) {
                        isAllHided = false;
                        break;
                    }
                }
            }
            if (!isAllHided) {
                isAllHidedWorksheet = false;
                break;
            }
        }
        // Empty when there are no sections, when the only section has no name and no worksheets,
        // or when every worksheet is navigation-hidden; two sections whose three worksheets all
        // have mNavigateHide set give true.
        if (mAppDetailData.appSections.size() == 0 || (mAppDetailData.appSections.size() == 1 && TextUtils.isEmpty(mAppDetailData.appSections.get(0).name) && CollectionUtil.isEmpty(mAppDetailData.appSections.get(0).mAppWorkSheets)) || isAllHidedWorksheet) {
            return true;
        }
        return false;
    }

    private void refreshEmptyShow() {
        mLlError.setVisibility(View.GONE);
        // A null section list is treated as empty.
        if (mAppDetailData.appSections != null) {
            if (isWorkSheetEmpty()) {
                showEmpty(true);
            } else {
                showEmpty(false);
            }
        } else {
            showEmpty(true);
        }
    }

    /**
     * Toggles the container against the empty layout and picks the admin or non-admin wording; the
     * error scroll view is shown with the empty layout because it wraps both.
     */
    private void showEmpty(boolean isEmpty) {
        mLlContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mSvErrorView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isAdminOrOwner()) {
            mIvEmpty.setImageResource(R.drawable.ic_app_worksheet_null);
            mTvEmpty.setText(R.string.app_empty_create_worksheet);
        } else {
            mIvEmpty.setImageResource(R.drawable.ic_app_permissions_null);
            mTvEmpty.setText(R.string.app_empty_not_admin);
        }
    }

    @Override
    public void renderNewCreateWorkSheet(String sectionId, NewCreateWorkSheet newCreateWorkSheet, String worksheetName) {
        AppWorkSheet appWorkSheet = new AppWorkSheet();
        // The new worksheet is added to the section whose id matches, starting visible with status
        // 1 and the app's icon color.
        for (AppSection section : mAppDetailData.appSections) {
            if (section.appSectionId.equals(sectionId)) {
                if (section.mAppWorkSheets == null) {
                    section.mAppWorkSheets = new ArrayList<>();
                }
                appWorkSheet.iconUrl = newCreateWorkSheet.iconUrl;
                appWorkSheet.workSheetId = newCreateWorkSheet.workSheetId;
                appWorkSheet.workSheetName = worksheetName;
                appWorkSheet.iconColor = mAppDetailData.iconColor;
                appWorkSheet.status = 1;
                section.mAppWorkSheets.add(appWorkSheet);
            }
        }

        // Rebuilds the empty state and the pages so the new worksheet can get a tab, then opens it
        // in its own screen.
        refreshEmptyShow();
        handleShowHideWorksheetDatas();
        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, sectionId).start(getActivity());
    }

    private void initClick() {
        // Each numbered tab selects the page with the same index; the guard skips a redundant
        // setCurrentItem on the page already shown.
        RxViewUtil.clicks(mLlBottomGuide1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 0) {
                    mViewPager.setCurrentItem(0);
                }
            }
        });
        RxViewUtil.clicks(mLlBottomGuide2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 1) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        RxViewUtil.clicks(mLlBottomGuide3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 2) {
                    mViewPager.setCurrentItem(2);
                }
            }
        });
        RxViewUtil.clicks(mLlBottomGuide4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 3) {
                    mViewPager.setCurrentItem(3);
                }
            }
        });
        // The more tab always targets index mShowAppWorkSheetList.size(), the trailing settings
        // page when one exists.
        RxViewUtil.clicks(mLlBottomGuideMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != mShowAppWorkSheetList.size()) {
                    mViewPager.setCurrentItem(mShowAppWorkSheetList.size());
                }
            }
        });
        // Sends the join request for this app; setApplyDisabled is the view hook that turns the
        // button off.
        RxViewUtil.clicks(mTvApplyJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.addAppApply(mHomeApp.appId);
            }
        });
    }

    private void showDescDialog() {
        if (mAppDetailData != null) {
            // Nothing is shown when the app has no description; the dialog is told whether the
            // viewer is admin or owner.
            if (!TextUtils.isEmpty(mAppDetailData.description)) {
                Bundler.appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner()).create().show(getActivity().getSupportFragmentManager());
            }
        }
    }

    private boolean isAdminOrOwner() {
        // Permission types 100 and 200 count; 300 does not, although the menu treats 300 like 200.
        // False until mAppDetailData arrives.
        return mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    private void handleShowHideWorksheetDatas() {
        if (isAdminOrOwner()) {
            // Defaults to true, so admins see worksheets of every status until the preference is
            // turned off.
            boolean isShowHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
            // Shallow section copies: the section fields are copied but the AppWorkSheet objects
            // are shared with mAppDetailData, so later edits to a worksheet show in both lists.
            mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection newAppSection = new AppSection();
                    newAppSection.isListShrink = appSection.isListShrink;
                    newAppSection.mAppWorkSheets = new ArrayList<>();
                    newAppSection.isExpend = appSection.isExpend;
                    newAppSection.appSectionId = appSection.appSectionId;
                    newAppSection.isSelected = appSection.isSelected;
                    newAppSection.name = appSection.name;
                    // Admins keep only status 1; a section with statuses 1, 2 and 1 keeps two
                    // worksheets.
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.status == 1) {
                            newAppSection.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    mHidedWorksheetSections.add(newAppSection);
                }
            }
            // The full list is used while hidden worksheets are shown, otherwise the filtered
            // copies.
            if (isShowHided) {
                setDataList(mAppDetailData.appSections);
            } else {
                setDataList(mHidedWorksheetSections);
            }
        } else {
            // Non-admins always get the filtered copies, which drop worksheets with mNavigateHide
            // set, whatever the preference says.
            mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection newAppSection = new AppSection();
                    newAppSection.isListShrink = appSection.isListShrink;
                    newAppSection.mAppWorkSheets = new ArrayList<>();
                    newAppSection.isExpend = appSection.isExpend;
                    newAppSection.appSectionId = appSection.appSectionId;
                    newAppSection.isSelected = appSection.isSelected;
                    newAppSection.name = appSection.name;
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (!appWorkSheet.mNavigateHide) {
                            newAppSection.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    mHidedWorksheetSections.add(newAppSection);
                }
            }
            setDataList(mHidedWorksheetSections);
        }
    }

    private void setDataList(ArrayList<AppSection> datas) {
        try {
            // Stored before the null check, so mCurrentDataList can hold null while the pages are
            // built from an empty list.
            mCurrentDataList = datas;
            if (datas == null) {
                datas = new ArrayList<>();
            }
            initFragments(datas);
            mAdapter.setFragments(mFragments);
            // Keeps every page alive, so swiping does not recreate the worksheet fragments.
            mViewPager.setOffscreenPageLimit(mFragments.size());

            // Restores the worksheet last chosen in onPageSelected; if the saved id is no longer
            // shown, mCurrentPosition keeps its previous value, and with no saved id it resets to
            // 0.
            String savedWorksheetId = util().preferenceManager().uGet("app_guide_current_app_worksheet_id" + mAppDetailData.appId, "");
            if (!TextUtils.isEmpty(savedWorksheetId)) {
                if (mShowAppWorkSheetList != null && !mShowAppWorkSheetList.isEmpty()) {
                    for (AppWorkSheet appWorkSheet : mShowAppWorkSheetList) {
                        if (appWorkSheet.workSheetId.equals(savedWorksheetId)) {
                            mCurrentPosition =  mShowAppWorkSheetList.indexOf(appWorkSheet);
                            break;
                        }
                    }
                }
            } else {
                mCurrentPosition = 0;
            }

            // setCurrentItem does not call onPageSelected when the index is unchanged, so the tabs
            // are repainted here explicitly.
            mViewPager.setCurrentItem(mCurrentPosition);
            refreshBottomSelected();

            // A single page, such as one worksheet for a non-admin or only the settings page for
            // an admin with none, needs no tab bar.
            if (mFragments.size() == 1) {
                mLlBottomTab.setVisibility(View.GONE);
            } else {
                mLlBottomTab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshBottomAction() {
        // Shows the first N slots for N shown worksheets, N from 1 to 5; slots beyond N keep their
        // current visibility.
        if (mShowAppWorkSheetList != null && mShowAppWorkSheetList.size() > 0) {
            switch (mShowAppWorkSheetList.size()) {
                case 5:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    mLlBottomGuide4.setVisibility(View.VISIBLE);
                    mLlBottomGuideMore.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    mLlBottomGuide4.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    break;
            }

            // Every shown worksheet except the selected one gets its label and a gray-tinted icon;
            // refreshBottomSelected paints the selected slot after this returns.
            for (AppWorkSheet appWorkSheet : mShowAppWorkSheetList) {
                int position = mShowAppWorkSheetList.indexOf(appWorkSheet);
                if (position == mCurrentPosition) {
                    continue;
                }
                // Position 4 occurs only for a non-admin app with exactly five worksheets, where
                // the more slot carries the fifth worksheet.
                switch (position) {
                    case 0:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                try {
                                    // The image arrives asynchronously and the views may have been
                                    // unbound by then, hence the null check.
                                    if (mIvBottomGuide1 != null) {
                                        mIvBottomGuide1.setImageBitmap(bitmap);
                                        ImageUtil.changeImageColor(mIvBottomGuide1, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });

                        mTvWorksheetName1.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName1.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 1:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                try {
                                    if (mIvBottomGuide2 != null) {
                                        mIvBottomGuide2.setImageBitmap(bitmap);
                                        ImageUtil.changeImageColor(mIvBottomGuide2, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetName2.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName2.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 2:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                try {
                                    if (mIvBottomGuide3 != null) {
                                        mIvBottomGuide3.setImageBitmap(bitmap);
                                        ImageUtil.changeImageColor(mIvBottomGuide3, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetName3.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName3.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 3:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                try {
                                    if (mIvBottomGuide4 != null) {
                                        mIvBottomGuide4.setImageBitmap(bitmap);
                                        ImageUtil.changeImageColor(mIvBottomGuide4, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetName4.setText(appWorkSheet.workSheetName);
                        mTvWorksheetName4.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                    case 4:
                        ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                try {
                                    if (mIvBottomGuideMore != null) {
                                        mIvBottomGuideMore.setImageBitmap(bitmap);
                                        ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        mTvWorksheetNameMore.setText(appWorkSheet.workSheetName);
                        mTvWorksheetNameMore.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                        break;
                }
            }

        } else {
            // With no shown worksheets the four numbered slots are hidden; the more slot is
            // decided below.
            mLlBottomGuide1.setVisibility(View.GONE);
            mLlBottomGuide2.setVisibility(View.GONE);
            mLlBottomGuide3.setVisibility(View.GONE);
            mLlBottomGuide4.setVisibility(View.GONE);
        }

        // Admins always get the more slot as a gray menu button leading to the settings page.
        if (isAdminOrOwner()) {
            mLlBottomGuideMore.setVisibility(View.VISIBLE);
            mIvBottomGuideMore.setImageResource(R.drawable.btn_menu_gray);
            mTvWorksheetNameMore.setTextColor(util().res().getColor(R.color.text_gray_75));
            ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
        } else {
            // Non-admins with more than five worksheets get the same menu button; with exactly
            // five the slot stays visible with the fifth worksheet's icon and label; with fewer it
            // is hidden.
            if (mWorkSheetSize > 5) {
                mLlBottomGuideMore.setVisibility(View.VISIBLE);
                mIvBottomGuideMore.setImageResource(R.drawable.btn_menu_gray);
                mTvWorksheetNameMore.setTextColor(util().res().getColor(R.color.text_gray_75));
                ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
            } else if (mWorkSheetSize == 5) {
                mLlBottomGuideMore.setVisibility(View.VISIBLE);
            } else {
                mLlBottomGuideMore.setVisibility(View.GONE);
            }
        }

        if (mFragments.size() > 1) {
        } else {
        }
    }

    private void initFragments(ArrayList<AppSection> mDataList) {
        // Both lists are cleared together so page indices and worksheet indices stay aligned.
        mFragments.clear();
        mShowAppWorkSheetList.clear();

        try {
            ArrayList<AppWorkSheet> appWorkSheets = new ArrayList<>();

            for (AppSection appSection : mDataList) {
                if (appSection.mAppWorkSheets != null && appSection.mAppWorkSheets.size() > 0) {
                    appWorkSheets.addAll(appSection.mAppWorkSheets);
                }
            }

            // Counted over all sections before any cap; sections of 3 and 4 worksheets give 7.
            mWorkSheetSize = appWorkSheets.size();
            // A non-admin with nothing to show gets the empty layout and no pages at all; an admin
            // continues and still gets the settings page.
            if (mWorkSheetSize == 0) {
                if (!isAdminOrOwner()) {
                    showEmpty(true);
                    return;
                }
            }

            // Admins get at most four worksheet pages plus the settings page; the break leaves
            // only the inner loop, but each later section breaks at once because the list is
            // already full.
            if (isAdminOrOwner()) {
                // 创建显示固定的窗口
                for (AppSection appSection : mDataList) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (mShowAppWorkSheetList.size() == 4) {
                            break;
                        }
                        createWorksheetFragment(appSection, appWorkSheet);
                    }
                }

                createMoreSettingFragment();
            } else {
                // Non-admins with more than five worksheets get four pages plus settings, so 7
                // give 5 pages; with five or fewer each worksheet gets a page and there is no
                // settings page.
                if (mWorkSheetSize > 5) {
                    for (AppSection appSection : mDataList) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (mShowAppWorkSheetList.size() == 4) {
                                break;
                            }
                            createWorksheetFragment(appSection, appWorkSheet);
                        }
                    }

                    createMoreSettingFragment();
                } else if (mWorkSheetSize <= 5) {
                    for (AppSection appSection : mDataList) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            createWorksheetFragment(appSection, appWorkSheet);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createMoreSettingFragment() {
        // The settings fragment receives the whole app detail and is kept so refreshData can reach
        // it.
        mMoreSettingFragment = Bundler.appBottomGuideStyleMoreSettingFragment(mAppDetailData).create();
        mFragments.add(mMoreSettingFragment);
    }

    private void createWorksheetFragment(AppSection appSection, AppWorkSheet appWorkSheet) {
        mShowAppWorkSheetList.add(appWorkSheet);

        // Page type 0 is a worksheet view page, given the admin flag and the app color; type 1 is
        // a custom page.
        switch (appWorkSheet.mPageType) {
            case 0:
                mFragments.add(Bundler.newWorkSheetViewTabFragment(mAppDetailData.appId, appWorkSheet, appSection.appSectionId).mIsAppAdminOrOwner(isAdminOrOwner()).mAppColor(mAppDetailData.iconColor).create());
                break;
            case 1:
                // Custom pages use the native fragment when
                // OemTypeEnumBiz.isPrivateAndVersionLowVersion returns true for the given version
                // string, otherwise the H5 fragment.
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "3.4.0")) {
                    mFragments.add(Bundler.customPageFragment(appWorkSheet).create());
                } else {
                    mFragments.add(Bundler.customPageH5Fragment(appWorkSheet).create());
                }
                break;
        }
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide eventAppWorksheetShowHide) {
        // Events posted by AppWorkSheetListFragment are ignored here, and only events for this app
        // are handled.
        if (eventAppWorksheetShowHide.mClass.equals(AppWorkSheetListFragment.class)) {
            return;
        }
        if (eventAppWorksheetShowHide.mAppId.equals(mHomeApp.appId)) {
            boolean isShowHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
            try {
                // Compares the tab ids of the filtered copies with those of the full section list,
                // both built under the current admin rule; equal lists mean the tab layout would
                // not change.
                ArrayList<String> hideCurrentIds = getShowWorkShetIdList(mHidedWorksheetSections);
                ArrayList<String> hideNewIds = getShowWorkShetIdList(mAppDetailData.appSections);
                // The toString comparison makes order count: the same ids in another order are
                // treated as a change.
                if (hideCurrentIds.toString().equals(hideNewIds.toString())) {
                    return;
                }
                // Posting to a view defers the dialog to the UI thread's message queue, after the
                // current event handling returns.
                mLlContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        showTabChangeAskDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorkSheetShowhideStatus(EventUpdateWorkSheetShowhideStatus eventUpdateWorkSheetShowhideStatus) {
        try {
            // Compares the ids of the current pages with those the new list would yield after the
            // admin visibility filter.
            if (eventUpdateWorkSheetShowhideStatus.appId.equals(mAppDetailData.appId)) {
                boolean isShowHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
                ArrayList<String> hideCurrentIds = getShowWorkShetIdList(mCurrentDataList);
                ArrayList<String> hideNewIds = getShowWorkShetIdList(handleShowHideWorksheetDatas(eventUpdateWorkSheetShowhideStatus.mNewDataList));
                if (hideCurrentIds.toString().equals(hideNewIds.toString())) {
                    return;
                }
                mLlContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        showTabChangeAskDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list to compare for an update: non-admins, and admins who show hidden
     * worksheets, get datas unchanged; otherwise it returns status-1 copies built from
     * datas.
     */
    private ArrayList<AppSection> handleShowHideWorksheetDatas(ArrayList<AppSection> datas) {
        if (isAdminOrOwner()) {
            boolean show = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
            ArrayList<AppSection> hidedWorksheetSections = new ArrayList<>();
            if (datas != null) {
                for (AppSection appSection : datas) {
                    AppSection newAppSection = new AppSection();
                    newAppSection.isListShrink = appSection.isListShrink;
                    newAppSection.mAppWorkSheets = new ArrayList<>();
                    newAppSection.isExpend = appSection.isExpend;
                    newAppSection.appSectionId = appSection.appSectionId;
                    newAppSection.isSelected = appSection.isSelected;
                    newAppSection.name = appSection.name;
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.status == 1) {
                            newAppSection.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    hidedWorksheetSections.add(newAppSection);
                }
            }
            if (show) {
                return datas;
            } else {
                return hidedWorksheetSections;
            }
        } else {
            return datas;
        }
    }

    private void showTabChangeAskDialog() {
        // Offers to reopen the screen so the new tab layout applies; declining keeps the old
        // pages, and taps outside the dialog do not close it.
        new DialogBuilder(getActivity())
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.guide_tab_change_title)
                .positiveText(R.string.restart_app_guide)
                .negativeText(R.string.not_restart_app_guide)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Starts a fresh AppDetailActivity for the same app and finishes this one.
                        Bundler.appDetailActivity(mHomeApp).start(getActivity());
                        finishView();
                    }
                })
                .show();
    }

    /**
     * Builds the tab id list that the event handlers compare: it follows initFragments' selection
     * and appends the marker "moreSetting" wherever a settings page would be created. The
     * non-admin branch uses mWorkSheetSize from the last initFragments, not a count of datas.
     */
    public ArrayList<String> getShowWorkShetIdList(ArrayList<AppSection> datas) {
        ArrayList<String> currentShows = new ArrayList<>();
        // Null or empty input gives an empty list, which differs from any non-empty list and so
        // counts as a change.
        if (datas != null && !datas.isEmpty()) {
            if (isAdminOrOwner()) {
                for (AppSection appSection : datas) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (currentShows.size() == 4) {
                            break;
                        }
                        currentShows.add(appWorkSheet.workSheetId);
                    }
                }

                // For admins, sections of 2 and 3 worksheets give the first four ids and then the
                // marker.
                currentShows.add("moreSetting");
            } else {
                if (mWorkSheetSize > 5) {
                    for (AppSection appSection : datas) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (currentShows.size() == 4) {
                                break;
                            }
                            currentShows.add(appWorkSheet.workSheetId);
                        }
                    }

                    currentShows.add("moreSetting");
                } else if (mWorkSheetSize <= 5) {
                    for (AppSection appSection : datas) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            currentShows.add(appWorkSheet.workSheetId);
                        }
                    }
                }
            }
        }
        return currentShows;
    }

    @Override
    public void showCompanyExpiredDialog() {

    }

    @Override
    public void showNumErrorDialog() {
        // Without a project id the price dialog opens directly with 6; otherwise the company is
        // requested by projectId.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(getActivity(), 6).show();
            return;
        }

        mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, getActivity());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Cleared first because invalidateOptionsMenu makes this run again and again; in check
        // mode the menu stays empty.
        menu.clear();
        if (mCheckMode) {
            return;
        }
        getActivity().getMenuInflater().inflate(R.menu.menu_app_detail, menu);
        addWorksheetMenu = menu.findItem(R.id.menu_add_worksheet);
        MenuItem membersItem = menu.findItem(R.id.menu_member);
        MenuItem editAppItem = menu.findItem(R.id.menu_edit_app);
        MenuItem markItem = menu.findItem(R.id.menu_star);
        MenuItem copyApp = menu.findItem(R.id.menu_copy_app);
        MenuItem quitApp = menu.findItem(R.id.menu_exit_app);
        MenuItem deleteApp = menu.findItem(R.id.menu_delete_app);
        MenuItem addShortcut = menu.findItem(R.id.menu_add_short_launcher);
        MenuItem customGuide = menu.findItem(R.id.menu_custom_guide);
        // Quit and delete titles are drawn red through an HTML font tag.
        quitApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.exit_app) + "</font>"));
        deleteApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.delete_app) + "</font>"));

        // Visibility is layered: mHomeApp sets a first pass, mAppDetailData overrides it once
        // loaded, the error state hides most items, and the final rules below settle delete,
        // add-worksheet and quit.
        if (mHomeApp != null) {
            switch (mHomeApp.permissionType) {
                case 100:
                    editAppItem.setVisible(true);
                    quitApp.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
                case 200:
                case 300:
                    editAppItem.setVisible(true);
                    quitApp.setVisible(false);
                    deleteApp.setVisible(true);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
                default:
                    editAppItem.setVisible(false);
                    quitApp.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(false);
                    customGuide.setVisible(false);
                    if (OemTypeEnumBiz.isHafu()) {
                        membersItem.setVisible(false);
                    } else {
                        membersItem.setVisible(true);
                    }
                    break;
            }

            if (mHomeApp.isMarked) {
                markItem.setTitle(getString(R.string.file_node_unstar));
            } else {
                markItem.setTitle(getString(R.string.file_node_star));
            }

            // Locked apps lose delete, add and copy whatever the role.
            if (mHomeApp.isLock()) {
                deleteApp.setVisible(false);
                addWorksheetMenu.setVisible(false);
                copyApp.setVisible(false);
            }

            // Expired apps lose add and copy, while types 200 and 300 keep delete.
            if (mHomeApp.isExpire()) {
                if (mHomeApp.permissionType == 200 || mHomeApp.permissionType == 300) {
                    deleteApp.setVisible(true);
                }
                addWorksheetMenu.setVisible(false);
                copyApp.setVisible(false);
            }
        }

        if (mAppDetailData != null) {
            switch (mAppDetailData.permissionType) {
                case 100:
                    editAppItem.setVisible(true);
                    quitApp.setVisible(true);
                    addWorksheetMenu.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
                // Types 0 and 50 get the member menu; the members item is hidden when
                // OemTypeEnumBiz.isHafu() is true. Types not listed keep the mHomeApp pass.
                case 0:
                case 50:
                    editAppItem.setVisible(false);
                    quitApp.setVisible(true);
                    addWorksheetMenu.setVisible(false);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(false);
                    customGuide.setVisible(false);
                    if (OemTypeEnumBiz.isHafu()) {
                        membersItem.setVisible(false);
                    } else {
                        membersItem.setVisible(true);
                    }
                    break;
                case 200:
                case 300:
                    editAppItem.setVisible(true);
                    quitApp.setVisible(false);
                    addWorksheetMenu.setVisible(true);
                    deleteApp.setVisible(true);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
            }

            if (mAppDetailData.isMarked) {
                markItem.setTitle(getString(R.string.file_node_unstar));
            } else {
                markItem.setTitle(getString(R.string.file_node_star));
            }

            if (mAppDetailData.isLock()) {
                deleteApp.setVisible(false);
                addWorksheetMenu.setVisible(false);
                copyApp.setVisible(false);
            }

            if (mAppDetailData.isExpire()) {
                if (mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
                    deleteApp.setVisible(true);
                }
                addWorksheetMenu.setVisible(false);
                copyApp.setVisible(false);
            }
        }

        // In the error state only the listed items are hidden; with mNoPermission the members,
        // edit and quit items keep their earlier visibility.
        if (mHasError) {
            addWorksheetMenu.setVisible(false);
            if (!mNoPermission) {
                membersItem.setVisible(false);
            }
            if (!mNoPermission) {
                editAppItem.setVisible(false);
            }
            markItem.setVisible(false);
            if (!mNoPermission) {
                quitApp.setVisible(false);
            }
            addShortcut.setVisible(false);
            deleteApp.setVisible(false);
            copyApp.setVisible(false);
            customGuide.setVisible(false);
        }

        // Delete ends hidden in every case, whatever the passes above decided.
        deleteApp.setVisible(false);

        // Add-worksheet ends shown only on the settings page, for admin or owner, when the app is
        // neither locked nor expired and no error is shown; with three tabs that needs
        // mCurrentPosition 3.
        if (addWorksheetMenu != null && mAppDetailData != null) {
            if (mCurrentPosition == mShowAppWorkSheetList.size() && isAdminOrOwner() && !mAppDetailData.isLock() && !mAppDetailData.isExpire() && !mHasError) {
                addWorksheetMenu.setVisible(true);
            } else {
                addWorksheetMenu.setVisible(false);
            }
        }

        // Quit likewise ends hidden in every case.
        quitApp.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Most actions need mAppDetailData and return early or do nothing until it has loaded.
        switch (item.getItemId()) {
            case R.id.menu_member: {
                if (mAppDetailData == null) {
                    return true;
                }
                Bundler.appRolesActivity(mAppDetailData).start(getActivity());
            }
            break;
            case R.id.menu_edit_app: {
                if (mAppDetailData == null)
                    return true;
                Bundler.editAppDetailActivity(mAppDetailData).start(getActivity());
            }
            break;
            case R.id.menu_star: {
                if (mAppDetailData != null) {
                    mPresenter.markApp(mAppDetailData);
                }
            }
            break;
            case R.id.menu_add_worksheet:
                showAddWorkSheetDialog();
                break;
            case R.id.menu_delete_app:
                if (mAppDetailData != null) {
                    showDeleteAppDialog();
                }
                break;
            case R.id.menu_exit_app:
                if (mAppDetailData != null) {
                    showExitAppDialog();
                }
                break;
            case R.id.menu_copy_app:
                if (mAppDetailData != null) {
                    showCopyAppDialog();
                }
                break;
            case R.id.menu_add_short_launcher: {
                if (mAppDetailData == null)
                    return true;
                // The shortcut launches NewHomeActivity with the app id both in the extras bundle
                // and as a direct extra; CLEAR_TOP with SINGLE_TOP reuses an instance already on
                // top.
                Bundle extras = new Bundle();
                extras.putString("appId", mAppDetailData.appId);
                final Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
                shortcutIntent.setClass(getActivity(), NewHomeActivity.class);
                shortcutIntent.putExtras(extras);
                shortcutIntent.putExtra("appId", mAppDetailData.appId);
                shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The shortcut is added only after the app icon loads; a failed load adds nothing.
                ImageLoader.displayImageWithGlide(getActivity(), mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Transparent pixels become the app color and black pixels become white,
                        // giving a filled icon.
                        bitmap = BitmapUtil.replaceBitmapColor(bitmap, Color.TRANSPARENT,
                                Color.parseColor(mAppDetailData.iconColor));
                        bitmap = BitmapUtil.replaceBitmapColor(bitmap, Color.BLACK, Color.WHITE);
                        LauncherUtil.addShortCut(getActivity(), mAppDetailData.name, mAppDetailData.appId,
                                shortcutIntent, R.drawable.ic_package, bitmap);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
            break;
            case R.id.menu_custom_guide:
                if (getActivity() instanceof AppDetailActivity) {
                    ((AppDetailActivity) getActivity()).intoGuideActivity();
                }
                break;
        }
        // Every item falls through to the superclass result after it is handled.
        return super.onOptionsItemSelected(item);
    }

    private void showCopyAppDialog() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.copyApp(mAppDetailData);
                    }
                })
                .show();
    }

    @Override
    public void showCopyFailed(APIException apiException) {
        StringBuilder strOther = new StringBuilder();
        try {
            // For 300014 the error data is a JSON array of strings, listed one per line under the
            // error message; ["A","B"] gives the content "A\nB\n".
            if (apiException.errorCode == 300014) {
                if (apiException.data instanceof String && !TextUtils.isEmpty((String) apiException.data)) {
                    ArrayList<String> othersString = new Gson().fromJson(((String) apiException.data),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());
                    if (othersString != null && othersString.size() > 0) {
                        for (String s : othersString) {
                            strOther.append(s);
                            strOther.append("\n");
                        }
                    }
                }
                new DialogBuilder(getActivity())
                        .showNegativeButton(false).showPositiveButton(true)
                        .title(apiException.errorMsg)
                        .content(strOther.toString())
                        .show();
            } else if (apiException.errorCode == 300009) {
                // 300009 shows the app-limit message, formatted with 1.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else {
                // Any other code shows only the error message, with empty content.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false).showPositiveButton(true)
                        .title(apiException.errorMsg)
                        .content(strOther.toString())
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void copyAppResult(String appId) {
        // An empty id counts as failure; on success the app lists are told to refresh and this
        // screen closes.
        if (!TextUtils.isEmpty(appId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        } else {
            showMsg(R.string.copy_app_failed);
        }
    }

    private void showExitAppDialog() {
        // The title is recolored after build and before show; confirming calls quitApp.
        MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                })
                .build();

        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    private void showDeleteAppDialog() {
        MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                })
                .alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        MDButton actionButton = dialog.getActionButton(DialogAction.POSITIVE);
                        // Confirming requires the trimmed input to equal the app name exactly;
                        // alwaysCallInputCallback makes this run on every edit.
                        boolean isNameOk = (input.toString().trim()).equals(mAppDetailData.name);
                        if (!TextUtils.isEmpty(input) && isNameOk) {
                            actionButton.setEnabled(true);
                        } else {
                            actionButton.setEnabled(false);
                        }
                    }
                })
                .build();

        // Disabled at first because the input starts empty.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    private void showAddWorkSheetDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_app_worksheet, null, false);
        EditText mEtName = (EditText) dialogView.findViewById(R.id.et_name);
        TextView tvSelectSection = (TextView) dialogView.findViewById(R.id.tv_select_section);
        NestedRecyclerView recyclerView = (NestedRecyclerView) dialogView.findViewById(R.id.recycler_view);
        // Single-element array so the anonymous listeners can change the chosen section id.
        String[] selectSectionId = new String[]{""};
        // With sections, the first already-selected one is chosen, or section 0 is marked
        // selected; the flag is set on mAppDetailData's own sections, so it carries over to the
        // next dialog.
        if (mAppDetailData.hasSections()) {
            boolean hasSelected = false;
            for (AppSection appSection : mAppDetailData.appSections) {
                if (appSection.isSelected) {
                    hasSelected = true;
                    selectSectionId[0] = appSection.appSectionId;
                    break;
                }
            }

            if (!hasSelected) {
                mAppDetailData.appSections.get(0).isSelected = true;
                selectSectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
            }
            tvSelectSection.setVisibility(View.VISIBLE);
            //			设置布局管理器
            recyclerView.setLayoutManager(new FlowLayoutManager());
            //			设置适配器
            AddAppWorksheetSelectSectionAdapter flowAdapter = new AddAppWorksheetSelectSectionAdapter(mAppDetailData.appSections);
            recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
            recyclerView.setAdapter(flowAdapter);
            // Keeps exactly one section selected: the tapped position gets the flag and the id,
            // and all others are cleared.
            flowAdapter.setOnSelectChangeListener(new AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener() {
                @Override
                public void onSelectChange(int position) {
                    for (AppSection appSection : mAppDetailData.appSections) {
                        if (mAppDetailData.appSections.indexOf(appSection) == position) {
                            appSection.isSelected = true;
                            selectSectionId[0] = appSection.appSectionId;
                        } else {
                            appSection.isSelected = false;
                        }
                    }

                    flowAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Without the chooser the first section's id is still used, so appSections must hold
            // at least one entry here.
            tvSelectSection.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            selectSectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
        }


        MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.create_work_sheet)
                .customView(dialogView, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Sends the raw name text; the watcher below keeps the button off while
                        // the name is blank.
                        mPresenter.addWorkSheet(mAppDetailData.appId, selectSectionId[0], mEtName.getText().toString());
                    }
                })
                .build();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.show();
        // Disabled once shown, until the name has text other than spaces.
        View positiveAb = dialog.getActionButton(DialogAction.POSITIVE);
        positiveAb.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * When the worksheet owns a tab, switches the pager to it and returns true; otherwise returns
     * false without moving.
     */
    public boolean isAppWorksheetShow(AppWorkSheet currentAppWorksheet) {
        if (mShowAppWorkSheetList != null && mShowAppWorkSheetList.size() > 0) {
            for (AppWorkSheet appWorkSheet : mShowAppWorkSheetList) {
                if (appWorkSheet.workSheetId.equals(currentAppWorksheet.workSheetId)) {
                    try {
                        mViewPager.setCurrentItem(mShowAppWorkSheetList.indexOf(appWorkSheet));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe
    public void onEventNeedCheckShowTabChangeDialog(EventNeedCheckShowTabChangeDialog event) {
        // Ignores events without data or for another app; compares the current pages with those
        // the event's data would give under the same admin and preference rules.
        if (event.mAppDetailData != null && event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            //			检测tab变化
            ArrayList<String> hideCurrentIds = getShowWorkShetIdList(mCurrentDataList);
            ArrayList<String> hideNewIds = new ArrayList<>();
            if (isAdminOrOwner()) {
                boolean isShowHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
                ArrayList<AppSection> hidedWorksheetSections = new ArrayList<>();
                if (event.mAppDetailData.appSections != null) {
                    for (AppSection appSection : event.mAppDetailData.appSections) {
                        AppSection newAppSection = new AppSection();
                        newAppSection.isListShrink = appSection.isListShrink;
                        newAppSection.mAppWorkSheets = new ArrayList<>();
                        newAppSection.isExpend = appSection.isExpend;
                        newAppSection.appSectionId = appSection.appSectionId;
                        newAppSection.isSelected = appSection.isSelected;
                        newAppSection.name = appSection.name;
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (appWorkSheet.status == 1) {
                                newAppSection.mAppWorkSheets.add(appWorkSheet);
                            }
                        }
                        hidedWorksheetSections.add(newAppSection);
                    }
                }
                if (isShowHided) {
                    hideNewIds = getShowWorkShetIdList(event.mAppDetailData.appSections);
                } else {
                    hideNewIds = getShowWorkShetIdList(hidedWorksheetSections);
                }
            } else {
                hideNewIds = getShowWorkShetIdList(event.mAppDetailData.appSections);
            }

            // Any difference in ids or order defers the reopen prompt to the UI queue.
            if (!hideNewIds.toString().equals(hideCurrentIds.toString())) {
                mLlContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        showTabChangeAskDialog();
                    }
                });
                return;
            }
        }
    }

    /**
     * Replaces the stored detail without re-rendering; pages and menu keep their state until
     * something refreshes them.
     */
    public void setAppDetailData(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    public void changeCheckMode(boolean checkMode) {
        refreshViewByMode(checkMode);
    }

    /**
     * Check mode empties the menu, stops swiping, hides the tab bar and passes the flag to the
     * current page when it is a worksheet view page; other pages are left alone.
     */
    private void refreshViewByMode(boolean checkMode) {
        mCheckMode = checkMode;
        getActivity().invalidateOptionsMenu();
        mViewPager.setScrollEnabled(!checkMode);
        if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
            ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).changeToCheckMode(checkMode);
        }

        mLlBottomTab.setVisibility(checkMode ? View.GONE : View.VISIBLE);

        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Delegates to the current worksheet page; the settings page, custom pages and any failure,
     * such as an empty page list, give false.
     */
    public boolean isBtmEmpty() {
        try {
            if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
                return ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).isBtnEmpty();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Forwards the status only to a current worksheet view page; exceptions are swallowed.
     */
    public void updateBtnStatus(int status) {
        try {
            if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
                ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).updateBtnStatus(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no settings page was built, as for non-admins with five or fewer
     * worksheets.
     */
    public void refreshData() {
        if (mMoreSettingFragment != null) {
            mMoreSettingFragment.refreshData();
        }
    }

    @Override
    public void setApplyDisabled() {
        // Turns the apply button off; nothing in this class turns it back on.
        mTvApplyJoin.setEnabled(false);
    }
}
