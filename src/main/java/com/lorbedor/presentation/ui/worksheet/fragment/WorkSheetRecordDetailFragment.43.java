/*
 * Shows one worksheet record and keeps its screen in step with outside events. Workflow socket
 * events for this row become a snackbar with an icon; a finished workflow also refreshes buttons,
 * reloads the row and tells any source record. publicShare builds a bottom sheet that either opens
 * the form-sharing screen or shares the loaded row. A global layout listener, registered once the
 * activity exists, watches the soft keyboard and swaps the bottom bars and pull-to-refresh. The
 * mIs* flags, mRowId and mRowDetailData are shared by all of these paths, and the copy-success and
 * shared-URL paths close the view.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Source-retained, so these are plain int constants with no runtime check; the values are 0, 1
     * and 3, and nothing here uses 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UseLastContentType {
        int NoUse = 0;// 不可用

        int Use = 1;// 可用

        int Default = 3;// 默认值
    }

    /**
     * Matched with mRowId to decide whether a copy event closes this view, and passed to the
     * presenter's row-view check.
     */
    String mWorkSheetId;

    /**
     * Socket events are handled only when this is true, and it is one of the origins that let
     * canRefresh allow pull-to-refresh.
     */
    private boolean mIsEditRow;               // 是否来自编辑行页面

    private boolean mIsAddRecord;             // 是否来自新建行页面
    private boolean mIsFromDraft;             // 是否来自草稿箱

    private boolean mIsFromBin;               // 是否来自回收站
    /**
     * Last keyboard state seen by the layout listener, so bars and layout rules change only when
     * the keyboard opens or closes, not on every layout pass.
     */
    private boolean mIsKeyBordExpend;         // 键盘展开

    String mAppId;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * When true, publicShare never treats the share as form creation.
     */
    boolean mIsAddSunRelevance;

    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls;
    private boolean mIsEditMode;
    String mRowId;
    /**
     * A second row id that socket events may match besides mRowId.
     */
    private String mLongClickRowId;
    /**
     * When true, opening the keyboard hides the create bar and re-anchors the refresh layout;
     * closing it reverses that.
     */
    private boolean mNeedShowCreateBtn;

    /**
     * Passed as the type argument to checkRowIsViewData after a workflow completes.
     */
    int mGetType = 1;

    /**
     * Handed to getChangedControls when a completed workflow posts EventRelevanceRowChanged.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();

    private boolean mIsOcrBlackMode;

    String mSharedUrl;

    WorkSheetView mWorkSheetView;

    WorkSheetDetail mWorkSheetDetail;

    /**
     * Null means no row is loaded; sharing an existing row and the row-view check after a workflow
     * both need it.
     */
    private RowDetailData mRowDetailData;
    /**
     * A non-empty value makes a completed workflow notify its source record through the event bus.
     */
    String mSourceId;

    RelativeLayout mRlRoot;
    RecyclerView mRecyclerViewCreate;
    LinearLayout mLlCreateBottom;
    RelativeLayout mRlInputActionBar;
    RefreshLayout mRefreshLayout;
    LinearLayout mLlRelevanceRow;
    /**
     * A non-null value stops publicShare from treating the share as form creation.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;
    Class mClass;
    /**
     * Told to refresh its buttons when a workflow finishes; the null check allows it to be absent.
     */
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    /**
     * Work runs 500 ms later through the recycler view's handler, so it executes on the main
     * thread after the event has been delivered.
     */
    @Subscribe
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        mRecyclerViewCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reacts only in edit-row mode with a known row, and only when the event's row
                    // is either the displayed row or the long-clicked row.
                    if (!TextUtils.isEmpty(mRowId) && mIsEditRow &&
                            (event.mSocketData.rowId.equals(mRowId) || (!TextUtils.isEmpty(mLongClickRowId) && mLongClickRowId.equals(event.mSocketData.rowId)))) {
                        String response = "";
                        int icon = R.drawable.ic_workflow_socket_edit_approval_button;
                        // Status 0 is not started; 1 reads type 3 as waiting for input, 4 as
                        // waiting for approval and anything else as done; 2 is done; 3 and 4
                        // failed. Any other status leaves the text empty and the icon 0.
                        switch (event.mSocketData.status) {
                            case 0:
                                response = getString(R.string.workflow_process_not_start, event.mSocketData.title);
                                icon = R.drawable.ic_details_gray;
                                break;
                            case 1:
                                if (event.mSocketData.type == 3) {
                                    response = getString(R.string.workflow_process_wait_input, event.mSocketData.title);
                                } else if (event.mSocketData.type == 4) {
                                    response = getString(R.string.workflow_process_wait_approval, event.mSocketData.title);
                                } else {
                                    response = getString(R.string.workflow_process_success, event.mSocketData.title);
                                    icon = R.drawable.ic_work_filter_ok_gray;
                                }
                                break;
                            case 2:
                                response = getString(R.string.workflow_process_success, event.mSocketData.title);
                                icon = R.drawable.ic_work_filter_ok_gray;
                                // For a finished workflow, buttons are refreshed and, unless the
                                // user is editing, the row is reloaded so unsaved input is not
                                // replaced.
                                if (mWorkSheetRecordDetailTabFragment != null) {
                                    mWorkSheetRecordDetailTabFragment.refreshBtn();
                                }
                                if (!isEditMode()) {
                                    refreshRowDetail();
                                }
                                if (!TextUtils.isEmpty(mSourceId)) {
                                    MDEventBus.getBus().post(new EventRelevanceRowChanged(mSourceId, mClass, getChangedControls(tempControls), mRowId));
                                }
                                if (mRowDetailData != null) {
                                    mPresenter.checkRowIsViewData(mWorkSheetId, mRowId, mAppId, mGetType, getWorkSheetViewId());
                                }
                                break;
                            case 3:
                            case 4:
                                response = getString(R.string.workflow_process_failed, event.mSocketData.title);
                                icon = R.drawable.ic_details_gray;
                                break;
                            default:
                                icon = 0;
                                break;
                        }

                        // The icon view is inserted at index 0 of the snackbar's content layout so
                        // it sits before the message text. The code casts the first child to
                        // SnackbarContentLayout; any failure there is caught below.
                        Snackbar snackbar = Snackbar.make(mRlRoot, response, Snackbar.LENGTH_SHORT);
                        ViewGroup layout = (ViewGroup) snackbar.getView();
                        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) layout.getChildAt(0);
                        View customView = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                        ImageView iv = customView.findViewById(R.id.iv_icon);
                        iv.setImageResource(icon);
                        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        ivLp.gravity = Gravity.CENTER_VERTICAL;
                        snackbarContentLayout.addView(customView, 0, ivLp);
                        snackbar.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


    /**
     * isCreateShare is true only for a new or draft record without row buttons, outside OCR black
     * mode, the bin and sub-relevance adding. Admins and owners, or anyone when visibleType is 2,
     * see both sheet items; others see only member access. The string resource ids double as the
     * menu item ids, which is why the listener switches on R.string values.
     */
    @Override
    public void publicShare() {
        {
            // 公开分享
            boolean shareOpened = mWorkSheetDetail.visibleType == 2;
            final boolean isCreateShare = !mIsOcrBlackMode && !mIsFromBin && ((mIsAddRecord || mIsFromDraft) && mWorkSheetRowBtn == null) && !mIsAddSunRelevance;
            BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
            builder.title(R.string.invite_to_input_form);
            if (isAdminOrOnwer()) {
                builder.sheet(R.string.member_visite, R.string.member_visite)
                        .sheet(R.string.public_share, R.string.public_share);
            } else if (shareOpened) {
                builder.sheet(R.string.member_visite, R.string.member_visite)
                        .sheet(R.string.public_share, R.string.public_share);
            } else {
                builder.sheet(R.string.member_visite, R.string.member_visite);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.public_share:
                            // Creation mode opens the public form-sharing screen; otherwise the
                            // existing row is shared, but only once its detail data has loaded.
                            if (isCreateShare) {
                                Bundler.workSheetPublicShareActivity(true, mWorkSheetDetail.publicWorksheetName, mWorkSheetDetail.publicDesc, isCreateShare)
                                        .mPublicShareUrl(mWorkSheetDetail.publicShareUrl)
                                        .mShareOpened(mWorkSheetDetail.visibleType == 2)
                                        .mAppId(mAppId)
                                        .mWorkSheetId(mWorkSheetId)
                                        .mViewId(mWorkSheetView != null ? mWorkSheetView.viewId : "")
                                        .mWorkSheetName(mWorkSheetDetail.mName)
                                        .mIsAdmindOwner(isAdminOrOnwer())
                                        .start(getActivity());
                            } else {
                                if (mRowDetailData != null) {
                                    shareRow(false);
                                }
                            }
                            break;
                        case R.string.member_visite:
                            // Member access in creation mode opens the same screen with its first
                            // argument false, titled from the entity name and carrying the current
                            // row id.
                            if (isCreateShare) {
                                Bundler.workSheetPublicShareActivity(false, getString(R.string.create_s, mWorkSheetDetail.mEntityname), mWorkSheetDetail.publicDesc, isCreateShare)
                                        .mAppId(mAppId)
                                        .mWorkSheetId(mWorkSheetId)
                                        .mViewId(mWorkSheetView != null ? mWorkSheetView.viewId : "")
                                        .mWorkSheetName(mWorkSheetDetail.mName)
                                        .mRowId(getCurrentRowId())
                                        .start(getActivity());
                            } else {
                                if (mRowDetailData != null) {
                                    shareRow(true);
                                }
                            }
                            break;
                    }
                    // Returns false, reporting the click as not consumed to the bottom sheet.
                    return false;
                }
            }).show();
        }
    }

    /**
     * Role types 1 and 2 count as admin or owner; every other value is treated as an ordinary
     * member.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1;
    }

    /**
     * The listener runs on every global layout of the root view and infers the keyboard height
     * from how much of the window is hidden. Example: root height 2400, visible frame 1500, so 900
     * hidden; minus a status bar of 80 and a navigation bar of 130 leaves 690, which is above 200,
     * so the keyboard counts as open.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View myLayout = getActivity().getWindow().getDecorView();
        mRlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                try {
                    // Layout callbacks can still arrive after the root view reference is cleared,
                    // so the listener stops there.
                    if (mRlRoot == null) {
                        return;
                    }
                    mRlRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                    if (screenHeight > 100) {
                        statusBarHeight = 0;
                    }
                    statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
                    int navigationBarHeight = DisplayUtil.getNavigationBarHeight(getActivity());
                    screenHeight = screenHeight - statusBarHeight - navigationBarHeight;
                    Log.e("键盘", "keyboard height(单位像素) = " + screenHeight);
                    if (screenHeight > 200) {
                        // On opening, refresh is disabled and the input action bar is shown so
                        // pulling cannot fight with editing.
                        if (!mIsKeyBordExpend) {
                            mIsKeyBordExpend = true;
                            mRefreshLayout.setEnabled(false);
                            mRlInputActionBar.setVisibility(View.VISIBLE);
                            if (mLlRelevanceRow.getVisibility() == View.VISIBLE) {
                                mLlRelevanceRow.setVisibility(View.GONE);
                            }
                            // With the create bar hidden, the refresh layout is anchored above
                            // ll_bottom_container instead. removeRule exists only from API 17, so
                            // older devices keep any RIGHT_OF rule.
                            if (mNeedShowCreateBtn) {
                                mLlCreateBottom.setVisibility(View.GONE);
                                RelativeLayout.LayoutParams recyclerLp = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    recyclerLp.removeRule(RelativeLayout.RIGHT_OF);
                                }
                                recyclerLp.addRule(RelativeLayout.ABOVE, R.id.ll_bottom_container);
                                mRefreshLayout.setLayoutParams(recyclerLp);
                            }
                        }
                    } else {
                        if (mIsKeyBordExpend) {
                            mIsKeyBordExpend = false;
                            // On closing, refresh comes back only if canRefresh allows it, so new
                            // records and edit mode stay non-refreshable.
                            if(canRefresh()) {
                                mRefreshLayout.setEnabled(true);
                            }
                            else{
                                mRefreshLayout.setEnabled(false);
                            }
                            mRlInputActionBar.setVisibility(View.GONE);
                            if (mShowRelevanceControls != null && !mShowRelevanceControls.isEmpty()) {
                            }
                            if (mNeedShowCreateBtn) {
                                mLlCreateBottom.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams recyclerLp = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    recyclerLp.removeRule(RelativeLayout.RIGHT_OF);
                                }
                                // Re-anchors above the create bar now that it is visible again.
                                recyclerLp.addRule(RelativeLayout.ABOVE, R.id.ll_create_bottom);
                                mRefreshLayout.setLayoutParams(recyclerLp);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example: a new record with only mIsAddRecord set gives false; a row opened from the bin
     * gives true unless edit mode is on.
     */
    private boolean canRefresh(){
        return !mIsEditMode && (mIsEditRow || mIsFromBin || mIsFromDraft);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_record_detail;
    }

    /**
     * With a non-empty shared URL, the URL is opened in a web view without parsing and this view
     * is finished; an empty URL changes nothing.
     */
    @Override
    public void needLoadUrl() {
        if (!TextUtils.isEmpty(mSharedUrl)) {
            Bundler.webViewActivity(mSharedUrl, null, null).mNoParseUrlLoad(true).start(getActivity());
            finishView();
        }
    }

    /**
     * Closes only when both the worksheet id and the row id match. A null id in the event or on
     * this fragment throws, and that exception is caught and logged.
     */
    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess e) {
        try {
            if (e.worksheetId.equals(mWorkSheetId) && e.rowId.equals(mRowId)) {
                finishView();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Case-sensitive mapping: 'Y', 'M', 'd', 'h' and 'm' give 1, 2, 5, 10 and 12. Every other
     * character, including 'D' or 'H', gives 0.
     */
    private int getDateFiledByChar(char ch) {
        switch (ch) {
            case 'Y':
                return 1;
            case 'M':
                return 2;
            case 'd':
                return 5;
            case 'h':
                return 10;
            case 'm':
                return 12;
        }
        return 0;
    }

    private void showLogShowOrHide(WorksheetTemplateControl updatedControl) {
    }

    /**
     * Callbacks for stepping between sub-rows and rows, refreshing the owner item and menu, and
     * switching OCR black mode or edit mode.
     */
    public interface OnRecordDetailActionListener {

        void onLastSunRowClick();

        void onNextSunRowClick();

        void onNextRowClick();

        void refreshOwnerItem();

        void refreshMenu();

        void changeToOcrBlackMode(boolean isOcrBlackMode);

        void changeToEditMode(boolean isEditMode);
    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData svrData) {

    }
}
