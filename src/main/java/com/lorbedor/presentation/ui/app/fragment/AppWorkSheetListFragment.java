/*
 * Shows one app's detail page: a coloured header with icon, name and a description button, then
 * the app's worksheet sections in a list or grid, or an empty or error panel in their place.
 * initData asks the presenter for the detail. The presenter calls back renderAppDetail, which
 * stores mAppDetailData and paints the header. It then checks the display-hidden and fixed states,
 * which route to showErrorView. If neither applies, refreshEmptyShow builds both adapters and
 * handleShowHideWorksheetDatas chooses the filtered or full section list. mHasError and
 * mNoPermission feed onPrepareOptionsMenu, which runs again after every invalidateOptionsMenu, and
 * a per-app preference decides whether hidden worksheets are listed. The fragment listens on
 * MDEventBus from initInjector until onDestroyView and reloads or closes when other screens post
 * events carrying the same appId; menu and long-press actions go through the presenter, whose
 * results come back through the view callbacks below.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.RefreshLayout;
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
import com.lorbedor.presentation.ui.app.adapter.AppGradSectionsAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorksheetListView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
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

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * View side of the presenter pair; the view fields below are package-private because the generated
 * ViewBinder assigns them directly.
 */
public class AppWorkSheetListFragment extends BaseFragmentNoShdow implements IAppWorksheetListView {
    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IAppWorksheetListPresenter mPresenter;

    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind in onDestroyView sets every
     * bound view field below to null.
     */
    Unbinder unbinder;

    /**
     * Read without a null check in setView and initClick, so it must be set before the view is
     * built; initData and onPrepareOptionsMenu do check it for null.
     */
    HomeApp mHomeApp;
    /**
     * Views assigned by the generated ViewBinder from layout ids; they are null again after
     * unbind.
     */
    ImageView mIvIcon;
    TextView mTvName;
    ImageView mIvDesc;
    LinearLayout mLlName;
    LinearLayout mLlBg;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    ImageView mIvEmpty;
    TextView mTvEmpty;
    LinearLayout mLlEmpty;
    ImageView mIvError;
    TextView mTvErrorMsg;
    TextView mTvApplyJoin;
    LinearLayout mLlError;
    SwitchButton mSwShowWorksheetHided;
    LinearLayout mLlShowHideConfig;
    ScrollView mScrollview;
    TextView mTvFixedAccountTips;
    LinearLayout mLlFixedTips;

