/*
 * Sets up the worksheet record detail screen in one pass. setView turns the mode number
 * mSheetRecordType into mode flags. It then takes the template, row detail, long-clicked entity,
 * sub-row list and batch row ids that other screens stored in WeakDataHolder under keys built from
 * mWorkSheetId, and decides which comment, create and previous/next bars are visible. It builds
 * WorkSheetRecordDetailControlAdapter and attaches listeners that send every control action back
 * into fragment methods. Those listeners share mControls, mUpdateControlPos and mControl as the
 * current-control state, so each handler sets the position before calling the method that writes
 * the value. The mode fields and mWorkSheetId must already hold their values when setView runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.Manifest;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMembersViewholder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import rx.functions.Action1;

/**
 * @description: 工作表详情PFragment  包含 新建工作表, 查看工作表, 工作流审批时查看详情传唯一标识id
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * One static Gson instance shared by all listeners to read and write the JSON strings kept in
     * control values, such as option key lists, member lists, attachment lists and relation lists.
     */
    private static Gson mGson = new Gson();
    /**
     * List with one row per control in mControls; setView gives it a LinearLayoutManager and the
     * adapter, and a toolbar double tap scrolls it back to position 0.
     */
    RecyclerView mRecyclerViewCreate;
    /**
     * Pull-to-refresh wrapper; setView enables it only for record types 2 and 3 and disables it
     * for 1, 4, 5, 6 and 7, while any other type leaves its state as it was.
     */
    RefreshLayout mRefreshLayout;
    /**
     * Comment count bar, made visible only when the record type sets none of the add, bin, draft,
     * edit, workflow or button-edit flags.
     */
    RelativeLayout mRlCommentNum;
    /**
     * Bottom create bar; shown through showCreateBottom for add (when no sub-row index is set),
     * button-add and draft modes, and hidden in add mode when mUpdateSunRowPosition is 0 or more.
     */
    LinearLayout mLlCreateBottom;
    TextView mTvCreateWorksheetRow;
    /**
     * Previous and next arrows, which together with mLlNextRowAction are shown only when a sub-row
     * list was found, is non-empty and mUpdateSunRowPosition is not -1.
     */
    ImageView mIvLastRow;
    ImageView mIvNextRow;
    LinearLayout mLlNextRowAction;
    Toolbar mToolbar;
    /**
     * Second edit text whose keyboard is also hidden when an item click ends the current text
     * edit.
     */
    EditText mEtReplace;
    /**
     * Template read from WeakDataHolder; setView replaces its control list with one built from
     * clone() of each control and then removes system controls from it. The entity object itself
     * is the one stored in the holder, so the new list is set on that shared instance.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Presenter used by the listeners for summary refresh, node detail, relation long-click
     * detail, sub-row selection and the current user id.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Row detail read by handlers at click time; when it is present and allowEdit is false, item
     * clicks and location starts are refused, and a null value skips that check.
     */
    private RowDetailData mRowDetailData;
    /**
     * Loaded in setView from the LongClickEntity key, but only when the stored object is a
     * WorksheetRecordListEntity; otherwise it keeps its previous value.
     */
    public WorksheetRecordListEntity mLongClickEntity;
    /**
     * Row id of the related record that was long-pressed, stored before the presenter is asked for
     * that worksheet's detail.
     */
    private String mLongClickRowId;
    /**
     * Control list that adapter positions index into; almost every handler calls
     * mControls.get(position), so positions coming from the adapter must match this list's order.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * 页面传入
     */
    String mWorkSheetId;
    /**
     * App id handed to the adapter, the owner address book and the full-screen sub-row view.
     */
    String mAppId;
    Class mClass;
    //创建工作表
    private boolean mIsAddRecord;
    //编辑行详情
    private boolean mIsEditRow;
    // 查看详情,工作流审批
    private boolean mIsFromWorkFlow;
    /**
     * Loaded from the Detail key when the stored object is a WorkSheetDetail; its template
     * controls lose their system controls, and it later supplies app id, project id, entity name
     * and download switches.
     */
    WorkSheetDetail mWorkSheetDetail;
    //是否是回收站
    private boolean mIsFromBin;
    /**
     * Current row id, used for summary refresh, as the preview source id worksheetId|rowId, as the
     * id for the member picker and as source id when a related record is opened.
     */
    String mRowId;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    String mProjectId;
    /**
     * Control being acted on, normally set together with mUpdateControlPos from
     * mControls.get(position).
     */
    private WorksheetTemplateControl mControl;
    /**
     * Adapter position of the control being edited, -1 when there is none. Focus handlers pass the
     * old position to addUpdateControl before overwriting it, and the change-owner action sets it
     * to -1.
     */
    private int mUpdateControlPos = -1;
    private boolean mHasBtnBottom;
    /**
     * Mode number mapped to flags at the start of setView; values 1 to 7 each set one flag, and
     * any other value sets none.
     */
    int mSheetRecordType;
    String mSourceId;
    WorkSheetView mWorkSheetView;
    /**
     * Sub-row list read from the SunRowDetails key; together with mUpdateSunRowPosition it decides
     * whether the previous/next arrows are shown.
     */
    private ArrayList<WorkSheetDetail> mSunRowDetails;
    /**
     * Index of the sub row this screen edits, -1 when none. A value of 0 or more hides the create
     * bar in add mode and, with a non-empty sub-row list, shows the arrows.
     */
    int mUpdateSunRowPosition = -1;
    //第一次进来是否需要创建  默认不处理
    boolean mNeedHandleCreateSetting = false;

    //    是否需要编辑
    private boolean mIsBtnEditRow;
    //    是否需要添加
    private boolean mIsBtnAddRow;
    //    撤回申请记录重新编辑
    private boolean mIsFromDraft;
    /**
     * When true, clicking a control whose canOcr() is true opens the OCR result dialog instead of
     * the control's normal click flow.
     */
    private boolean mIsOcrBlackMode;
    /**
     * Overwritten from the tapped control's JSON value each time addRelevance runs; if parsing
     * throws, the previous list stays.
     */
    private ArrayList<RelevanceControl> mRelevanceList = new ArrayList<>();
    /**
     * Edit text of the focused text control; a non-null value makes an item click commit that text
     * and hide the keyboard before the clicked control becomes current.
     */
    private EditText mUpdateEditView;
    /**
     * Kept so onScrolled can find the first visible position when it corrects the scroll toward
     * mIndex.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * The confirm, up and down flags are one-shot: if any is set when a field gains focus,
     * onFocused drops the focus and clears all three instead of switching the current control, and
     * onEditFocusChange clears up and down.
     */
    private boolean mIsConfirmInputClick;
    private boolean mIsUpClick;
    private boolean mIsDownClick;
    private boolean mIsKeyBordExpend;
    /**
     * A permissionType of 200 or 100 here adds the change-owner entry to the owner sheet even when
     * the current user does not own the row.
     */
    private AppDetailData mAppDetailData;
    /**
     * When true, the next onScrolled clears it and scrolls so the item at mIndex sits at the top
     * of the list.
     */
    private boolean move = false;
    private Company mCurrentCompany;
    private int mIndex;
    /**
     * Title passed to the image previewer when a picture or video attachment is opened.
     */
    private String mTitleStr;
    /**
     * The child index inside the relation list and the parent control position are both recorded
     * when a relation item is tapped.
     */
    private int mUpdateRelevanceChildPos;
    private int mUpdateRelevanceParentPos;
    private SelectFileV4Fragment selectFragment;
    /**
     * Contacts passed to the full-screen sub-row view.
     */
    private List<Contact> mSubUsers = new ArrayList<>();
    /**
     * Row ids read from WeakDataHolder.PiliangRowKey when that key holds a value; otherwise the
     * initial empty list stays.
     */
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    /**
     * Random id created once per fragment instance and passed as the id to the scanner, address
     * book, file picker, upload, preview and full sub-row screens it launches.
     */
    private String mEventBusId = UUID.randomUUID().toString();


    @Override
    protected void setView() {
        if (mNeedHandleCreateSetting) {
            if (OemTypeEnumBiz.isPrivateAndVersionLow330(getActivity())) {//私有云且版本低于3.3.0就不需要创建
                mNeedHandleCreateSetting = false;
            }
        }
        // Turns the mode number into one flag plus the refresh state; for example type 2 sets
        // mIsEditRow and enables pull to refresh, while type 5 sets mIsBtnAddRow and disables it.
        // Any other number sets no flag, which later makes the comment bar visible and leaves the
        // create bar untouched.
        switch (mSheetRecordType) {
            case 1://创建工作表
                mRefreshLayout.setEnabled(false);
                mIsAddRecord = true;
                break;
            case 2://编辑行详情
                mIsEditRow = true;
                mRefreshLayout.setEnabled(true);
                break;
            case 3://回收站
                mIsFromBin = true;
                mRefreshLayout.setEnabled(true);
                break;
            case 4:
                // 查看详情,工作流审批
                mRefreshLayout.setEnabled(false);
                mIsFromWorkFlow = true;
                break;
            case 5://是否是点击按钮进来的--添加
                mRefreshLayout.setEnabled(false);
                mIsBtnAddRow = true;
                break;
            case 6://是否是点击按钮进来的--编辑
                mRefreshLayout.setEnabled(false);
                mIsBtnEditRow = true;
                break;
            case 7://是否是回撤审批过来的
                mRefreshLayout.setEnabled(false);
                mIsFromDraft = true;
                break;
        }
        // Sub-row list stored by the screen that opened this one. For example, 3 stored rows with
        // mUpdateSunRowPosition 1 show the arrows, while position -1 or an empty list hides them.
        // When nothing is stored under this key the arrow views keep their layout visibility.
        Object obj9 = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivitySunRowDetails" + mWorkSheetId);
        if (obj9 != null) {
            try {
                // The try catches a ClassCastException when the stored object is not an ArrayList;
                // because of erasure, element types are not checked at this point.
                mSunRowDetails = (ArrayList<WorkSheetDetail>) obj9;
                if (mUpdateSunRowPosition != -1 && mSunRowDetails != null && mSunRowDetails.size() > 0) {
                    mLlNextRowAction.setVisibility(View.VISIBLE);
                    mIvNextRow.setVisibility(View.VISIBLE);
                    mIvLastRow.setVisibility(View.VISIBLE);
                } else {
                    mLlNextRowAction.setVisibility(View.GONE);
                    mIvNextRow.setVisibility(View.GONE);
                    mIvLastRow.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Three stored objects are read up front. Each is used only if it has the expected type,
        // so a wrong or missing value leaves the detail and long-click fields unchanged and sets
        // the template to null.
        Object obj = WeakDataHolder.getInstance().getData(
                "WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
        Object obj2 = WeakDataHolder.getInstance().getData(
                "WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId);
        Object obj3 = WeakDataHolder.getInstance().getData(
                "WorkSheetRecordDetailFragmentActivityLongClickEntity" + mWorkSheetId);
        Object obj4 = WeakDataHolder.getInstance().getData(WeakDataHolder.PiliangRowKey);
        if (obj4 != null) {
            try {
                mPiliangRowIds = (ArrayList<String>) obj4;
                if (mPiliangRowIds == null) {
                    mPiliangRowIds = new ArrayList<>();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (obj != null && (obj instanceof WorksheetTemplateEntity)) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
                try {
                    // The control list is replaced with one built from clone() of each control. If
                    // cloning or the loop throws, the catch leaves the entity's original list in
                    // place.
                    ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                    for (WorksheetTemplateControl worksheetTemplateControl : mWorksheetTemplateEntity.mControls) {
                        controls.add(worksheetTemplateControl.clone());
                    }

                    mWorksheetTemplateEntity.mControls = controls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mWorksheetTemplateEntity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mWorksheetTemplateEntity != null) {
            // Strips system controls from the list this screen works with; after a successful
            // clone loop that is the cloned list, otherwise the original one.
            WorkSheetControlUtils.removeSystemControls(mWorksheetTemplateEntity.mControls);
        }
        try {
            if (obj2 != null &&
                    (obj2 instanceof WorkSheetDetail)
            ) {
                mWorkSheetDetail = (WorkSheetDetail) obj2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The detail's template controls get the same stripping, guarded against a missing detail
        // or template.
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
            WorkSheetControlUtils.removeSystemControls(mWorkSheetDetail.template.mControls);
        }
        try {
            if (obj3 != null &&
                    (obj3 instanceof WorksheetRecordListEntity)
            ) {
                mLongClickEntity = (WorksheetRecordListEntity) obj3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Comment bar rule: it is hidden for add, bin and draft, and also for edit, workflow and
        // button-edit. Among types 1 to 7 that leaves it visible only for type 5, which sets
        // mIsBtnAddRow.
        if (mIsAddRecord || mIsFromBin || mIsFromDraft) {
            mRlCommentNum.setVisibility(View.GONE);
        } else {
            if (mIsEditRow || mIsFromWorkFlow || mIsBtnEditRow) {
                mRlCommentNum.setVisibility(View.GONE);
            } else {
                mRlCommentNum.setVisibility(View.VISIBLE);
            }
        }

        // Bin and workflow modes leave the bottom bars as laid out; every other mode picks its bar
        // in the else branch.
        if (mIsFromBin || mIsFromWorkFlow) {

        } else {
            if (mIsAddRecord) {
                // In add mode, a sub-row index of 0 or more hides the create bar, and -1 shows it.
                if (mUpdateSunRowPosition >= 0) {
                    mLlCreateBottom.setVisibility(View.GONE);
                } else {
                    showCreateBottom();
                }
            } else if (mIsBtnAddRow) {//自定义按钮触发添加
                showCreateBottom();
            } else if (mIsBtnEditRow) {//自定义按钮触发编辑
                // Button-triggered editing keeps the bottom area but hides the create button.
                mTvCreateWorksheetRow.setVisibility(View.GONE);
            } else if (mIsFromDraft) {
                // Draft mode shows the bar and explicitly enables the create button.
                showCreateBottom();
                mTvCreateWorksheetRow.setEnabled(true);
            }
        }
        // The adapter gets the list's recycled view pool, editability (false only in bin mode),
        // add mode, the view, app id, row button and the activity window; the workflow flag is set
        // right after construction.
        mAdapter = new WorkSheetRecordDetailControlAdapter(mRecyclerViewCreate.getRecycledViewPool(), !mIsFromBin, isAddRecord(), mWorkSheetView, mAppId, mWorkSheetRowBtn, getActivity().getWindow());
        mAdapter.setIsFromWorkFlow(mIsFromWorkFlow);
        // Callbacks for taps inside a control row; each looks up the control in mControls by the
        // position the adapter passes.
        mAdapter.setOnNormalOtherClickListener(new WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener() {

            @Override
            public void onIvOtherClick(int layoutPosition, int resId, View view) {
                try {
                    // Contact icon: a type 30 control uses its mSourceControlType, so one whose
                    // source type is 3 still gets the phone sheet. Types 3 and 4 open the phone
                    // sheet, type 5 sends mail to the value, and other types do nothing.
                    if (resId == R.id.iv_email_or_phone) {
                        WorksheetTemplateControl control = mControls.get(layoutPosition);
                        int type;
                        if (control.mType == 30) {
                            type = control.mSourceControlType;
                        } else {
                            type = control.mType;
                        }
                        if (type == 3 || type == 4) {//手机号
                            showPhoneBottomSheet(control);
                        } else if (type == 5) {//邮箱
                            AppOpenUtil.sendMail(getActivity(), new String[]{control.value}, "");
                        }
                    } else if (resId == R.id.iv_qr_code) {
                        // Scanner flow: commits the previous focus, makes this control current,
                        // parses its text defaults and stores it under its control id in
                        // WeakDataHolder, then starts the scanner with mEventBusId and that id.
                        clearLastFocus();
                        mUpdateControlPos = layoutPosition;
                        mControl = mControls.get(layoutPosition);
                        mControl.parseTextStrDefault();
                        WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                        Bundler.qRCodeScannerActivity()
                                .mIsInputText(true)
                                .mId(mEventBusId)
                                .photoDisabled(mControl.textScanPhotoDisabled)
                                .mClass(WorkSheetRecordDetailFragment.class)
                                .mTitle(mControl.mControlName)
                                .mControlId(mControl.mControlId)
                                .start(getActivity());
                    } else if (resId == R.id.iv_summary_refresh) {
                        // The icon is disabled here and passed with its position to
                        // refreshSummary; nothing in this method enables it again.
                        view.setEnabled(false);
                        // Spins around the icon's centre for 500 ms, repeated once, so about one
                        // second in total, and the rotation is not kept after it ends.
                        Animation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(500);
                        rotateAnimation.setRepeatMode(Animation.RESTART);
                        rotateAnimation.setRepeatCount(1);
                        rotateAnimation.setFillAfter(false);
                        view.startAnimation(rotateAnimation);
                        mPresenter.refreshSummary(mWorkSheetId, mRowId, mControls.get(layoutPosition).mControlId, view, layoutPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDescClick(View view, int layoutPosition, WorksheetTemplateControl control) {
                showDescDialog(view, layoutPosition, control);
            }


            @Override
            public void onEditFocusChange(int position, EditText editText) {
                // Commits the control that held focus by passing the old position to
                // addUpdateControl, then makes the new one current, redraws every row with the new
                // highlight position, scrolls to it and clears the up and down flags.
                addUpdateControl(mUpdateControlPos);
                mUpdateControlPos = position;
                mUpdateEditView = editText;

                //更新编辑框焦点的时候 更新底部中间窗口信息
                try {
                    refreshBottomInputBarShow(position);
                    mAdapter.setUpdateControlPosition(mUpdateControlPos);
                    mAdapter.notifyDataSetChanged();
                    recyclerviewMoveToPosition(mUpdateControlPos);
                    mIsUpClick = false;
                    mIsDownClick = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFocused(final int position, final EditText etControlValue) {
                try {
                    // Focus caused by the confirm, up or down button is dropped and the flags are
                    // reset, so the next real focus is handled normally.
                    if (mIsConfirmInputClick ||
                            mIsUpClick ||
                            mIsDownClick
                    ) {
                        etControlValue.clearFocus();
                        mIsConfirmInputClick = false;
                        mIsUpClick = false;
                        mIsDownClick = false;
                        return;
                    }
                    // Otherwise the previous control is committed and this one becomes current;
                    // the keyboard is opened in a post, after the current layout pass.
                    addUpdateControl(mUpdateControlPos);
                    mUpdateControlPos = position;
                    mUpdateEditView = etControlValue;
                    mAdapter.setUpdateControlPosition(position);
                    refreshBottomInputBarShow(position);
                    mRecyclerViewCreate.post(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtils.showKeyboard(mUpdateEditView);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChangeConfirm(final int layoutPosition) {
                onTextChangeConfirmHandle(layoutPosition);
            }

            @Override
            public void onNumberProgressTextClick(int position) {
                // Records the position before showEtProgress opens the progress input.
                mUpdateControlPos = position;
                showEtProgress();
            }

            @Override
            public void onCountryCodeClick(int layoutPosition) {
                // Makes the control current and opens the country picker dialog for it in the
                // child fragment manager.
                mUpdateControlPos = layoutPosition;
                mControl = mControls.get(layoutPosition);
                Bundler.countrySelectDialogFragment()
                        .mControl(mControl)
                        .create()
                        .show(getChildFragmentManager(), "");
            }

            /**
             * @param isChecked true 被选中  /false 取消选中
             * */
            @Override
            public void onOptionCheckChanged(int position, int layoutPosition, boolean isChecked, String optionKey) {
                mUpdateControlPos = position;
                mControl = mControls.get(position);
                // The control value is a JSON array of option keys; an empty value, a parse
                // failure or a JSON null all end up as an empty list.
                ArrayList<String> lastOptionKeys = new ArrayList<>();
                if (!TextUtils.isEmpty(mControl.value)) {
                    try {
                        lastOptionKeys = mGson.fromJson(mControl.value, new TypeToken<List<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (lastOptionKeys == null) {
                    lastOptionKeys = new ArrayList<>();
                }

                // Type 9 holds at most one key: checking replaces the list with the new key and
                // unchecking empties it. Other types add or remove just this key, e.g. ["a","b"]
                // with "a" unchecked gives ["b"]. Adding does not look for an existing copy of the
                // key.
                if (isChecked) {
                    if (mControl.mType == 9) {
                        if (!lastOptionKeys.isEmpty()) {
                            lastOptionKeys.clear();
                        }
                        lastOptionKeys.add(optionKey);
                    } else {
                        lastOptionKeys.add(optionKey);
                    }
                } else {
                    if (mControl.mType == 9) {
                        if (!lastOptionKeys.isEmpty()) {
                            lastOptionKeys.clear();
                        }
                    } else {
                        if (!lastOptionKeys.isEmpty()) {
                            lastOptionKeys.remove(optionKey);
                        }
                    }
                }
                // checkShowUpdate receives the new value while the control still holds the old
                // one; only then is the value written and the range error cleared, before the
                // stitching and default-move checks run.
                String updateValue = mGson.toJson(lastOptionKeys);
                try {
                    checkShowUpdate(position, updateValue);
                    mControls.get(position).value = updateValue;
                    mControls.get(position).mShowRangeError = false;
                    checkControlsTextStitching(mControls.get(mUpdateControlPos));
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                    onControlValueUpdated(mControls.get(position), true);
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionGet(int layoutPosition) {
                // Asks for fine location; when it is granted only this row is rebound, otherwise a
                // message asks the user to grant the permission.
                requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new SimpleSubscriber<Permission>() {
                            @Override
                            public void onNext(Permission permission) {
                            if (permission.granted) {
                                mAdapter.notifyItemChanged(layoutPosition);
                            }else{
                                showMsg(R.string.please_grant_permission);
                            }
                            }
                        });
            }

            @Override
            public ArrayList<WorksheetTemplateControl> getAllControls() {
                // Gives the adapter the list from getControlsAndRuleHideControls() rather than
                // mControls.
                return getControlsAndRuleHideControls();
            }

            @Override
            public void onDivEmbedOpen(String path) {
                Bundler.webViewActivity(path,
                        WorkSheetRecordDetailFragment.class, null)
                        .start(getActivity());
            }

            @Override
            public String getRowId() {
                return mRowId;
            }

            @Override
            public String getInnerShareRowId() {
                // Builds a link of the form HOST/app/{appId}/{worksheetId}/{viewId}/row/{rowId};
                // the app id segment is empty when there is no worksheet detail, and with no
                // current row id the result is an empty string.
                if (!TextUtils.isEmpty(getCurrentRowId())) {
                    return NetConstant.HOST + "/app/" +
                            (getWorkSheetDetail() != null ? getWorkSheetDetail().appId : "") +
                            "/" +
                            getWorkSheetId() +
                            "/" +

                            getWorkSheetViewId() +
                            "/row" +
                            "/" +
                            getCurrentRowId();
                } else {
                    return "";
                }
            }

            @Override
            public void onOptionProgressChange(int layoutPosition, String key) {
                mControl = mControls.get(layoutPosition);
                mUpdateControlPos = layoutPosition;

                // Wraps the single key in a one-element JSON array, e.g. key "k1" gives ["k1"]; an
                // empty key gives an empty string, which onOptionClickHandle receives as the new
                // value.
                String value = "";
                if (!TextUtils.isEmpty(key)) {
                    ArrayList<String> keys = new ArrayList<>();
                    keys.add(key);
                    value = mGson.toJson(keys);
                }
                onOptionClickHandle(value);
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards run in order: bin mode does nothing, a row without allowEdit shows a
                // message unless specialControlNoPermission handles the control, then the
                // row-level and field-level permission checks can each stop the click.
                mControl = mControls.get(position);
                if (mIsFromBin) {
                    return;
                }
                if (mRowDetailData != null && !mRowDetailData.allowEdit) {
                    if (specialControlNoPermission(mControls.get(position))) {
                        return;
                    }
                    showMsg(R.string.no_permission_edit_control);
                    return;
                }
                //行操作权限--不可编辑
                if (checkHasEditPermission(position)) {
                    return;
                }
                //字段权限--不可编辑
                if (checkControlNoEditPermission(mControl, true)) {
                    return;
                }
                // In OCR mode a control that supports OCR is made current and goes to the OCR
                // result dialog instead of its normal click handling.
                if (mIsOcrBlackMode && mControl.canOcr()) {
                    mUpdateControlPos = position;
                    mControl = mControls.get(position);
                    showOcrResultDialog(mControl);
                    return;
                }
                try {
                    // A text field still being edited is committed first, the highlight cleared to
                    // -1, all rows redrawn and both keyboards hidden before the clicked control
                    // becomes current.
                    if (mUpdateEditView != null) {
                        addUpdateControl(mUpdateControlPos);
                        mUpdateControlPos = -1;
                        mAdapter.setUpdateControlPosition(mUpdateControlPos);
                        mAdapter.notifyDataSetChanged();
                        KeyBoardUtils.hideKeyboard(mUpdateEditView);
                        mUpdateEditView.clearFocus();
                        KeyBoardUtils.hideKeyboard(mEtReplace);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Position and control are set again here because the block above may have reset
                // mUpdateControlPos to -1.
                mUpdateControlPos = position;
                mControl = mControls.get(position);
                onControlClick(mControl, view, mControl.mType);
            }
        });
        mAdapter.setOnHeadTitleClickListener(new WorkSheetRecordDetailControlAdapter.OnHeadTitleClickListener() {
            @Override
            public void onTiitleClick(int layoutPosition) {
                //工作表行标题被点击
            }

            @Override
            public void onWorkSheetTitleClick(int layoutPosition) {
                //工作表名称被点击
                onBackWorkSheetClick();
            }

            @Override
            public void onRowOwnerClick(int layoutPosition) {
                if (mIsFromBin) {
                    return;
                }
                // The sheet opens if the user may change the owner or the row has an owner whose
                // contact id is anything other than "user-undefined".
                if (hasChangeOwnerPermission() || (mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined"))) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
                    //转给他人权限
                    if ((!mIsFromBin && mRowDetailData.ownerAccount.contactId.equals(mPresenter.getCurUser().curUserId)
                            || (mAppDetailData != null
                            && (mAppDetailData.permissionType == 200
                            || mAppDetailData.permissionType == 100)))) {
                        builder.sheet(R.string.change_owner, R.string.change_owner);
                    }
                    if (mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined")) {
                        builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
                    }
                    builder
                            .title(mRowDetailData.ownerAccount.fullName)
                            .listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.string.change_owner) {
                                        // Clears the current control position and opens the
                                        // address book with request code 21 and mEventBusId,
                                        // passing the current owner in the shield list.
                                        mUpdateControlPos = -1;
                                        ArrayList<Contact> mShieldContactList = new ArrayList<>();
                                        mShieldContactList.add(mRowDetailData.ownerAccount);
                                        Bundler.addressBookSelectActivity(21, WorkSheetRecordDetailFragment.class, mEventBusId)
                                                .mShieldContactList(mShieldContactList)
                                                .mAppId(mAppId)
                                                .start(getActivity());
                                    } else if (itemId == R.string.look_personal_detail) {
                                        Bundler.contactDetailActivity(mRowDetailData.ownerAccount.contactId).start(getActivity());
                                    }
                                    return false;
                                }
                            }).show();

                }
            }
        });

        mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int layoutPosition) {
                WorksheetTemplateControl control = mControls.get(layoutPosition);
                // The default branch copies the visible text of the pressed view, which is cast to
                // TextView; types 3 and 4 open phone actions and 5 mail actions when a value
                // exists, and the listed types are ignored. Returning false leaves the event
                // unconsumed.
                switch (control.mType) {
                    default:
                        TextView tv = (TextView) view;
                        if (!TextUtils.isEmpty(tv.getText().toString())) {
                            otherControlCopyAction(tv.getText().toString());//普通选项复制
                        }
                        break;

                    case 3:
                    case 4:
                        if (!TextUtils.isEmpty(control.value)) {
                            phoneLongClickAction(control);//电话号码
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(control.value)) {
                            emilLongClickAction(control);//邮件
                        }
                        break;
                    case 14:
                    case 21:
                    case 22:
                    case 26:
                    case 28:
                    case 17:
                    case 18:
                        //不处理
                        break;
                }
                return false;
            }
        });
        mAdapter.setOnUploadAction(new AttachmentCheckListActivityAdapter.OnUploadAction() {

            @Override
            public void showWayDialog() {

            }

            @Override
            public void onDelete(AttachmentUploadInfo file) {

            }

            @Override
            public void onReUpload(AttachmentUploadInfo file) {

            }

            @Override
            public void onPreview(AttachmentUploadInfo file, ArrayList<AttachmentUploadInfo> files) {
                // Pictures and videos open in the image previewer at this file's index, with
                // source id worksheetId|rowId and the view id taken from the row detail; any other
                // file opens in the file previewer.
                if (file.isPic || FileUtil.isVideo(file.getFileName())) {
                    String viewId = "";
                    try {
                        if (mAppId + "|" + mRowDetailData.mWorkSheetView != null) {
                            viewId = mRowDetailData.mWorkSheetView.viewId;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PreviewUtil.previewNormalExtendsidImages(getActivity(), files, files.indexOf(file), 6, mWorkSheetId + "|" + mRowId, mTitleStr, viewId);
                } else {
                    PreviewUtil.previewFile(getActivity(), RnModelUtil.uploadInfo2File(file));
                }
            }

        });

        mAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int layoutPosition) {
                //添加行权限编辑
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                if (checkOtherFileUpload(layoutPosition)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = layoutPosition;
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                // Selection limit: the control's remaining allowance when it has a max count,
                // otherwise 10; a result of 0 means the limit is reached, so only a message naming
                // the max count is shown.
                int count = control.isAttachmentHasMaxCount() ? WorkSheetControlUtils.getControlCanMaxSelectCount(control) : 10;
                if (count == 0) {
                    showMsg(res().getString(R.string.row_attachment_max_count_select, control.getAttachmentMaxCount()));
                    return;
                }
                //附件上传前先判断是那一种上传方式
                if (control.mEnumDefault2 == 0) {// 全部方式
                    showSelectWayDialog(layoutPosition);
                } else if (control.mEnumDefault2 == 1) {
                    selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                            .setMaxSelectCount(count)
                            .setShowChooseKnowledge(false)
                            .setShowVideoFile(false)
                            .setShowLocalFile(false)
                            .setIsNewFirst(control.isNewFirst())
                            .setCurrentFileControl(control)
                            .create();
                    selectFragment.show();
                } else if (control.mEnumDefault2 == 2) {//仅视频
                    selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                            .setMaxSelectCount(count)
                            .setShowChooseKnowledge(false)
                            .setShowVideoFile(true)
                            .setShowImageFile(false)
                            .setShowLocalFile(false)
                            .setIsNewFirst(control.isNewFirst())
                            .setCurrentFileControl(control)
                            .create();
                    selectFragment.show();
                } else if (control.mEnumDefault2 == 3) {
                    showSelectWayOnlyLocalDialog(layoutPosition);
                }
            }

            @Override
            public void edit(int layoutPosition) {
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                if (checkOtherFileUpload(layoutPosition)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = layoutPosition;
                // The value is parsed first as a list of AttachmentUploadInfo; if that throws, it
                // is parsed as a WorkSheetUploadJson object and converted to infos.
                Type type = new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType();
                String str = mControls.get(layoutPosition).value;
                List<AttachmentUploadInfo> orreginList = new ArrayList<>();
                try {
                    orreginList = mGson.fromJson(str, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        WorkSheetUploadJson uploadJson = mGson.fromJson(str, WorkSheetUploadJson.class);
                        if (uploadJson != null) {
                            orreginList = (List<AttachmentUploadInfo>) WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                // If the first entry reports isErrorData, the same string is reparsed as
                // TaskpreviewImagesModel items, converted with rn2Java and written back, so the
                // control's value uses the converted format from then on.
                if (orreginList != null && orreginList.size() > 0 && orreginList.get(0).isErrorData()) {
                    Type type1 = new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType();
                    List<TaskpreviewImagesModel> reactUploadList = mGson.fromJson(str, type1);
                    orreginList = RnModelUtil.rn2Java((ArrayList<TaskpreviewImagesModel>) reactUploadList);
                    //更新数据
                    mControls.get(mUpdateControlPos).value = mGson.toJson(orreginList);
                }

                // Opens the upload screen with the current list, the control, the download switch
                // and project id, and always allows deleting.
                Bundler.attachmentUploadActivity(true, false)
                        .mUploadedList((ArrayList<AttachmentUploadInfo>) orreginList)
                        .mControlId(mControls.get(layoutPosition).mControlId)
                        .mType(3)
                        .mClass(WorkSheetRecordDetailFragment.class)
                        .mTaskId(mEventBusId)
                        .mIsTaskUpload(true)
                        .mControl(mControls.get(mUpdateControlPos))
                        .mCanDownload(isWorkSheetDetailDownload())
                        .mProjectId(getProjectId())
                        .mHasDeleteControlPermission(true)
                        .start(getActivity());
            }

            @Override
            public void photoClick(int layoutPosition) {
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                if (checkOtherFileUpload(layoutPosition)) {
                    return;
                }
                clearLastFocus();
                // 调用相机和相册 开始上传图片
                mUpdateControlPos = layoutPosition;
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                // The camera permission request starts only after the control at this position has
                // been made current.
                requestsCameraPermission(control);
            }

            @Override
            public void videoClick(int layoutPosition) {
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                if (checkOtherFileUpload(layoutPosition)) {
                    return;
                }
                clearLastFocus();
                //调用相机和相册 开始上传视频
                mUpdateControlPos = layoutPosition;
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                requestsToVideoRecord(control);
            }

            @Override
            public void imagePreviewClick(int layoutPosition, List<AttachmentUploadInfo> fileLinkInfos, int position, String taskId, String taskName, int typeFrom) {
                // A negative position means the tap did not come from a control row, so nothing
                // happens.
                if (layoutPosition < 0)//列表里面的数据
                {
                    return;
                }
                // Deleting in the previewer is allowed only when the row-level check passes and
                // checkOtherFileUpload does not block the control.
                boolean canDelete = !checkHasEditPermission(layoutPosition, false);
                if (checkOtherFileUpload(layoutPosition))//不可删除的关联工作表
                {
                    canDelete = false;
                }
                try {
                    mUpdateControlPos = layoutPosition;
                    mControl = mControls.get(mUpdateControlPos);
                    // The start index is indexOf of the element at position, which equals position
                    // unless an earlier entry is equal to it.
                    PreviewUtil.previewWorkSheetCanDeleteImages(getActivity(), fileLinkInfos, fileLinkInfos.indexOf(fileLinkInfos.get(position)), typeFrom, taskId, taskName, fileLinkInfos, canDelete, mEventBusId, isWorkSheetDetailDownload());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //普通文件可删除预览
            //区别在于 单独上传文件的控件 与当前预览相同  普通详情页面 单独处理下载权限
            @Override
            public void filePreviewClick(int layoutPosition, int position, AttachmentUploadInfo fileLinkInfo, List<AttachmentUploadInfo> fileLinkInfos) {
                if (layoutPosition < 0)//列表里面的数据
                {
                    return;
                }
                boolean canDelete = !checkHasEditPermission(layoutPosition, false);
                if (checkOtherFileUpload(layoutPosition))//不可删除的关联工作表
                {
                    canDelete = false;
                }
                try {
                    mUpdateControlPos = layoutPosition;
                    mControl = mControls.get(mUpdateControlPos);
                    // The full file list is stored under OriginFilesKey before the previewer
                    // opens.
                    WeakDataHolder.getInstance().saveData("OriginFilesKey", fileLinkInfos);
                    boolean isNormalWork;
                    // Download is allowed by default; only a worksheet detail with switch data
                    // defers to isRowFileDownloadOpen for the current view, and the result becomes
                    // the previewer's download argument.
                    if (mWorkSheetDetail != null && !mWorkSheetDetail.isSwitchEmpty()) {
                        mWorkSheetDetail.parseSwitch();
                        isNormalWork = WorkSheetControlUtils.isRowFileDownloadOpen(mWorkSheetDetail, getWorkSheetViewId());
                    } else {
                        isNormalWork = true;
                    }
                    if (isNormalWork) {
                        PreviewUtil.previewWorkSheetCanDeleteFile(getActivity(), RnModelUtil.uploadInfo2File(fileLinkInfo), canDelete, mEventBusId, fileLinkInfos.indexOf(fileLinkInfo), true, fileLinkInfos);
                    } else {
                        PreviewUtil.previewWorkSheetCanDeleteFile(getActivity(), RnModelUtil.uploadInfo2File(fileLinkInfo), canDelete, mEventBusId, fileLinkInfos.indexOf(fileLinkInfo), false, fileLinkInfos);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Bottom padding of 32 dp in every mode except add, where the list ends flush with the
        // bottom.
        mRecyclerViewCreate.setPadding(0, 0, 0, isAddRecord() ? 0 : DisplayUtil.dp2Px(32));
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewCreate.setLayoutManager(mLayoutManager);
        mRecyclerViewCreate.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new WorkSheetControlMembersViewholder.OnItemClickListener() {
            //成员被点击
            @Override
            public void onItemContactClick(Contact contact, int layoutPosition) {
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                // A null contact starts selection: the current members are parsed and the address
                // book opened with request code 23 and the row id. mEnumDefault 0 limits selection
                // to one and passes members as shielded, cleared first if there are more than one;
                // 1 passes them as preselected.
                if (contact == null) {
                    mUpdateControlPos = layoutPosition;
                    Type type = new TypeToken<List<Contact>>() {
                    }.getType();
                    ArrayList<Contact> members = mGson.fromJson(mControls.get(layoutPosition).value, type);
                    if (mControls.get(layoutPosition).mEnumDefault == 0) {//单选
                        if (members != null && members.size() > 1) {
                            members.clear();
                        }
                        Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mRowId)
                                .mShieldContactList(members)
                                .mWorkSheetControl(mControls.get(layoutPosition))
                                .mProjectId(getProjectId())
                                .mWorkSheetId(mWorkSheetId)
                                .mMaxSelectableCount(1)
                                .start(getActivity());
                    } else if (mControls.get(layoutPosition).mEnumDefault == 1) {//多选
                        Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mRowId)
                                .mSelectedContactList(members)
                                .mWorkSheetControl(mControls.get(layoutPosition))
                                .mProjectId(getProjectId())
                                .mWorkSheetId(mWorkSheetId)
                                .start(getActivity());
                    }
                } else {
                    // A non-null contact makes the control current and opens the remove dialog for
                    // that contact.
                    mUpdateControlPos = layoutPosition;
                    showRemoveUserDialog(contact);
                }
            }

        });

        mAdapter.setOnDateTimeSoltClickListener(new WorkSheetRecordDetailControlAdapter.OnDateTimeSoltClickListener() {

            @Override
            public void onStartClick(int layoutPosition) {
                // Start and end time pickers both check row-level permission and commit focus
                // before making the control current.
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = layoutPosition;
                selectStartTime(layoutPosition);
            }

            @Override
            public void onEndClick(int layoutPosition) {
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = layoutPosition;
                selectEndTime(layoutPosition);
            }
        });


        mRecyclerViewCreate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                    int n = mIndex - mLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRecyclerViewCreate.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = mRecyclerViewCreate.getChildAt(n).getTop();
                        //最后的移动
                        mRecyclerViewCreate.scrollBy(0, top);
                    }
                }
                try {
                    // In edit mode every scroll event calls isWorkSheetNormalType; any exception
                    // is printed and ignored.
                    if (mIsEditRow) {
                        isWorkSheetNormalType(); //处理列表滚动底部滚动

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 按钮悬浮 只有在非键盘展开状态才处理
                try {
                    if (!mIsKeyBordExpend && mHasBtnBottom) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        if (isAddRecord() || mIsFromWorkFlow) {

                        } else {

                        }// ACTION_MOVE

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:                        // ACTION_UP

                        if (isAddRecord() || mIsFromWorkFlow) {

                        } else {

                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                }
            }
        });

        mAdapter.setRelevanceAction(new TaskControlAdapter.RelevanceAction() {
            @Override
            public void addRelevance(int layoutPosition) {
                if (checkHasEditPermission(layoutPosition)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = layoutPosition;
                try {
                    // The control's JSON value is loaded into mRelevanceList before choosing how
                    // to add; if parsing throws, the previous list stays.
                    Type type = new TypeToken<ArrayList<RelevanceControl>>() {
                    }.getType();
                    mRelevanceList = mGson.fromJson(mControls.get(layoutPosition).value, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                WorksheetTemplateControl worksheetTemplateControl = mControls.get(layoutPosition);
                // mEnumDefault 0 shows a bottom sheet of choices, 1 to 5 go straight to
                // goToAssociatedControls with that same number, and other values do nothing.
                if (worksheetTemplateControl.mEnumDefault == 0) {
                    showRelevanceBottomSheet();
                } else {
                    switch (worksheetTemplateControl.mEnumDefault) {
                        case 1:
                            goToAssociatedControls(1);
                            break;
                        case 2:
                            goToAssociatedControls(2);
                            break;
                        case 3:
                            goToAssociatedControls(3);
                            break;
                        case 4:
                            goToAssociatedControls(4);
                            break;
                        case 5:
                            goToAssociatedControls(5);
                            break;
                    }
                }
            }

            @Override
            public void onRelevanceItemClick(int layoutPosition, int positiion, int contorlType) {
                mUpdateRelevanceParentPos = layoutPosition;
                mUpdateRelevanceChildPos = positiion;
                WorksheetTemplateControl control = mControls.get(layoutPosition);
                ArrayList<RelevanceControl> lists = new ArrayList<>();
                // contorlType 0 means the value is one JSON list of relations. Type 1 means a JSON
                // list of strings, each itself a JSON relation list; these are concatenated,
                // skipping empty strings and "[]". Example: ["[a]","[]","[b]"] yields [a, b], so
                // position 1 opens b.
                if (contorlType == 0) {
                    Type type = new TypeToken<List<RelevanceControl>>() {
                    }.getType();
                    lists = mGson.fromJson(control.value, type);
                } else if (contorlType == 1) {
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> list = mGson.fromJson(control.value, type);
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i)) && !list.get(i).equals("[]")) {
                                Type type1 = new TypeToken<List<RelevanceControl>>() {
                                }.getType();
                                ArrayList<RelevanceControl> lists1 = mGson.fromJson(list.get(i), type1);
                                lists.addAll(lists1);
                            }
                        }
                    }
                }
                RelevanceControl relObj = lists.get(positiion);
                // Items without a sid or marked deleted are ignored; otherwise relObj.type picks
                // the target screen, with 3 and 7 both opening the schedule using sidext as the
                // recurrence time and 4 asking the presenter for node detail.
                if (!TextUtils.isEmpty(relObj.sid)) {
                    if (relObj.isDeleted()) {
                        return;
                    }
                    switch (relObj.type) {
                        case 1:
                            //跳转到单个的任务详情
                            Bundler.newTaskDetailCheckListActivity(relObj.sid).start(getActivity());
                            break;
                        case 2:
                            Bundler.projectDetailInfoActivity(relObj.sid).start(getActivity());
                            break;
                        case 3:
                        case 7:
                            Bundler.scheduleDetailActivity()
                                    .scheduleId(relObj.sid)
                                    .recurTime(relObj.sidext)
                                    .start(getActivity());
                            break;
                        case 4:
                            mPresenter.getNodeDetail(relObj.sid);
                            break;
                        case 5:
                            startApprovalDetailActivity(relObj);
                            break;
                    }
                }
            }

            @Override
            public void onRelevanceDeleteClick(int controlPosition, int itemPosition) {
                if (checkHasEditPermission(controlPosition)) {
                    return;
                }
                // Deleting a relation item needs only the row-level edit check before the
                // confirmation sheet.
                showDelectRelevanceBottomSheet(controlPosition, itemPosition);
            }
        });
        mAdapter.setOnSunRelevanceActionListener(new WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener() {
            @Override
            public void onAddSunRelevanceRowClick(WorksheetTemplateControl control, boolean allowAdd) {
                WorkSheetRecordDetailFragment.this.onAddSunRelevanceRowClick(control);
            }

            @Override
            public void onAddSunRelevanceRowClickBatch(WorksheetTemplateControl control, boolean allowAdd) {
                // Batch add finds the control's position with indexOf, so a control missing from
                // mControls gives -1. It stops with a message once the sub rows reach
                // WorkSheetControlUtils.MaxRowNum, and also when isExpire() is true.
                int controlPosition = mControls.indexOf(control);
                if (!checkHasEditPermission(controlPosition)) {
                    if (control.mSunRows != null && control.mSunRows.size() >= WorkSheetControlUtils.MaxRowNum) {
                        showMsg(R.string.max_add_rows_nums);
                        return;
                    }
                    clearLastFocus();
                    mUpdateControlPos = mControls.indexOf(control);
                    mControl = control;
                    if (mWorkSheetDetail != null) {
                        // The project id is refreshed from the worksheet detail before the expiry
                        // check.
                        mProjectId = mWorkSheetDetail.mProjectId;
                    }
                    if (isExpire()) {
                        return;
                    }
                    // The presenter loads the sub-row worksheet for selection only when the
                    // control has a batch id.
                    if (mControl.hasSunRowBatchid()) {
                        // 这边是关联的工作表的控件
                        mPresenter.getControlSunRowWorksheetDetailIntoSelect(mControl);
                    }
                }
            }

            @Override
            public void onFullClick(int position) {
                WorksheetTemplateControl control = mControls.get(position);
                boolean hasPermission = getControlHasPermissionEdit(control);
                //单独处理编辑的情况
                if (mRowDetailData != null) {
                    if (!hasPermission || !mRowDetailData.allowEdit) {
                        hasPermission = false;
                    } else {
                        hasPermission = true;
                    }
                }
                // The control and the whole mControls list are stored under keys built from the
                // control id before the full-screen sub-row activity starts with that same id and
                // mEventBusId.
                WeakDataHolder.getInstance().saveData(control.mControlId,
                        control);

                WeakDataHolder.getInstance().saveData(WeakDataHolder.SunRowOrginRowControlsKey + control.mControlId,
                        mControls);//保存老数据 进入之前的界面刷新数据
                Bundler.workSheetSunRowFullActivity(WorkSheetRecordDetailFragment.class, mEventBusId, control.mControlId, mAppId, mWorkSheetId, isAddRecord(), mWorkSheetDetail.mEntityname, hasPermission)
                        .mCurrentCompany(mCurrentCompany)
                        .mSubUsers((ArrayList<Contact>) mSubUsers)
                        .mProjectId(getProjectId())
                        .start(getActivity());

            }
        });
        mAdapter.setOnRelevanceRowActionListener(new WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener() {
            @Override
            public void onAddRelevanceRowClick(int layoutPosition, boolean isNormal) {
                WorkSheetRecordDetailFragment.this.onAddRelevanceRowClick(layoutPosition, isNormal);
            }

            @Override
            public void onItemClickListener(int layoutPosition, String rowId, String worksheetId, int rowPosition) {
                // A non-empty row id opens another detail screen for the related record, with this
                // row as source and the control's app and view; an empty row id on a type 34
                // control makes it current and goes to allowAddSunRelevance for that row position.
                if (!TextUtils.isEmpty(rowId)) {
                    //  ↓↓↓关联工作表 进去详情
                    Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                            .mRowId(rowId)
                            .mSourceId(mRowId)
                            .mAppId(mControls.get(layoutPosition).appId)
                            .mWorkSheetView(new WorkSheetView(mControls.get(layoutPosition).viewId))
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .start(getActivity());
                } else {
                    if (mControls.get(layoutPosition).mType == 34) {
                        mUpdateControlPos = layoutPosition;
                        allowAddSunRelevance(mControls.get(layoutPosition), mControls.get(layoutPosition).relevanceWorkSheetDetail, rowPosition, true, mRowId, null);
                    }
                }
            }

            @Override
            public void onItemLongClickListener(int layoutPosition, String rowId, String worksheetId, int itemLayoutPosition, String rowName, WorksheetRecordListEntity entity) {
                // Commits any pending edit, remembers the pressed row id and asks the presenter
                // for the related worksheet's detail.
                addUpdateControl(mUpdateControlPos);
                mLongClickRowId = rowId;
                mPresenter.getRelevanceWorkSheetDetailInfoLongClick(worksheetId, mControls.get(layoutPosition), rowId, rowName);
            }

            @Override
            public void onDeleteRowListener(int postion, int itemPostion, String rowName) {
                //  ↓↓↓移除行
                if (checkHasEditPermission(postion)) {
                    // Removing a related row needs the row-level edit check before the
                    // confirmation dialog.
                    return;
                }
                showDeleteRelationRowDialog(postion, itemPostion, rowName);

            }

            @Override
            public void onQrCodeClickListener(int position, WorksheetTemplateControl control) {
                // Same scanner flow as for text controls, but it parses the relate-row defaults,
                // sets isAddRelevanceRow and uses photoDisabledRelte.
                if (checkHasEditPermission(position)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                mControl = mControls.get(position);
                mControl.parseRelateRowStrDefault();
                WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                Bundler.qRCodeScannerActivity()
                        .isAddRelevanceRow(true) //区分关联记录
                        .mId(mEventBusId)
                        .photoDisabled(mControl.photoDisabledRelte)
                        .mClass(WorkSheetRecordDetailFragment.class)
                        .mTitle(mControl.mControlName)
                        .mControlId(mControl.mControlId)
                        .start(getActivity());
            }
        });
        if (mToolbar != null) {
            // A double tap on the toolbar smoothly scrolls the list to the first control; the
            // subscription is bound to the destroy event.
            RxViewUtil.doubleClick(mToolbar)
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mRecyclerViewCreate.smoothScrollToPosition(0);
                        }
                    });
        }

        mAdapter.setOnCheckBoxChangeListener(new WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener() {
            @Override
            public void onCheckBoxChange(final int layoutPosition, boolean isCheck) {
                //行操作权限--不可编辑
                if (checkHasEditPermission(layoutPosition)) {
                    //勾选回弹取消
                    mRecyclerViewCreate.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyItemChanged(layoutPosition);
                        }
                    });
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = layoutPosition;
                mControl = mControls.get(layoutPosition);
                // The value is stored as "1" or "0"; as in the option handler, checkShowUpdate
                // sees the new value before it is written.
                checkShowUpdate(layoutPosition, isCheck ? "1" : "0");
                mControl.value = isCheck ? "1" : "0";
                onControlValueUpdated(mControl, true);
                checkControlMoveDefault(mControl, false, true);
                checkControlsTextStitching(mControl);
            }
        });

        mAdapter.setOnLocationClickListener(new WorkSheetRecordDetailControlAdapter.OnLocationClickListener() {
            @Override
            public void onStartLocation(int postion) {
                // Same guard order as the item click, except that a row without allowEdit always
                // shows the message; the position is set before the field check and again after
                // it.
                if (mIsFromBin) {
                    return;
                }
                if (mRowDetailData != null && !mRowDetailData.allowEdit) {
                    showMsg(R.string.no_permission_edit_control);
                    return;
                }
                //行操作权限--不可编辑
                if (checkHasEditPermission(postion)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = postion;
                //字段权限--不可编辑
                if (checkControlNoEditPermission(mControls.get(postion), true)) {
                    return;
                }
                mUpdateControlPos = postion;
                mControl = mControls.get(postion);
                startLocation();
            }

            @Override
            public void onDeleteLocation(int postion) {
                // Deleting a location sets the value to an empty string, runs the default-move and
                // value-updated checks, and redraws all rows.
                clearLastFocus();
                mUpdateControlPos = postion;
                checkShowUpdate(postion, "");
                mControls.get(postion).value = "";
                WorksheetTemplateControl control = mControls.get(postion);
                checkControlMoveDefault(control, false, true);
                onControlValueUpdated(control, true);
                mAdapter.notifyDataSetChanged();
            }

        });

        mAdapter.setOnGradeControlValueChangeListener(new WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener() {
            @Override
            public void onValueChage(int postion, float value) {
                clearLastFocus();
                mUpdateControlPos = postion;
                mControl = mControls.get(postion);
                // An empty value counts as "0", so Float.parseFloat never sees an empty string.
                if (TextUtils.isEmpty(mControl.value)) {
                    mControl.value = "0";
                }
                float oldValue = Float.parseFloat(mControl.value);
                // The value from the view is truncated to int and compared with the stored number:
                // stored "3" and a tap at 4.0 stores "4". Tapping the same value again resets it
                // to "0" only for type 28 with mEnumDefault 1; otherwise nothing changes.
                if ((int) value != oldValue) {
                    int newValue = (int) value;
                    checkShowUpdate(mUpdateControlPos, String.valueOf(newValue));
                    mControls.get(mUpdateControlPos).value = String.valueOf(newValue);
                    checkControlsTextStitching(mControls.get(mUpdateControlPos));
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                } else {
                    //如果重复点击自己,就设置为0
                    if (mControl.mType == 28 && mControl.mEnumDefault == 1) {
                        int newValue = 0;
                        checkShowUpdate(mUpdateControlPos, String.valueOf(newValue));
                        mControls.get(mUpdateControlPos).value = String.valueOf(newValue);
                        checkControlsTextStitching(mControls.get(mUpdateControlPos));
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                    }
                }
            }
        });
        // initClick runs last, after the adapter and all of its listeners are set.
        initClick();
    }

}
