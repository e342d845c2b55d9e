/*
 * Activity acting as the view of a task's checklist screen. The injected presenter makes the
 * server calls and answers through the INewTaskDetailCheckListView callbacks here, which change
 * mCheckList or mTaskCustomControls in place and then refresh the matching adapter. Event-bus
 * subscribers take results from other screens: region pickers, attachment uploads, stage changes,
 * comment counts and task creation. Most callbacks get no positions as arguments; they read
 * mUpdateCheckPos, mUpdateCheckItemPos, mUpdateControlPos or the drag fields, so these must be set
 * before the matching presenter request. Turning a checklist item into a task may first need
 * project detail, in which case the branch is kept in mCreateTaskType and finished in
 * renderProjectDetail.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Formatters are set to null in onDestroy, so nothing may format dates after the activity is
     * destroyed.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    StickyNavLayout mSnl;

    LinearLayout mLlTop;

    RecyclerView mRvCheckList;

    /**
     * Every server round trip goes through this presenter, and its result comes back through one
     * of the view methods below.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    String mTaskId;

    private Task mTask;

    /**
     * Data behind mCheckItemAdapter; the callbacks edit this list in place and then only notify
     * the adapter, never handing it a new list.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    private ProjectDetail mProjectDetail;
    private int mTopHeight;
    private List<TaskCustomControl> mTaskCustomControls;

    /**
     * Reset to false in updateCheckItemStatus whether the server call succeeded or failed.
     */
    private boolean mCheckBoxIsUpdating;

    /**
     * Checklist index and item index inside it that the next checklist callback,
     * renderProjectDetail, itemConvertTask and taskCreateSuccess apply their result to.
     */
    private int mUpdateCheckPos;
    private int mUpdateCheckItemPos;

    /**
     * Index into mTaskCustomControls that onEventUpdateInputControl and updateCityValue(String)
     * write the new value into.
     */
    private int mUpdateControlPos;


    /**
     * Start and end of the last item drag; updateCheckItemIndex uses them to move the item back
     * when the server rejects the new order.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    /**
     * Records which itemConvertTask branch waited for project detail (0, 1 or 2) so
     * renderProjectDetail can pick the matching company id when the detail arrives.
     */
    private int mCreateTaskType;

    DrawableBoundsTextView mTvTopicCount;

    private Calendar mCalendar;
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;

    private TaskControlAdapter mControlAdapter;

    /**
     * Decides where an upload result goes: true sends it into a custom control, false replaces the
     * task's own attachments.
     */
    private boolean mIsControlAttachment;

    private int mCommentCount;

    SnowView mSnowView;

    private SelectFileV4Fragment selectFragment;

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the subscribers below while the fields
        // they use are being nulled.
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        mCalendar = null;
        mPlanStartCalendar = null;
        mPlanEndCalendar = null;
        mTask = null;
        mCheckList.clear();
        if (mTaskCustomControls != null) {
            mTaskCustomControls.clear();
            mTaskCustomControls = null;
        }
        mSdfDate = null;
        mSdfDateTime = null;
        mProjectDetail = null;
        mSnowView.recycle();
        super.onDestroy();
        if (mCheckItemAdapter != null) {
            mCheckItemAdapter.setClickAction(null);
            mCheckItemAdapter.setCheckItemClickAction(null);
        }
        mClickAction = null;
        mCheckItemClickAction = null;
    }

    /**
     * check filters out events meant for another screen or task; the value then goes into the
     * control at mUpdateControlPos and only that row is redrawn.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventUpdateControlInput event) {
        if(!event.check( NewTaskDetailCheckListActivity.class, mTaskId)) return;

        mTaskCustomControls.get(mUpdateControlPos).value = event.value;
        mControlAdapter.notifyItemChanged(mUpdateControlPos);
    }

    /**
     * Region picked so far, kept across the province, city and area pickers so deeper levels can
     * build the full path.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    private String mProvinceId;
    private String mCityId;
    private String mAreaId;

    /**
     * mCityValue is the slash-joined path sent to the server and mLastCityId the id of the deepest
     * level chosen.
     */
    private String mCityValue;
    private String mLastCityId;

    /**
     * Region control being edited; its type decides at which level a pick is committed.
     */
    private TaskCustomControl mControl;

    /**
     * Name and id are always stored for later levels, but the value is sent only when the control
     * type is 19; picking province "A" sends "A" with that province's id.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            if (mControl.type == 19) {
                //省
                mCityValue = mProvince;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        }
    }

    /**
     * With type 23, picking province "A" then city "B" sends "A/B" with B's id; other types only
     * store the city for the area step.
     */
    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            if (mControl.type == 23) {
                //市
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            //上一级
            if (mControl.type == 23 && !TextUtils.isEmpty(mProvince)) {
                //市
                mCityValue = mProvince;
                mLastCityId = mProvinceId;//市选择是null的，表示选择上一级省
                updateCityValue();
            }
        }
    }

    /**
     * Only type 24 commits here; province "A", city "B", area "C" sends "A/B/C" with C's id.
     */
    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            if (mControl.type == 24) {
                //地
                mCityValue = mProvince + "/" + mCity + "/" + mArea;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            //上一级
            if (mControl.type == 24 && !TextUtils.isEmpty(mProvince)) {
                //地
                if (TextUtils.isEmpty(mCity)) {
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;//市选择是null的，表示选择上一级区域，即省本身
                    updateCityValue();
                } else {
                    mCityValue = mProvince + "/" + mCity;
                    mLastCityId = mCityId;//区域选择是null的，表示选择上一级区域，即市本身
                    updateCityValue();
                }
            }
        }
    }

    /**
     * Clears the control by sending an empty value with a null id.
     */
    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        mPresenter.updateCityControlValue(mTaskId, mControl, "", null);
    }

    /**
     * Sends the path and id built by the picker handlers; the saved value returns through
     * updateCityValue(String).
     */
    private void updateCityValue() {
        mPresenter.updateCityControlValue(mTaskId, mControl, mCityValue, mLastCityId);
    }

    /**
     * Stores the value returned by the presenter at mUpdateControlPos and redraws the whole
     * control list.
     */
    @Override
    public void updateCityValue(String value) {
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores uploads for other screens or tasks; for a control the upload info is turned into
     * JSON and passed to updateDateValue, otherwise the task's attachment list and count are
     * replaced and redrawn.
     */
    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) return;

        if(mIsControlAttachment) {
            updateDateValue(new Gson().toJson(RnModelUtil.java2RN2(event.mUploadInfos)));
        } else {
            mTask.attachments = RnModelUtil.java2RN2Data(event.mUploadInfos);
            mTask.attachmentCount = mTask.attachments.size();
            renderTaskAttachments(mTask);
        }
    }

    /**
     * -1 appends the new checklist; any other position inserts it just after, so position 2 places
     * it at index 3.
     */
    @Override
    public void addCheckDetail(CheckDetailList checkDetailList, int adapterPosition) {
        if (adapterPosition == -1) {
            mCheckList.add(checkDetailList);
        } else {
            mCheckList.add(adapterPosition + 1, checkDetailList);
        }
        // Clears every isAddItemSuccess flag so no older checklist keeps the "just added" state.
        clearAddCheckItem();
        mCheckItemAdapter.notifyDataSetChanged();
        if (mCheckList.size() > 1) {
            // The delay gives the RecyclerView time to measure the new row before heights are
            // read.
            mLlTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int recHeight = mRvCheckList.getMeasuredHeight();
                    int lastItemHeight = mRvCheckList.getChildAt(mCheckList.size() - 1).getMeasuredHeight();
                    // Scrolls so the last row sits at the bottom of the view: top 300, list 1200
                    // and last row 200 give a scroll offset of 1300.
                    int disHeight = mTopHeight + recHeight - lastItemHeight;
                    //scroller
                    mSnl.scrollTo(0, disHeight);
                }
            }, 500);

        }
    }

    /**
     * Removes the checklist locally with a remove animation once the presenter reports deletion.
     */
    @Override
    public void deleteCheckDetailList(int adapterPosition) {
        mCheckList.remove(adapterPosition);
        mCheckItemAdapter.notifyItemRemoved(adapterPosition);
    }

    /**
     * Inserts the new checklist directly below adapterPosition and animates only that insertion.
     */
    @Override
    public void addCheckDetailAfter(CheckDetailList checkDetailList, int adapterPosition) {
        mCheckList.add(adapterPosition + 1, checkDetailList);
        mCheckItemAdapter.notifyItemInserted(adapterPosition + 1);
    }

    /**
     * Replaces the whole list contents, keeping the same list instance the adapter reads.
     */
    @Override
    public void renderCheckDetailList(ArrayList<CheckDetailList> checkDetailLists) {
        mCheckList.clear();
        mCheckList.addAll(checkDetailLists);
        mCheckItemAdapter.notifyDataSetChanged();
    }

    /**
     * Success only stores the name without a redraw; failure redraws from mCheckList, which still
     * holds the old name, so the edited text is undone.
     */
    @Override
    public void updateCheckDetailName(String name, Boolean status) {
        if (status) {
            mCheckList.get(mUpdateCheckPos).name = name;
        } else {
            showMsg(R.string.update_check_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flags only this checklist as having just added items, after clearing the flag on all the
     * others.
     */
    @Override
    public void addCheckItems(AddCheckItemList addCheckItemList) {
        if (mCheckList.get(mUpdateCheckPos).isNewCheckDetail) {
            mCheckList.get(mUpdateCheckPos).isNewCheckDetail = false;
        }
        clearAddCheckItem();
        mCheckList.get(mUpdateCheckPos).isAddItemSuccess = true;
        // Without overflow the returned items are always appended; with overflow they are appended
        // only when the list is non-empty.
        if (!addCheckItemList.overflow) {
            mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
        } else if (addCheckItemList.overflow && (addCheckItemList.items != null && addCheckItemList.items.size() > 0)) {
            mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
        }
        mCheckItemAdapter.notifyDataSetChanged();
    }

    /**
     * Success writes the name into the item at mUpdateCheckPos/mUpdateCheckItemPos; both outcomes
     * redraw, so a failure shows the old name again.
     */
    @Override
    public void updateCheckItenName(String name, Boolean status) {
        clearAddCheckItem();
        if (status) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name = name;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    private void clearAddCheckItem() {
        for (CheckDetailList checkDetailList : mCheckList) {
            checkDetailList.isAddItemSuccess = false;
        }
    }

    /**
     * The new check state is written into the model only when the server accepted it; on failure
     * the redraw brings back the old state.
     */
    @Override
    public void updateCheckItemStatus(Boolean status, boolean check) {
        clearAddCheckItem();
        mCheckBoxIsUpdating = false;
        if (status) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).status = check;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_status_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The item at mUpdateCheckItemPos is removed only on success; on failure the list is left as
     * it was.
     */
    @Override
    public void removeCheckItem(Boolean status) {
        clearAddCheckItem();
        if (status) {
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.delete_failed);
        }
    }

    /**
     * The adapter has already shown the drag, so success only redraws.
     */
    @Override
    public void updateCheckItemIndex(Boolean status) {
        clearAddCheckItem();
        if (status) {
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.check_item_drag_failed);
            // On failure the item is copied from the drop spot back to its start spot, then
            // removed from the drop spot; dragging from checklist 0 item 2 to checklist 1 item 0
            // puts checklist 1's first item back at index 2 of checklist 0.
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos));
            mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Completes a conversion that waited for project detail: type 1 uses the task's project_id as
     * company id, types 0 and 2 use "project_mine", and all pass the fetched detail as the folder.
     */
    @Override
    public void renderProjectDetail(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        switch (mCreateTaskType) {
            case 0:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 1:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(mTask.project_id)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 2:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
        }
    }

    /**
     * Picks the company id and folder for a new task made from the chosen item, based on whether
     * the task has a project_id, a folder, both or neither.
     */
    @Override
    public void itemConvertTask(ItemConvertTaskData itemConvertTaskData) {
        // With neither, the task is created under "project_mine" with no folder.
        if (mTask.folder == null && TextUtils.isEmpty(mTask.project_id)) {
            Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                    .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                    .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                    .start(this);
        } else if (!TextUtils.isEmpty(mTask.project_id) && mTask.folder == null) {
            if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(mTask.project_id)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            }
        } else if (TextUtils.isEmpty(mTask.project_id) && mTask.folder != null) {
            if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 0;
                }

            }
        } else {
            if (mTask.project_id.equals(itemConvertTaskData.projectId) && mTask.folder.folder_id.equals(itemConvertTaskData.folderId)) {
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(itemConvertTaskData.projectId)
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 1;
                }

            } else {
                // A folder without permission keeps the returned company but drops the folder; a
                // company without permission keeps the folder under "project_mine".
                if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                    Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(itemConvertTaskData.projectId)
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                    Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                    if (mProjectDetail != null) {
                        Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                                .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                                .mFolder(mProjectDetail)
                                .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                                .start(this);
                    } else {
                        mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                        mCreateTaskType = 2;
                    }

                }
            }
        }
    }

    /**
     * Passes the refresh result on to other listeners through the event bus.
     */
    @Override
    public void postTaskStructureRefresh(Throwable throwable) {
        MDEventBus.getBus().post(new EventRefreshTaskStructure(throwable));
    }


    /**
     * Shows the new stage; the responsible user is replaced only when the board carries one with a
     * non-empty contactId.
     */
    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        mTask.stage_id = event.mProjectBoardVM.getData().stage_id;
        mTask.stage_name = event.mProjectBoardVM.getData().stage_name;
        rendetTopProjectView(mTask);

        ProjectBoard board = event.mProjectBoardVM.getData();
        if (board.chargerUser != null && !TextUtils.isEmpty(board.chargerUser.contactId)) {
            mTask.charge_user = board.chargerUser;
            renderChargeUser(mTask);
        }
    }

    /**
     * Only events for this screen pass; the converted item is then removed from its checklist
     * using the stored positions.
     */
    @Subscribe
    public void taskCreateSuccess(EventTaskCreated eventTaskCreated) {
        if(!eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null)) return;
        if (eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null)) {
            clearAddCheckItem();
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only counts for this task are taken.
     */
    @Subscribe
    public void renderCommentCount(EventTaskCommentCount event) {
        if (event.taskId.equals(mTaskId)) {
            mCommentCount = event.count;
            updateCount();
        }
    }

    /**
     * Counts up by one for every added-comment event, without checking which task it belongs to.
     */
    @Subscribe
    public void onTaskCommentAdd(EventAddTaskComment event) {
        mCommentCount++;
        updateCount();
    }

    private void updateCount() {
        // A count of zero shows blank text instead of "0".
        if (mCommentCount == 0) mTvTopicCount.setText("");
        else mTvTopicCount.setText(String.valueOf(mCommentCount));
    }

    private CheckDetailListAdapter mCheckItemAdapter;

}