    /**
     * Both adapters are built in refreshEmptyShow over the same sections and both receive every
     * setDataList call, but only the one matching mShowMode (0 list, 1 grid) is attached to
     * mRecyclerView, so changeMode can swap them without rebuilding.
     */
    private AppSectionsAdapter mListAdapter;
    private AppGradSectionsAdapter mGradAdapter;
    /**
     * Null until the first renderAppDetail; isAdminOrOwner and some event handlers read it
     * directly, so they expect the detail to be loaded. Its appSections are the unfiltered source
     * for the adapters and for filtering.
     */
    private AppDetailData mAppDetailData;
    /**
     * The list last passed to setDataList, either mAppDetailData.appSections itself or the
     * filtered copy; the click listener's positions index into it, so it must be the same list the
     * attached adapter shows.
     */
    private ArrayList<AppSection> mCurrentDataList;
    /**
     * Rebuilt on each handleShowHideWorksheetDatas call; the copies are new AppSection objects,
     * but they hold the same AppWorkSheet instances as the originals.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;
    /**
     * Set whenever the error panel is shown and cleared only when renderAppDetail passes both
     * state checks; onPrepareOptionsMenu hides most items while it is true.
     */
    private boolean mHasError;
    /**
     * Set only for error 300007 and never cleared in this class; while true the error branch of
     * the menu keeps member, edit and exit items as they were.
     */
    private boolean mNoPermission;
    /**
     * True when changeMode threw, so onResume retries the switch with the stored mode.
     */
    private boolean needChangeMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_worksheet_list;
    }

    @Override
    protected void initInjector() {
        // Fields are injected first and the bus registration comes last; from that point
        // @Subscribe handlers can run, even before renderAppDetail has set mAppDetailData.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Matched by the unregister in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        // Paints the header from the list-level app data so something shows before the detail
        // arrives; renderAppDetail later repaints it with server values. It is skipped when no
        // colour is known, and Color.parseColor throws on a string it cannot parse.
        if (!TextUtils.isEmpty(mHomeApp.iconColor)) {
            mLlBg.setBackgroundColor(Color.parseColor(mHomeApp.iconColor));
            ImageLoader.displayImageWithGlide(getActivity(), mHomeApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(final Bitmap bitmap) {
                    // Failures while setting or tinting the bitmap are only printed, leaving the
                    // previous icon in place.
                    try {
                        mIvIcon.setImageBitmap(bitmap);
                        // The loaded icon is tinted white to sit on the app-coloured mLlBg
                        // background.
                        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
        mTvName.setText(mHomeApp.name);
        // refreshEmptyShow installs a fresh LinearLayoutManager again when it builds the adapters.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initClick();
    }

    private void initClick() {
        mSwShowWorksheetHided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is stored per app under the key prefix plus appId;
                // handleShowHideWorksheetDatas reads the same key with default true and sets the
                // switch back from it.
                util().preferenceManager().put("Show_worksheet_hided" + mHomeApp.appId, isChecked);
                handleShowHideWorksheetDatas();
                // Tagged with this class so the receiving handler can tell the event came from
                // here; other screens showing the same app re-filter on it.
                MDEventBus.getBus().post(new EventAppWorksheetShowHide(AppWorkSheetListFragment.class, mHomeApp.appId));
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole detail; the presenter ends the spinner through
                // hideRefresh.
                initData();
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDescDialog();
            }
        });
        RxViewUtil.clicks(mTvApplyJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The button is made visible only for error 300006; the presenter may later call
                // setApplyDisabled.
                mPresenter.addAppApply(mHomeApp.appId);
            }
        });
    }

    /**
     * Re-filters when another screen toggles hidden worksheets for this app. Any event whose
     * source class is this fragment class is ignored, because the instance that posted it has
     * already re-filtered in the switch listener; other instances of this class skip it too.
     */
    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide event) {
        if (event.mClass.equals(AppWorkSheetListFragment.class)) {
            return;
        }
        if (event.mAppId.equals(mHomeApp.appId)) {
            handleShowHideWorksheetDatas();
        }
    }

    private void refreshShowHided() {
        util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
        refreshAdapter();
    }

    /**
     * Only permissionType 100 or 200 counts here, while onPrepareOptionsMenu groups 300 with 200.
     * It dereferences mAppDetailData, so it needs the detail loaded.
     */
    private boolean isAdminOrOwner() {
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    @Override
    protected void initData() {
        // Exceptions from starting the request are printed and swallowed; with no mHomeApp nothing
        // is requested.
        try {
            if (mHomeApp != null) {
                mPresenter.getAppDetail(mHomeApp.appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDescDialog() {
        // Does nothing until the detail is loaded or when the description is empty, so the
        // automatic first-load call in renderAppDetail shows nothing for apps without a
        // description.
        if (mAppDetailData == null || TextUtils.isEmpty(mAppDetailData.description)) {
            return;
        }
        // Passes the detail and the admin-or-owner flag to the dialog fragment.
        Bundler.appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner())
                .create()
                .show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId; ButterKnife then fills the view fields through the
        // generated ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null.
        unbinder.unbind();
        // Events posted after this point are no longer delivered to this fragment, even though
        // registration happened in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEditAppDesc(EventEditAppDesc event) {
        // Only the description of the matching app is copied, and the info icon is shown only when
        // that description is non-empty.
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.description = event.mAppDetailData.description;
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
        }
    }

    //负责人，管理员才能修改
    public AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener = new AppSectionsAdapter.OnWorkSheetClickListener() {
        // Flips the shrink flag of the section at this position in mCurrentDataList. When the
        // filtered copy is shown, only the copy changes; the next re-filter copies isListShrink
        // from the original section again.
        @Override
        public void onExpendClick(final int position) {
            if (mAppDetailData == null) {
                return;
            }
            mCurrentDataList.get(position).isListShrink = !mCurrentDataList.get(position).isListShrink;
            refreshAdapter();
        }

        // mPageType 0 opens the worksheet tab screen and 1 opens a custom page; other values do
        // nothing. The section id comes from outPos in mCurrentDataList, which must match what the
        // adapter shows.
        @Override
        public void onWorkSheetClick(final int outPos, final int position, final AppWorkSheet appWorkSheet) {
            if (appWorkSheet.mPageType == 0) {
                Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, mCurrentDataList.get(outPos).appSectionId).start(getActivity());
            } else if (appWorkSheet.mPageType == 1) {
                Bundler.customPageActivity(appWorkSheet).mAppId(mAppDetailData.appId).mGroupId(mCurrentDataList.get(outPos).appSectionId).start(getActivity());
            }
        }

        // Long press does something only for admin or owner. Status 1 offers a hide item and any
        // other status offers a show item; both go to updateWorkSheetStatus, and the outcome
        // arrives in updateAppWorksheetStatusSuccess.
        @Override
        public void onWorkSheetLongClick(int outPos, int position, final AppWorkSheet appWorkSheet) {
            if (isAdminOrOwner()) {
                int textId = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                int iconResId = appWorkSheet.status == 1 ? R.drawable.ic_eye_closed_gray : R.drawable.ic_eye_open_gray;
                // The item id reuses the string resource id, which is why the switch below matches
                // on R.string values.
                int id = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                new BottomSheet.Builder(getActivity())
                        .title(appWorkSheet.workSheetName)
                        .sheet(textId, iconResId, id)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.string.show_worksheet:
                                    case R.string.hide_worksheet:
                                        mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                        break;
                                }
                                return false;
                            }
                        })
                        .show();
            }
        }
    };

    /**
     * Status 1 reports shown and 2 reports hidden; any other status shows no message. The switch
     * row is recomputed because hasHideWorkSheet depends on whether any status-2 worksheet
     * remains.
     */
    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
        handleShowHideWorksheetDatas();
        refreshShowHideSwShow();
    }

    /**
     * Notifies only the adapter attached for the current mShowMode; the other one is rebound when
     * changeMode attaches it. Before the detail loads nothing happens.
     */
    public void refreshAdapter() {
        if (mAppDetailData != null) {
            if (mAppDetailData.mShowMode == 0) {
                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                }
            } else if (mAppDetailData.mShowMode == 1) {
                if (mGradAdapter != null) {
                    mGradAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void hideRefresh() {
        // Acts only while the spinner is running, so extra calls from the presenter are harmless.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.postRefreshing(false);
        }
    }

    /**
     * Shows the error state for the API error code:
     * 300004 / 300005 app deleted or closed, 300006 not a member, 300007 no permission,
     * 40088 app fixed, 800000 app display hidden.
     */
    @Override
    public void showErrorView(Throwable throwable) {
        // When hosted by AppDetailActivity, the activity also receives the error for its own
        // handling.
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).showErrorView(throwable);
        }
        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        mLlError.setVisibility(View.VISIBLE);
        mHasError = true;
        // The cast requires an APIException; checkIsAppDisplayHide and checkIsAppFixed build one
        // with only errorCode set.
        int errorCode = ((APIException) throwable).errorCode;
        switch (errorCode) {
            case 300004:
            case 300005:
                // A deleted or closed app also hides the name row.
                mLlName.setVisibility(View.GONE);
                //app已删除
                mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                mIvError.setImageResource(R.drawable.ic_app_close_delete);
                mTvErrorMsg.setText(R.string.app_delete_or_close);
                break;
            case 300006:
                // The fallback background is used only when the list data had no colour; otherwise
                // the colour painted in setView stays.
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_not_member_no_permission);
                // Only this case offers the apply-to-join button.
                mTvApplyJoin.setVisibility(View.VISIBLE);
                break;
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                // Lets onPrepareOptionsMenu keep member, edit and exit items for this state.
                mNoPermission = true;
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_no_any_permission);
                break;
            case 40088:
                // This case reads mAppDetailData.fixRemark and fixAccount directly, so it expects
                // the detail loaded, as it is when checkIsAppFixed triggers it.
                if (mAppDetailData == null || TextUtils.isEmpty(mAppDetailData.iconColor)) {
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                // Moves the error block down by 24dp, converted to pixels, and left-aligns the
                // remark text.
                mLlError.setPadding(0, DisplayUtil.dip2px(getActivity(), 24), 0, 0);
                mIvError.setImageResource(R.drawable.ic_app_fixed_status);
                mTvErrorMsg.setText(mAppDetailData.fixRemark);
                mTvErrorMsg.setGravity(Gravity.LEFT);
                mLlFixedTips.setVisibility(View.VISIBLE);
                if (mAppDetailData.fixAccount != null) {
                    String fullName = mAppDetailData.fixAccount.fullName;
                    String fixAccount = res().getString(R.string.app_fixed_account_tips, fullName);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fixAccount);
                    // The span starts at the first occurrence of the name in the formatted tip.
                    // For example, if the tip reads "fixed by AB." with fullName "AB", start is 9
                    // and both spans cover [9, 11).
                    int start = fixAccount.indexOf(fullName);
                    // Tapping the name opens that account's contact detail; LinkMovementMethod,
                    // set below, is what routes taps to the span.
                    spannableStringBuilder.setSpan(new IntentSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String accountId = mAppDetailData.fixAccount.contactId;
                            Bundler.contactDetailActivity(accountId).start(getActivity());
                        }
                    }), start, start + fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff1f8ee7), start, start + fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFixedAccountTips.setText(spannableStringBuilder);
                    mTvFixedAccountTips.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            case 800000:
                mIvError.setImageResource(R.drawable.ic_app_display_hide);
                mTvErrorMsg.setText(R.string.app_display_hide);
                break;
        }
        // Rebuilds the menu so the error flags set above hide the matching items.
        getActivity().invalidateOptionsMenu();
    }


    @Override
    public void renderAppDetail(final AppDetailData appDetailData) {
        // Stored first because every later step, including the state checks and the menu, reads
        // the field.
        mAppDetailData = appDetailData;
        // The toolbar, header background and status bar all share this parsed colour; parseColor
        // throws on an unparsable value.
        int mainColor = Color.parseColor(appDetailData.iconColor);
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).setToolBarColor(mainColor);
        }
        mLlBg.setBackgroundColor(mainColor);
        ImageLoader.displayImageWithGlide(getActivity(), appDetailData.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                try {
                    mIvIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
        mTvName.setText(appDetailData.name);
        StatusBarUtils.setColor(getActivity(), mainColor);

        // The display-hidden check runs before the fixed check. Either one shows its error and
        // returns, leaving mHasError true and building no adapters.
        if (checkIsAppDisplayHide()) return;

        if (checkIsAppFixed()) return;

        // Reaching this point clears any error state from an earlier load.
        mHasError = false;

        mIvDesc.setVisibility(TextUtils.isEmpty(appDetailData.description)? View.GONE : View.VISIBLE);
        // One-time prompt per app: the key defaults to true and is written false right after, so
        // the description dialog opens automatically only on the first successful load of each
        // app.
        boolean showDialog = util().preferenceManager().uGet("session_avatar_main_color" + appDetailData.appId, true);
        if (showDialog) {
            showDescDialog();
        }
        util().preferenceManager().uPut("session_avatar_main_color" + appDetailData.appId, false);
        // Builds both adapters over the unfiltered sections before handleShowHideWorksheetDatas
        // runs at the end, because setDataList only updates adapters that already exist.
        refreshEmptyShow();
        getActivity().invalidateOptionsMenu();

        // Forces the name views to redraw and remeasure after their text changed.
        mTvName.postInvalidate();
        mTvName.requestLayout();
        mLlName.postInvalidate();
        mLlName.requestLayout();

        handleShowHideWorksheetDatas();
    }

    /**
     * Uses error code 800000 to show the display-hidden state through the same showErrorView path.
     */
    private boolean checkIsAppDisplayHide() {
        if (mAppDetailData.appDisplayHide) {
            mHasError = true;
            APIException exception = new APIException();
            exception.errorCode = 800000;
            showErrorView(exception);
            return true;
        }
        return false;
    }

    /**
     * Fixed apps block only users who are not admin or owner; admins and owners still see the
     * content. Error code 40088 drives the panel.
     */
    private boolean checkIsAppFixed() {
        if (!isAdminOrOwner() && mAppDetailData.fixed) {
            mHasError = true;
            APIException exception = new APIException();
            exception.errorCode = 40088;
            showErrorView(exception);
            return true;
        }
        return false;
    }

    /**
     * Admins and owners filter by worksheet status under the stored switch choice, while other
     * users filter by mNavigateHide. Exceptions leave the previous list in place.
     */
    private void handleShowHideWorksheetDatas() {
        try {
            // The switch is set from the preference (default true). The filtered copies keep
            // status-1 worksheets and add the others only when showHided is true, but in that case
            // the full list is used directly. Example: statuses [1, 2, 1] with showHided false
            // give a copy with the two status-1 worksheets.
            if (isAdminOrOwner()) {
                boolean showHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, true);
                mSwShowWorksheetHided.setChecked(showHided);
                mHidedWorksheetSections = new ArrayList<>();
                if (mAppDetailData.appSections != null) {
                    for (AppSection appSection : mAppDetailData.appSections) {
                        AppSection hideWorksheetSection = new AppSection();
                        hideWorksheetSection.isListShrink = appSection.isListShrink;
                        hideWorksheetSection.mAppWorkSheets = new ArrayList<>();
                        hideWorksheetSection.isExpend = appSection.isExpend;
                        hideWorksheetSection.appSectionId = appSection.appSectionId;
                        hideWorksheetSection.isSelected = appSection.isSelected;
                        hideWorksheetSection.name = appSection.name;
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (appWorkSheet.status == 1) {
                                hideWorksheetSection.mAppWorkSheets.add(appWorkSheet);
                            } else if (showHided) {
                                hideWorksheetSection.mAppWorkSheets.add(appWorkSheet);
                            }
                        }
                        mHidedWorksheetSections.add(hideWorksheetSection);
                    }
                }
                if (showHided) {
                    setDataList(mAppDetailData.appSections);
                } else {
                    setDataList(mHidedWorksheetSections);
                }
            } else {
                // Other users never see worksheets with mNavigateHide set, whatever their status,
                // and the switch plays no part.
                mHidedWorksheetSections = new ArrayList<>();
                if (mAppDetailData.appSections != null) {
                    for (AppSection appSection : mAppDetailData.appSections) {
                        AppSection hideWorksheetSection = new AppSection();
                        hideWorksheetSection.isListShrink = appSection.isListShrink;
                        hideWorksheetSection.mAppWorkSheets = new ArrayList<>();
                        hideWorksheetSection.isExpend = appSection.isExpend;
                        hideWorksheetSection.appSectionId = appSection.appSectionId;
                        hideWorksheetSection.isSelected = appSection.isSelected;
                        hideWorksheetSection.name = appSection.name;
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (!appWorkSheet.mNavigateHide) {
                                hideWorksheetSection.mAppWorkSheets.add(appWorkSheet);
                            }
                        }
                        mHidedWorksheetSections.add(hideWorksheetSection);
                    }
                }
                setDataList(mHidedWorksheetSections);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mCurrentDataList keeps the reference passed in, even null, while the adapters receive an
     * empty list in that case.
     */
    private void setDataList(ArrayList<AppSection> dataList) {
        this.mCurrentDataList = dataList;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (mListAdapter != null) {
            mListAdapter.setDataList(dataList);
        }
        if (mGradAdapter != null) {
            mGradAdapter.setDataList(dataList);
        }
        refreshAdapter();
    }

    /**
     * Hides the error panel, chooses between empty state and content, and on content creates both
     * adapters anew over the unfiltered sections. A null section list counts as empty.
     */
    private void refreshEmptyShow() {
        mLlError.setVisibility(View.GONE);
        if (mAppDetailData.appSections != null) {
            if (isWorkSheetEmpty()) {
                showEmpty(true);
            } else {
                showEmpty(false);
                {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mListAdapter = new AppSectionsAdapter(mAppDetailData.appSections);
                    mListAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);

                    mGradAdapter = new AppGradSectionsAdapter(mAppDetailData.appSections, mAppDetailData.iconColor);
                    mGradAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);

                    // Tells listeners the app's display mode along with the detail.
                    MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppDetailData.appId, mAppDetailData.mShowMode, mAppDetailData));
                    // Mode 0 attaches the list adapter on the chat background colour, mode 1 the
                    // grid adapter on white; other modes attach nothing.
                    if (mAppDetailData.mShowMode == 0) {
                        mRecyclerView.setAdapter(mListAdapter);
                        mScrollview.setBackgroundColor(res().getColor(R.color.bg_chat));
                    } else if (mAppDetailData.mShowMode == 1) {
                        mRecyclerView.setAdapter(mGradAdapter);
                        mScrollview.setBackgroundColor(res().getColor(R.color.white));
                    }
                }
            }
        } else {
            showEmpty(true);
        }
    }

    /**
     * True when there are no sections, when the only section is unnamed with no worksheets, or
     * when no worksheet in any non-null section is visible in navigation. Sections with empty
     * lists leave the flag true, so two empty sections also count as empty.
     */
    private boolean isWorkSheetEmpty() {
        boolean isWorkSheetNavAllHide = true;
        for (int i = 0; i < mAppDetailData.appSections.size(); i++) {
            AppSection section = mAppDetailData.appSections.get(i);
            // The scan stops at the first visible worksheet found; a null section is skipped.
            if (!isWorkSheetNavAllHide) {
                break;
            }
            if (section == null) {
                continue;
            }
            for (int j = 0; j < section.mAppWorkSheets.size(); j++) {
                if (!section.mAppWorkSheets.get(j).mNavigateHide) {
                    isWorkSheetNavAllHide = false;
                    break;
                }
            }
        }
        // && binds tighter than ||, so the single-section test is one clause of three.
        if (mAppDetailData.appSections.size() == 0 || mAppDetailData.appSections.size() == 1 && TextUtils.isEmpty(mAppDetailData.appSections.get(0).name) && CollectionUtil.isEmpty(mAppDetailData.appSections.get(0).mAppWorkSheets) || isWorkSheetNavAllHide) {
            return true;
        }
        return false;
    }

    /**
     * The switch row is recomputed first, and the empty image and text depend on whether the user
     * is admin or owner.
     */
    private void showEmpty(boolean isEmpty) {
        refreshShowHideSwShow();

        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isAdminOrOwner()) {
            mIvEmpty.setImageResource(R.drawable.ic_app_worksheet_null);
            mTvEmpty.setText(R.string.app_empty_create_worksheet);
        } else {
            mIvEmpty.setImageResource(R.drawable.ic_app_permissions_null);
            mTvEmpty.setText(R.string.app_empty_not_admin);
        }
    }

    /**
     * The row appears only when there is content, the user is admin or owner, and at least one
     * worksheet has status 2.
     */
    private void refreshShowHideSwShow() {
        mLlShowHideConfig.setVisibility(!isWorkSheetEmpty() && isAdminOrOwner() && hasHideWorkSheet() ? View.VISIBLE : View.GONE);
    }

    /**
     * Scans the unfiltered sections, so worksheets already filtered out of the view still count.
     */
    private boolean hasHideWorkSheet() {
        if (mAppDetailData != null && mAppDetailData.appSections != null && mAppDetailData.appSections.size() > 0) {
            for (AppSection section : mAppDetailData.appSections) {
                for (AppWorkSheet appWorkSheet : section.mAppWorkSheets) {
                    if (appWorkSheet.status == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The menu is rebuilt from scratch on every invalidate, in layers: first the list-level
     * mHomeApp rights, then mAppDetailData overriding them once loaded, then the error state
     * hiding items, and finally delete and exit are hidden in every case.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_app_detail, menu);
        MenuItem add_worksheet = menu.findItem(R.id.menu_add_worksheet);
        MenuItem member = menu.findItem(R.id.menu_member);
        MenuItem edit_app = menu.findItem(R.id.menu_edit_app);
        MenuItem star_this = menu.findItem(R.id.menu_star);
        MenuItem copy_app = menu.findItem(R.id.menu_copy_app);
        MenuItem exit_app = menu.findItem(R.id.menu_exit_app);
        MenuItem delete_app = menu.findItem(R.id.menu_delete_app);
        MenuItem add_short_launcher = menu.findItem(R.id.menu_add_short_launcher);
        MenuItem custom_guide = menu.findItem(R.id.menu_custom_guide);
        // Colours the exit and delete titles red through an HTML font tag.
        exit_app.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.exit_app) + "</font>"));
        delete_app.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.delete_app) + "</font>"));
        if (mHomeApp != null) {
            // Permission 100 and the 200/300 group show edit, copy and custom guide; any other
            // value hides them and shows member unless OemTypeEnumBiz.isHafu(). add_worksheet
            // keeps its inflated state in this switch.
            switch (mHomeApp.permissionType) {
                case 100:
                    edit_app.setVisible(true);
                    exit_app.setVisible(true);
                    delete_app.setVisible(false);
                    copy_app.setVisible(true);
                    custom_guide.setVisible(true);
                    break;
                case 200:
                case 300:
                    edit_app.setVisible(true);
                    exit_app.setVisible(false);
                    delete_app.setVisible(true);
                    copy_app.setVisible(true);
                    custom_guide.setVisible(true);
                    break;
                default:
                    edit_app.setVisible(false);
                    exit_app.setVisible(true);
                    delete_app.setVisible(false);
                    copy_app.setVisible(false);
                    custom_guide.setVisible(false);
                    if (OemTypeEnumBiz.isHafu()) {
                        member.setVisible(false);
                    } else {
                        member.setVisible(true);
                    }
                    break;
            }
            // A locked app hides delete, add and copy; an expired app hides add and copy but turns
            // delete on again for 200 and 300.
            if (mHomeApp.isMarked) {
                star_this.setTitle(getString(R.string.file_node_unstar));
            } else {
                star_this.setTitle(getString(R.string.file_node_star));
            }

            if (mHomeApp.isLock()) {
                delete_app.setVisible(false);
                add_worksheet.setVisible(false);
                copy_app.setVisible(false);
            }

            if (mHomeApp.isExpire()) {
                if (mHomeApp.permissionType == 200 || mHomeApp.permissionType == 300) {
                    delete_app.setVisible(true);
                }
                add_worksheet.setVisible(false);
                copy_app.setVisible(false);
            }
        }

        if (mAppDetailData != null) {
            // There is no default case, so other permission values keep what the mHomeApp layer
            // set.
            switch (mAppDetailData.permissionType) {
                case 0:
                case 50:
                    edit_app.setVisible(false);
                    exit_app.setVisible(true);
                    add_worksheet.setVisible(false);
                    delete_app.setVisible(false);
                    copy_app.setVisible(false);
                    custom_guide.setVisible(false);
                    if (OemTypeEnumBiz.isHafu()) {
                        member.setVisible(false);
                    } else {
                        member.setVisible(true);
                    }
                    break;
                case 100:
                    edit_app.setVisible(true);
                    exit_app.setVisible(true);
                    add_worksheet.setVisible(true);
                    delete_app.setVisible(false);
                    copy_app.setVisible(true);
                    custom_guide.setVisible(true);
                    break;
                case 200:
                case 300:
                    edit_app.setVisible(true);
                    exit_app.setVisible(false);
                    add_worksheet.setVisible(true);
                    delete_app.setVisible(true);
                    copy_app.setVisible(true);
                    custom_guide.setVisible(true);
                    break;
            }
            if (mAppDetailData.isMarked) {
                star_this.setTitle(getString(R.string.file_node_unstar));
            } else {
                star_this.setTitle(getString(R.string.file_node_star));
            }

            if (mAppDetailData.isLock()) {
                delete_app.setVisible(false);
                add_worksheet.setVisible(false);
                copy_app.setVisible(false);
            }

            if (mAppDetailData.isExpire()) {
                if (mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
                    delete_app.setVisible(true);
                }
                add_worksheet.setVisible(false);
                copy_app.setVisible(false);
            }
        }
        // An error hides nearly everything; with mNoPermission set, member, edit and exit keep
        // their earlier visibility.
        if (mHasError) {
            add_worksheet.setVisible(false);
            if (!mNoPermission) {
                member.setVisible(false);
            }
            if (!mNoPermission) {
                edit_app.setVisible(false);
            }
            star_this.setVisible(false);
            if (!mNoPermission) {
                exit_app.setVisible(false);
            }
            add_short_launcher.setVisible(false);
            delete_app.setVisible(false);
            copy_app.setVisible(false);
            custom_guide.setVisible(false);
        }
        // This runs last, so delete and exit stay hidden whatever the rules above decided.
        delete_app.setVisible(false);
        exit_app.setVisible(false);
    }

    /**
     * Most actions need the detail loaded and do nothing without it; every case ends in the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_worksheet:
                showAddWorkSheetDialog();
                break;
            case R.id.menu_custom_guide:
                if (getActivity() instanceof AppDetailActivity) {
                    ((AppDetailActivity) getActivity()).intoGuideActivity();
                }
                break;
            case R.id.menu_delete_app:
                if (mAppDetailData != null) {
                    showDeleteAppDialog();
                }
                break;
            case R.id.menu_edit_app:
                if (mAppDetailData == null) return true;
                Bundler.editAppDetailActivity(mAppDetailData).start(getActivity());
                break;
            case R.id.menu_copy_app:
                if (mAppDetailData != null) {
                    showCopyAppDialog();
                }
                break;
            case R.id.menu_exit_app:
                if (mAppDetailData != null) {
                    showExitAppDialog();
                }
                break;
            case R.id.menu_member:
                if (mAppDetailData == null) return true;
                Bundler.appRolesActivity(mAppDetailData).start(getActivity());
                break;
            case R.id.menu_star:
                if (mAppDetailData != null) {
                    mPresenter.markApp(mAppDetailData);
                }
                break;
            case R.id.menu_add_short_launcher:
                if (mAppDetailData == null) return true;
                // 创建启动快捷方式的Intent
                final Bundle bundle = new Bundle();
                // The app id goes both into a Bundle and directly as an extra on the same intent.
                bundle.putString("appId", mAppDetailData.appId);
                final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                launcherIntent.setClass(getActivity(), NewHomeActivity.class);
                launcherIntent.putExtras(bundle);
                launcherIntent.putExtra("appId", mAppDetailData.appId);
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // 设置启动模式
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With CLEAR_TOP and SINGLE_TOP, an existing NewHomeActivity is brought forward
                // and receives the intent instead of a new one stacking on top.
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The shortcut is added only after the icon loads; onFailed does nothing, so a
                // failed load adds no shortcut.
                ImageLoader.displayImageWithGlide(getActivity(), mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        // Colour value 0 is fully transparent in Android's ARGB ints; the bitmap
                        // goes through BitmapUtil.replaceBitmapColor twice, first from 0 to the
                        // app colour, then from black to white.
                        Bitmap replaced = BitmapUtil.replaceBitmapColor(bitmap, 0, Color.parseColor(mAppDetailData.iconColor));
                        replaced = BitmapUtil.replaceBitmapColor(replaced, Color.BLACK, Color.WHITE);
                        LauncherUtil.addShortCut(getActivity(), mAppDetailData.name, mAppDetailData.appId, launcherIntent, R.drawable.ic_package, replaced);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming starts the copy; the outcome arrives in copyAppResult or showCopyFailed.
     */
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
    public void copyAppResult(String newAppId) {
        if (!TextUtils.isEmpty(newAppId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        } else {
            showMsg(R.string.copy_app_failed);
        }
    }

    /**
     * Any exception while parsing or building the dialog is printed and no dialog is shown.
     */
    @Override
    public void showCopyFailed(APIException throwable) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // For 300014 a JSON string array in data is listed one id per line under the server
            // message; for example data ["a","b"] gives content "a\nb\n". Data that is not a
            // non-empty string leaves the content empty.
            if (throwable.errorCode == 300014) {
                if (throwable.data instanceof String && !TextUtils.isEmpty((String) throwable.data)) {
                    Gson gson = new Gson();
                    ArrayList<String> projectIds = gson.fromJson((String) throwable.data, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (projectIds != null && projectIds.size() > 0) {
                        for (String id : projectIds) {
                            stringBuilder.append(id);
                            stringBuilder.append("\n");
                        }
                    }
                }
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(throwable.errorMsg)
                        .content(stringBuilder.toString())
                        .show();
            } else if (throwable.errorCode == 300009) {
                // The quota dialog formats its content with the argument 1.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else {
                // Other codes show the server message with empty content, since the builder is
                // still empty.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(throwable.errorMsg)
                        .content(stringBuilder.toString())
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showExitAppDialog() {
        final MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                }).build();
        // The title is coloured after build(), which is why the dialog is built before being
        // shown.
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    /**
     * Deleting requires typing the app name: the positive button stays disabled until the trimmed
     * input equals mAppDetailData.name exactly. For example, " Sales " enables it for an app named
     * "Sales", while "sales" does not.
     */
    private void showDeleteAppDialog() {
        final MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                })
                .alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        MDButton okBtn = dialog.getActionButton(DialogAction.POSITIVE);
                        // The comparison is case-sensitive and ignores only leading and trailing
                        // whitespace.
                        boolean equal = input.toString().trim().equals(mAppDetailData.name);
                        if (TextUtils.isEmpty(input) || !equal) {
                            okBtn.setEnabled(false);
                        } else {
                            okBtn.setEnabled(true);
                        }
                    }
                }).build();
        // Starts disabled because the input callback has not run yet for the empty field.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    /**
     * The new worksheet goes to the selected section and is named from the field, and the save
     * button stays disabled until the name is non-blank.
     */
    private void showAddWorkSheetDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_app_worksheet, null, false);
        final EditText mEtName = (EditText) view.findViewById(R.id.et_name);
        TextView mTvSelectSection = (TextView) view.findViewById(R.id.tv_select_section);
        NestedRecyclerView mRecyclerView = (NestedRecyclerView) view.findViewById(R.id.recycler_view);
        // A one-element array lets the anonymous callbacks change the chosen section id, since
        // captured locals must be effectively final.
        final String[] sectionId = {""};
        // The default section is the first one marked isSelected; if none is, the first section is
        // marked selected in the model itself and chosen.
        if (mAppDetailData.hasSections()) {
            boolean hasDefault = false;
            for (AppSection appSection : mAppDetailData.appSections) {
                if (appSection.isSelected) {
                    sectionId[0] = appSection.appSectionId;
                    hasDefault = true;
                    break;
                }
            }
            if (!hasDefault) {
                mAppDetailData.appSections.get(0).isSelected = true;
                sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
            }
            mTvSelectSection.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new FlowLayoutManager());
            final AddAppWorksheetSelectSectionAdapter adapter = new AddAppWorksheetSelectSectionAdapter(mAppDetailData.appSections);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnSelectChangeListener(new AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener() {
                @Override
                public void onSelectChange(final int position) {
                    // Marks only the tapped position as selected and records its id, then redraws
                    // the chips.
                    for (AppSection appSection : mAppDetailData.appSections) {
                        if (mAppDetailData.appSections.indexOf(appSection) == position) {
                            appSection.isSelected = true;
                            sectionId[0] = appSection.appSectionId;
                        } else {
                            appSection.isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            mTvSelectSection.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // This branch still reads appSections.get(0), so it expects at least one section to
            // exist.
            sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
        }
        MaterialDialog materialDialog = new DialogBuilder(getActivity())
                .title(R.string.create_work_sheet)
                .customView(view, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.addWorkSheet(mAppDetailData.appId, sectionId[0], mEtName.getText().toString());
                    }
                }).build();
        if (materialDialog.getWindow() != null) {
            materialDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The positive button is disabled only after show(); saveBtn and positiveAb are the same
        // button.
        materialDialog.show();
        MDButton saveBtn = materialDialog.getActionButton(DialogAction.POSITIVE);
        saveBtn.setEnabled(false);
        final View positiveAb = materialDialog.getActionButton(DialogAction.POSITIVE);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only names keep the button disabled.
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Without a projectId the price dialog opens directly; otherwise the presenter looks up the
     * company first.
     */
    @Override
    public void showNumErrorDialog() {
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(getActivity(), 6).show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
        }
    }

    @Override
    public void showCompanyExpiredDialog() {
        new PriceDialog(getActivity(), 5).show();
    }

    /**
     * Appends the new worksheet, with status 1 and the app colour, to every section whose id
     * matches, creating a missing list first. It then rebuilds the adapters, re-filters the
     * sections and opens the new worksheet.
     */
    @Override
    public void renderNewCreateWorkSheet(String sectionId, final NewCreateWorkSheet newCreateWorkSheet, String name) {
        AppWorkSheet appWorkSheet = new AppWorkSheet();
        for (AppSection appSection : mAppDetailData.appSections) {
            if (appSection.appSectionId.equals(sectionId)) {
                if (appSection.mAppWorkSheets == null) {
                    appSection.mAppWorkSheets = new ArrayList<>();
                }
                appWorkSheet.iconUrl = newCreateWorkSheet.iconUrl;
                appWorkSheet.workSheetId = newCreateWorkSheet.workSheetId;
                appWorkSheet.iconColor = mAppDetailData.iconColor;
                appWorkSheet.workSheetName = name;
                appWorkSheet.status = 1;
                appSection.mAppWorkSheets.add(appWorkSheet);
            }
        }
        refreshEmptyShow();
        handleShowHideWorksheetDatas();
        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, sectionId).start(getActivity());
    }

    @Override
    public void showWorkSheetNumDialog(final Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, getActivity());
    }

    /**
     * Flips the local mark flag after the server call succeeds, so the star title flips on the
     * next menu build, and tells app lists to refresh.
     */
    @Override
    public void markAppSuccess() {
        mAppDetailData.isMarked = !mAppDetailData.isMarked;
        getActivity().invalidateOptionsMenu();
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Override
    public void showDepartQuitError() {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .title(R.string.exit_app_department_error_title)
                .content(R.string.exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }


    /**
     * Each handler below matches on appId against mAppDetailData; edits re-render in place.
     */
    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo event) {
        if (event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            renderAppDetail(event.mAppDetailData);
        }
    }

    /**
     * Worksheet refresh, owner change, deletion, edit and copy events all reload the detail from
     * the presenter.
     */
    @Subscribe
    public void onEventRefreshAppDetailWorkSheet(EventRefreshAppDetailWorkSheet event) {
        if (mAppDetailData != null && mAppDetailData.appId.equals(event.appId)) {
            initData();
        }
    }

    /**
     * Deletion of the app or leaving it through a role change closes this view.
     */
    @Subscribe
    public void onEventAppDeleted(EventAppDeleted event) {
        if (mAppDetailData != null && mAppDetailData.appId.equals(event.appId)) {
            finishView();
        }
    }

    /**
     * Replaces the sections with the sorted ones, gives them to the adapter attached for the
     * current mode, then re-filters so mCurrentDataList matches what the adapters show.
     */
    @Subscribe
    public void onEventSectionSort(EventSectionSort event) {
        if (mAppDetailData != null && mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.appSections = event.mAppDetailData.appSections;
            if (mAppDetailData.mShowMode == 0) {
                if (mListAdapter != null) {
                    mListAdapter.setDataList(mAppDetailData.appSections);
                }
                refreshAdapter();
            } else if (mAppDetailData.mShowMode == 1) {
                if (mGradAdapter != null) {
                    mGradAdapter.setDataList(mAppDetailData.appSections);
                }
                refreshAdapter();
            }
            handleShowHideWorksheetDatas();
        }
    }

    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        if (mAppDetailData != null && event.appId.equals(mAppDetailData.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        if (mAppDetailData != null && event.appDetailData.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        if (mAppDetailData != null && event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        if (mAppDetailData != null && event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventCopyWorksheetSuccess(EventCopyWorksheetSuccess event) {
        if (mAppDetailData != null && event.mAppId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    /**
     * Stores the mode, attaches the matching adapter and sets the background. If anything throws,
     * needChangeMode makes onResume try again.
     */
    @Override
    public void changeMode(int showMode) {
        try {
            if (mAppDetailData != null) {
                mAppDetailData.mShowMode = showMode;
            }
            if (showMode == 0) {
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(mListAdapter);
                }
                if (mScrollview != null) {
                    mScrollview.setBackgroundColor(res().getColor(R.color.bg_chat));
                }
            } else if (showMode == 1) {
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(mGradAdapter);
                }
                if (mScrollview != null) {
                    mScrollview.setBackgroundColor(res().getColor(R.color.white));
                }
            }
            needChangeMode = false;
        } catch (Exception e) {
            needChangeMode = true;
            e.printStackTrace();
        }

    }

    @Override
    public void setApplyDisabled() {
        mTvApplyJoin.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries a mode switch that failed earlier, using the mode already stored in the detail.
        if (needChangeMode && mAppDetailData != null) {
            changeMode(mAppDetailData.mShowMode);
        }
    }

    /**
     * Public entry point for callers outside the fragment; it reloads the detail the same way
     * pull-to-refresh does.
     */
    public void refreshData() {
        initData();
    }
}
