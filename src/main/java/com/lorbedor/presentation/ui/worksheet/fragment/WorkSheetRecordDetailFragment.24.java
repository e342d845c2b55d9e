/*
 * Shows a worksheet record's controls in a list and lets the user edit them in place. Bus events,
 * dialogs and bottom sheets rewrite a control's JSON `value` string. Each rewrite then goes
 * through `checkShowUpdate` or `addUpdateControl`, an adapter refresh, and the default-value and
 * text-stitching checks. `mUpdateControlPos` is shared state: it must point at the control being
 * edited before these handlers run, and `showDelectRelevanceBottomSheet` sets it itself.
 * `tempControls` holds clones taken on exit-and-save so that giving up an edit can render them
 * again. Relevance and contact lists are stored as JSON arrays that Gson parses, edits and
 * serializes back.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the record-detail view contract, so callers of that interface drive it through
 * methods such as `renderCommentCount`, `giveUpChange` and `setWorkSheetId`.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Starts at -1, meaning no control is selected; any handler that calls `mControls.get` with it
     * still at -1 throws `IndexOutOfBoundsException`.
     */
    private int mUpdateControlPos = -1;
    /**
     * Index inside the relevance JSON array held by the control at `mUpdateControlPos`, not an
     * index into `mControls`.
     */
    private int mUpdateRelevancePos;
    /**
     * Static, so one Gson instance serves every fragment instance for attachment, contact and
     * relevance (de)serialization.
     */
    private static Gson mGson = new Gson();
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorksheetTemplateControl mControl;
    String mWorkSheetId;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private boolean mIsEditMode;
    private ArrayList<CountryCode> mAllCountryCodes;
    /**
     * Snapshot used by `giveUpChange`; it is filled only by `cloneCreateControls`, so it stays
     * empty until an exit-and-save has happened.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    /**
     * Random per instance and passed to `EventWorkSheetAttachmentUpload.check` together with this
     * class, so an upload event is applied only when both match.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    private WorksheetTemplateControl mTitleControl;
    private int mTopicCount;

    /**
     * Host callback; `changeToEditMode` forwards every mode switch to it when it is set.
     */
    public OnRecordDetailActionListener mOnRecordDetailActionListener;

    Class mClass;
    String mRowId;

    String mSourceId;

    RecyclerView mRecyclerViewCreate;
    RefreshLayout mRefreshLayout;
    RelativeLayout mRlCommentNum;


    /**
     * Callbacks the host implements; within the code shown, only `changeToEditMode` is called.
     */
    public interface OnRecordDetailActionListener {
        void refreshMenu();
        void changeToEditMode(boolean isEditMode);
        void changeToOcrBlackMode(boolean isOcrBlackMode);
        void onNextRowClick();
        void onLastSunRowClick();
        void onNextSunRowClick();
        void refreshOwnerItem();
    }


    @Subscribe
    public void onEventWorkSheetAttachmentUpload(EventWorkSheetAttachmentUpload event) {
        // Events that fail the id-and-class check are ignored entirely.
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            // The uploaded attachment list becomes the control's value as a JSON string.
            final String value = mGson.toJson(event.mAttachmentUploadInfos);
            // Marks the position as changed before the value is replaced.
            addUpdateControl(mUpdateControlPos);
            mControl.value = value;
            mAdapter.notifyDataSetChanged();
            // Reruns the dependent checks in order: default-value propagation, then text stitching
            // for controls built from this one, then whether to move to the next input or submit.
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkHasNextInputOrSubmit();
        }
    }

    @Override
    public void renderCommentCount(int count) {
        // The comment panel becomes visible whenever a count arrives, including a count of 0.
        mRlCommentNum.setVisibility(View.VISIBLE);
        mTopicCount = count;
        refreshCount();
        refreshRelevanceView();
    }

    private void initCountryCode() {
        // The country code list is loaded once from the activity and handed to the adapter.
        mAllCountryCodes = PhoneNumUtils.getCountryCodes(getActivity());
        mAdapter.setCountryCodes(mAllCountryCodes);
    }

    private void cloneCreateControls() {
        // Clearing first keeps repeated saves from piling up old snapshots.
        tempControls.clear();
        if (null != mControls) {
            for (WorksheetTemplateControl controls : mControls
                    ) {
                // Each control is copied via `clone`, so later in-place edits to `mControls` do
                // not reach the snapshot through shared references.
                tempControls.add(controls.clone());
            }
        }
    }

    private void cloneTemplateControls() {
        // Builds a fresh list of clones and swaps it in, leaving the previous list object
        // untouched for any holder.
        ArrayList<WorksheetTemplateControl> temp = new ArrayList<>();
        for (WorksheetTemplateControl t : tempControls
                ) {
            temp.add(t.clone());
        }
        tempControls = temp;
    }

    @Override
    public void giveUpChange() {
        // Renders the snapshot before leaving edit mode, so the adapter already holds the old
        // values when the mode flag flips.
        renderControls(tempControls, true);
        changeToEditMode(false);
    }

    @Override
    public void exitAndSaveLastData() {
        // Taking the snapshot here is what gives `giveUpChange` something to restore.
        cloneCreateControls();
    }


    private void otherControlCopyAction(final String text) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.copy_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // Only the first item (copy) does anything; any other index closes the
                        // list with no effect.
                        if (i == 0) {
                            AppUtil.copy(text);
                            showMsg(com.lorbedor.R.string.copy_result);
                        }
                    }
                })
                .show();
    }

    private void phoneLongClickAction(final WorksheetTemplateControl control) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.phone_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // The order must match `R.array.phone_click_action`: index 0 dials the
                        // control's value and index 1 copies it.
                        switch (i) {
                            case 0:
                                AppOpenUtil.call(getActivity(), control.value);
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(com.lorbedor.R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    private void emilLongClickAction(final WorksheetTemplateControl control) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.email_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        switch (i) {
                            case 0:
                                // Opens a mail composer addressed to the control's value with an
                                // empty subject; index 1 copies the address instead.
                                AppOpenUtil.sendMail(getActivity(), new String[]{control.value}, "");
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(com.lorbedor.R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    private void showRemoveUserDialog(final Contact contact) {
        ArrayList<TitleBottomSheetEntity> entities = new ArrayList<>();
        // A single red "remove" entry under a sheet titled with the contact's full name.
        entities.add(new TitleBottomSheetEntity(R.string.remove, getString(R.string.remove), 0,
                ContextCompat.getColor(getContext(), R.color.red)));
        new TitleBottomSheet.Builder(getActivity())
                .setSheetTitle(contact.fullName)
                .setEntityList(entities)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        switch (id) {
                            case R.string.remove:
                                // Reparses the current contact list from the control at
                                // `mUpdateControlPos`; `contains` and `remove` rely on `Contact`
                                // equality to find the tapped contact.
                                final ArrayList<Contact> contacts = mGson.fromJson(
                                        mControls.get(mUpdateControlPos).value,
                                        new TypeToken<List<Contact>>() {
                                        }.getType());
                                if (contacts.contains(contact)) {
                                    contacts.remove(contact);
                                }
                                final String value = mGson.toJson(contacts);
                                // Called with the new JSON while the control still holds the old
                                // value, and only afterwards is the value assigned.
                                checkShowUpdate(
                                        mUpdateControlPos,
                                        value
                                );
                                mControls.get(mUpdateControlPos).value = value;
                                // Stitching and default-value checks run after the assignment so
                                // they see the reduced list.
                                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                                break;
                        }
                        // The sheet is dismissed for any clicked id, not only for remove.
                        dialog.dismiss();
                    }
                })
                .show();
    }


    private void changeToEditMode(boolean isEditMode) {
        if (mRefreshLayout != null) {
            // Pull-to-refresh is switched off at once and decided again later in the posted
            // runnable, so it stays disabled while the mode changes.
            mRefreshLayout.setEnabled(false);
            mIsEditMode = isEditMode;
            // When adding a record the adapter's edit flag is left alone; otherwise the change is
            // posted to the RecyclerView's message queue rather than applied during the current
            // call.
            if (!isAddRecord()) {
                mRecyclerViewCreate.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setIsEditMode(mIsEditMode);
                    }
                });
            }
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because the view can be gone by the time the posted runnable runs.
                    if (mRefreshLayout != null) {
                        if (canRefresh()) {
                            mRefreshLayout.setEnabled(true);
                        } else {
                            mRefreshLayout.setEnabled(false);
                        }
                    }
                }
            });
        }
        // The host and the tab fragment are told about the new mode even when the refresh layout
        // is null.
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToEditMode(isEditMode);
        }
        if(mWorkSheetRecordDetailTabFragment != null){
            mWorkSheetRecordDetailTabFragment.changeToEditMode(isEditMode);
        }
    }


    private void startApprovalDetailActivity(RelevanceControl control) {
        // The stored company list is parsed from a preference; with the empty default the result
        // can be null, which the loop guard below allows for.
        JSONArray array = JSONArray.parseArray(util().preferenceManager().uGet("company_without_my_friends", ""));
        String projectId = control.projectId;
        // Falls back to the current company's id from preferences when the relevance item carries
        // no `projectId`.
        if (TextUtils.isEmpty(projectId)) {
            String currentCompanyVMOrigin = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(currentCompanyVMOrigin)) {
                CompanyVM companyVMOrigin = mGson.fromJson(currentCompanyVMOrigin, CompanyVM.class);
                Company companyVM = companyVMOrigin.getData();
                projectId = companyVM.companyId;
            }
        }
        //确定哪个组织
        JSONObject company = null;
        if(array != null && array.size() != 0){
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Matches by substring over the whole serialized object, and the last match wins;
                // for example, with projectId "abc", any object whose JSON text contains "abc" in
                // any field is taken.
                if(object.toString().contains(projectId)){
                    company = object;
                }
            }
        }
        //判断是否有获取不到company的情况
        if(company == null){
            // Without a matching company the user gets a no-permission message and nothing is
            // launched.
            showMsg(R.string.not_permisson_to_look_examine_message);
            return;
        }
        JSONObject content = new JSONObject();
        // The route props always carry the item's `sid` as id; `date` is added only when `ext2` is
        // not blank.
        content.put("id", control.sid);
        if(!StringUtil.isBlank(control.ext2)){
            content.put("date", control.ext2);
        }
        JSONObject initialRoute = new JSONObject();
        initialRoute.put("props", content);
        initialRoute.put("path", "Approval/FormDetail");
        // If the HR app is not yet known, an install prompt with empty callbacks is shown and the
        // launch stops here.
        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(getActivity(), new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {

                }
            });
            return;
        }
        // When the package is not installed, the method returns without any message.
        if (!util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
            return;
        }
        //检查是否要跟新版本
        if (util().app().checkHrVersionBelow1200()) {
            // An HR app version below the threshold gets an upgrade dialog instead of the deep
            // link.
            new CheckMdhrVrersionDialog(context());
        } else {
            StringBuilder sb = new StringBuilder();
            // The deep link carries projectId, the matched company JSON and the route JSON as
            // query parameters; `FLAG_ACTIVITY_NEW_TASK` starts it in its own task.
            sb.append("mingdaohr://approvaldetail?")
                    .append("projectId=" + (TextUtils.isEmpty(projectId) ? "" : projectId))
                    .append("&orgnizationObject=" + (company != null ? company.toString() : ""))
                    .append("&initialRouteObject=" + initialRoute.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void previewNode(Node node) {
        // Uses the unnamed string when the title control's value is empty, and otherwise the
        // formatted title value, as the preview title.
        String title = TextUtils.isEmpty(mTitleControl.value) ? getString(R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
        PreviewUtil.previewNodeFrom(getActivity(),node,6,mSourceId,title);
    }


    @Override
    public void setWorkSheetId(String workSheetId) {
        mWorkSheetId = workSheetId;
    }


    private void showDelectRelevanceBottomSheet(final int outPos, final int inPos) {
        // Stores both positions so the delete callback and the checks after it address the same
        // control and item.
        mUpdateControlPos = outPos;
        mUpdateRelevancePos = inPos;
        final WorksheetTemplateControl control = mControls.get(outPos);
        ArrayList<RelevanceControl> datalist = new ArrayList<>();
        final ArrayList<RelevanceControl> finalDatalist = mGson.fromJson(
                control.value,
                new TypeToken<List<RelevanceControl>>() {
                }.getType());
        // `inPos` must be a valid index into the parsed list, or `get` throws before any sheet is
        // shown.
        final RelevanceControl relevanceControl = finalDatalist.get(inPos);
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
        // Items marked deleted get an untitled sheet; the delete entry is offered either way.
        if (!relevanceControl.isDeleted()) {
            builder.title(relevanceControl.name);
        }
        builder.sheet(R.string.delete_relevance, R.string.delete_relevance);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.delete_relevance:
                        if (relevanceControl != null) {
                            // Removes by index from the list parsed when the sheet opened, then
                            // serializes the rest back into the control's value.
                            finalDatalist.remove(inPos);
                            // As with contact removal, `checkShowUpdate` sees the new JSON before
                            // the control's value is replaced.
                            checkShowUpdate(mUpdateControlPos, mGson.toJson(finalDatalist));
                            mControls.get(outPos).value = mGson.toJson(finalDatalist);
                            mAdapter.notifyDataSetChanged();
                            checkControlsTextStitching(mControls.get(mUpdateControlPos));
                            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);

                        }

                        break;
                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        // Does nothing when no controls are loaded, when the event is not a deletion, or when the
        // project id is empty.
        if (mControls == null) {
            return;
        }
        if (!eventProjectDeleted.isDelete) {
            return;
        }
        if (TextUtils.isEmpty(eventProjectDeleted.projectId)) {
            return;
        }
        for (WorksheetTemplateControl control : mControls) {
            // Only controls with `mType` 21 are parsed as `RelevanceControl` lists; other controls
            // are skipped.
            if (control.mType == 21) {
                ArrayList<RelevanceControl> finalDatalist = new ArrayList<>();
                final ArrayList<RelevanceControl> controls = mGson.fromJson(
                        control.value,
                        new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                for (RelevanceControl relevanceControl : controls) {
                    // A matching item is not removed: its display fields are blanked and its `sid`
                    // is kept, and the control's value is reserialized and the adapter refreshed
                    // for each match.
                    if (relevanceControl.sid.equals(eventProjectDeleted.projectId)) {
                        relevanceControl.sidext = "";
                        relevanceControl.accountId = "";
                        relevanceControl.fullname = "";
                        relevanceControl.avatar = "";
                        relevanceControl.name = "";
                        relevanceControl.ext1 = "";
                        relevanceControl.ext2 = "";
                        control.value = mGson.toJson(controls);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent scheduleExitEvent) {
        // Same guard pattern as the project handler, plus a null check on the schedule view model.
        if (mControls == null) {
            return;
        }
        if (scheduleExitEvent.mScheduleDetailVM == null) {
            return;
        }
        if (!scheduleExitEvent.isDelete) {
            return;
        }
        if (TextUtils.isEmpty(scheduleExitEvent.mScheduleDetailVM.getId())) {
            return;
        }
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 21) {
                ArrayList<RelevanceControl> finalDatalist = new ArrayList<>();
                final ArrayList<RelevanceControl> controls = mGson.fromJson(
                        control.value,
                        new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                for (RelevanceControl relevanceControl : controls) {
                    // Matches on the schedule's id and blanks the same fields as for a deleted
                    // project, keeping the item in the list.
                    if (relevanceControl.sid.equals(scheduleExitEvent.mScheduleDetailVM.getId())) {
                        relevanceControl.sidext = "";
                        relevanceControl.accountId = "";
                        relevanceControl.fullname = "";
                        relevanceControl.avatar = "";
                        relevanceControl.name = "";
                        relevanceControl.ext1 = "";
                        relevanceControl.ext2 = "";
                        control.value = mGson.toJson(controls);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    private void showRelevanceBottomSheet() {
        new BottomSheet.Builder(getActivity())
                .title(R.string.select_relevance_type)
                .sheet(R.menu.menu_select_relevance)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu items map to the type codes passed on: task 1, project 2, schedule
                        // 3, approval 5; returning false leaves further handling of the click to
                        // the sheet.
                        switch (item.getItemId()) {
                            case com.lorbedor.R.id.menu_task:
                                goToAssociatedControls(1);
                                break;
                            case com.lorbedor.R.id.menu_project:
                                goToAssociatedControls(2);
                                break;
                            case com.lorbedor.R.id.menu_schedule:
                                goToAssociatedControls(3);
                                break;
                            case com.lorbedor.R.id.menu_approval:
                                goToAssociatedControls(5);
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    // type: 3 = schedule, 4 = file, otherwise the associated-controls picker
    private void goToAssociatedControls(int type) {
        // Schedules use their own picker keyed by the worksheet id, with this class as the result
        // target.
        if (type == 3) {
            Bundler.scheduleSelectActivity()
                    .clazz(WorkSheetRecordDetailFragment.class)
                    .id(mWorkSheetId)
                    .start(getActivity());
        } else if (type == 4) {
            // Files go to the file picker with the row id, source type 1 and the worksheet id as
            // source.
            Bundler.selectFileActivity(1)
                    .mClass(WorkSheetRecordDetailFragment.class)
                    .mId(mRowId)
                    .source_type(1)
                    .source_id(mWorkSheetId)
                    .start(getActivity());
        } else {
            // Every other type, including 1, 2 and 5, opens the shared associated-controls picker
            // with the type, worksheet id, this class and the row id.
            Bundler.associatedControlsActivity(type, 1, mWorkSheetId, WorkSheetRecordDetailFragment.class, mRowId)
                    .start(getActivity());
        }
    }
}
