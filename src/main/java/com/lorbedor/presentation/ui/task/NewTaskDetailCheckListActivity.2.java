/*
 * Builds the task detail screen and wires the user actions on it to the injected presenter.
 * setView sets up a pager of comment, file and log fragments, a read-only rich-text description,
 * horizontal attachments, member avatars, subtasks, custom controls and draggable check lists.
 * Every edit first passes a presenter permission check, then either opens another screen or calls
 * the presenter directly. Before it opens another screen it stores which control or relevance
 * entry is being changed, so the result can be applied to the right one. Pull-to-refresh reloads
 * the presenter data and every tab fragment that has already been created.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.cocosw.bottomsheet.BottomSheet;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements
        INewTaskDetailCheckListView {

    /**
     * Id of the task shown; it is passed to every fragment, adapter and child screen opened from
     * here.
     */
    String mTaskId;

    String mClass;

    DrawableBoundsTextView mTvTitle;
    StickyNavLayout mSnl;
    LinearLayout mLlTop;
    MDRichEditor mReDescription;
    RecyclerView mRecyclerViewAttachment;
    GroupMemberLayout mGmlMembers;
    RecyclerView mRvSubTask;
    RecyclerView mRvCustomControl;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    ViewPager mIdStickynavlayoutViewpager;
    RecyclerView mRvCheckList;
    RefreshLayout mSwipeRefresh;


    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    /**
     * Check lists shown by mCheckItemAdapter; the drag handler reads item ids and list ids from
     * it.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();

    /**
     * Task being displayed; it stays null until data arrives, so code that reads task_name has to
     * run after that.
     */
    private Task mTask;

    /**
     * Tab titles; their count sets how many pager pages exist.
     */
    String[] mTitles;
    /**
     * The three tab fragments are kept in fields so pull-to-refresh can reach any that have been
     * created.
     */
    private ITaskCommentView mTaskCommentView;
    private ITaskFileView mTaskFileView;
    private ITaskLogView mTaskLogView;

    private SubTaskAdapter mSubTaskAdapter;

    private TaskControlAdapter mControlAdapter;
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;

    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Control most recently tapped for editing, stored together with mUpdateControlPos.
     */
    private TaskCustomControl mControl;
    /**
     * Set when an attachment upload or edit starts from a custom control.
     */
    private boolean mIsControlAttachment;
    /**
     * Height of the top block plus 26dp, measured once after layout; it is 0 until the delayed
     * measure runs.
     */
    private int mTopHeight;
    private int mSelectViewPagePos;
    /**
     * Parent control index and entry index of the relevance item last tapped.
     */
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;
    /**
     * Check list index and item index where the last drag began and ended.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    private ItemDragHelper mDragHelper;
    private CheckDetailListAdapter mCheckItemAdapter;
    /**
     * Slider control value saved just before the slider picker opens.
     */
    private String mOldSeekValue;
    /**
     * Index into mTaskCustomControls of the control being edited, uploaded to or rated.
     */
    private int mUpdateControlPos;

    @Override
    protected void setView() {
        // Gives the refresh layout the sticky nav layout as its scroll-up child; the scroll
        // listener below also switches refresh on only at the top.
        mSwipeRefresh.setScrollUpChild(mSnl);
        mSwipeRefresh.setEnabled(true);
        // Each fragment is created the first time its page is asked for and is then reused from
        // its field.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: {
                        if (mTaskCommentView == null) {
                            // Reads mTask.task_name, so mTask must be loaded before the comment or
                            // file page is built.
                            mTaskCommentView = Bundler.taskCommentFragment(mTaskId, mTask.task_name).create();
                            // The activity itself listens for deleted comments, and the comment
                            // fragment gets all task members.
                            mTaskCommentView.setOnTaskCommentDeletedListener(NewTaskDetailCheckListActivity.this);
                            mTaskCommentView.setMembers(getTaskAllMembers());
                        }
                        return (Fragment) mTaskCommentView;
                    }
                    case 1: {
                        if (mTaskFileView == null) {
                            mTaskFileView = Bundler.taskFileFragment(mTaskId, mTask.task_name).create();
                        }
                        return (Fragment) mTaskFileView;
                    }
                    case 2: {
                        if (mTaskLogView == null) {
                            mTaskLogView = Bundler.taskLogFragment(mTaskId).create();
                        }
                        return (Fragment) mTaskLogView;
                    }
                    default:
                        // Positions past 2 have no fragment, so mTitles should not hold more than
                        // three titles.
                        return null;
                }
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        };
        // With three pages, a limit of 3 keeps every page alive while the user switches tabs.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(adapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(getResources().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(getResources().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(getResources().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        mIdStickynavlayoutIndicator.setDividerColors(0);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);
        mIdStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only records the current tab; nothing else on this screen reacts to the change.
                mSelectViewPagePos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The description is display-only, and every background is made transparent so the rich
        // editor shows the screen's own background.
        mReDescription.setEditable(false);
        mReDescription.setEditorBackgroundColor(Color.TRANSPARENT);
        mReDescription.setBackgroundColor(Color.TRANSPARENT);
        mReDescription.setTextBackgroundColor(Color.TRANSPARENT);
        mReDescription.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        mRecyclerViewAttachment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTaskAttachmentAdapter = new TaskControlAttachmentChildAdapter(null, this, mTaskId, 3, null, 0);
        mRecyclerViewAttachment.setAdapter(mTaskAttachmentAdapter);

        // Inflates one avatar view per member and loads that member's avatar into it as an
        // ImageView.
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(NewTaskDetailCheckListActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, TaskMember item) {
                ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, item.avatar, (ImageView) view);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        // Vertical scrolling is switched off so all subtask rows are laid out and the outer sticky
        // layout does the scrolling.
        mRvSubTask.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter gets the current user's contact id from the presenter.
        mSubTaskAdapter = new SubTaskAdapter(true, mPresenter.getCurUser().contactId);
        mRvSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnAddTaskItemClickListener(new SubTaskAddViewHolder.OnAddTaskItemClickListener() {
            @Override
            public void onAddTaskItemClick(String content) {
                // Blank text never reaches the presenter; the keyboard is hidden and a message is
                // shown instead.
                if (StringUtil.isBlank(content)) {
                    KeyBoardUtils.hideKeyboard(mRootView);
                    showMsg(R.string.task_title_cant_be_null);
                    return;
                }
                mPresenter.addSubTask(content);
            }

            @Override
            public void onInputFocused() {
                scrollInputSubTask();
            }
        });
        mSubTaskAdapter.setOnSubTaskActionListener(new SubTaskViewHolder.OnSubTaskActionListener() {

            @Override
            public void onClick(int pos) {
                // Opens the same kind of detail screen for the tapped subtask, then clears the
                // add-success flag and redraws the list.
                Bundler.newTaskDetailCheckListActivity(mSubTaskAdapter.getItem(pos).task_id)
                        .start(NewTaskDetailCheckListActivity.this);
                mSubTaskAdapter.setAddSuccess(false);
                mSubTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedChanged(int pos, boolean isCheck) {
                KeyBoardUtils.hideKeyboard(mRootView);
                final Task item = mSubTaskAdapter.getItem(pos);
                setAddSubTaskSuccess(false);
                // A status of 1 needs confirmation first; any other status is toggled straight
                // away.
                if (item.task_status == 1) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
                    builder.title(R.string.task_finish_to_unfinsh_info);
                    // The sheet item's id is its own string resource id, so the listener compares
                    // which against that id.
                    builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
                    builder.listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == R.string.task_dialog_unfinish) {
                                mPresenter.toggleSubTaskStatus(item);
                            }
                        }
                    }).show();
                } else {
                    mPresenter.toggleSubTaskStatus(item);
                }
            }
        });
        mRvCustomControl.setLayoutManager(new LinearLayoutManager(this));
        mControlAdapter = new TaskControlAdapter(mRvCustomControl.getRecycledViewPool());
        mRvCustomControl.setAdapter(mControlAdapter);
        mControlAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // Every control edit is gated by canEditDeadline; without permission a message is
                // shown and nothing opens.
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                // Position and control are saved before dispatch so a value returned from a picker
                // or child screen lands on this control.
                mUpdateControlPos = pos;
                mControl = mTaskCustomControls.get(pos);
                // The control type picks the editor: the listed text-like types share the input
                // screen, 3 gets a phone editor, 15 and 16 date pickers, 10 a multi-choice dialog,
                // 9 and 11 a single-choice dialog, 28 a star or slider picker, and 19, 23 and 24
                // an area window that is told the type.
                switch (mControl.type) {
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        Bundler.taskControlInputActivity(mControl, mTaskId, NewTaskDetailCheckListActivity.class).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 3:
                        Bundler.editWorkSheetPhoneControlActivity(mControl.value, NewTaskDetailCheckListActivity.class, mTaskId).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 15:
                        showDatePicker();
                        break;
                    case 16:
                        showDateTimePicker();
                        break;
                    case 10:
                        showCheckBoxDialog(mControl);
                        break;
                    case 9:
                    case 11:
                        showRadioDialog(mControl);
                        break;
                    case 28:
                        // For type 28, enum_default 1 shows stars and 2 shows a slider; any other
                        // value does nothing.
                        switch (mControl.enum_default) {
                            case 1:
                                showSelectStarBar(view);
                                break;
                            case 2:
                                mOldSeekValue = mTaskCustomControls.get(mUpdateControlPos).value;
                                showSelectSeekBar(view);
                                break;
                        }
                        break;
                    case 19:
                        showSelectAreaWindow(19);
                        break;
                    case 23:
                        showSelectAreaWindow(23);
                        break;
                    case 24:
                        showSelectAreaWindow(24);
                        break;
                    default:
                        break;
                }
            }
        });
        mControlAdapter.setOnGradeControlValueChangeListener(new WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener() {
            @Override
            public void onValueChage(int position, float value) {
                mUpdateControlPos = position;
                // The rating is cut to an int before it is sent, so 3.7 is stored as "3"; the last
                // argument is false.
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(position), String.valueOf((int) value), false);
            }
        });
        mControlAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int pos) {
                final TaskCustomControl control = mTaskCustomControls.get(pos);
                // Phone and email actions run only when the control has a value; the listed types
                // have no long-click action.
                switch (control.type) {
                    case 3:
                    case 4:
                        if (!TextUtils.isEmpty(control.value))
                            phoneLongClickAction(control);
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(control.value))
                            emilLongClickAction(control);
                        break;
                    case 14:
                    case 26:
                    case 28:
                    case 17:
                    case 18:
                    case 21:
                    case 22:
                        // these control types offer no copy on long click
                        break;
                    default:
                        // Any type not listed is assumed to show its value in a TextView; empty
                        // text copies nothing.
                        TextView textView = (TextView) view;
                        if (!TextUtils.isEmpty(textView.getText().toString())) {
                            otherControlCopyAction(textView.getText().toString());
                        }
                        break;
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        mControlAdapter.setOnUploadAction(new AttachmentCheckListActivityAdapter.OnUploadAction() {
            @Override
            public void onDelete(AttachmentUploadInfo info) {

            }

            @Override
            public void onReUpload(AttachmentUploadInfo info) {

            }

            @Override
            public void onPreview(AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> list) {
                // Pictures and videos open in the image previewer at the index of info in list;
                // other files open in the file previewer.
                if (info.isPic || FileUtil.isVideo(info.getFileName())) {
                    PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this,
                            list, list.indexOf(info), 3,
                            mTaskId, mTask.task_name);
                } else {
                    PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(info));
                }
            }

            @Override
            public void showWayDialog() {

            }
        });
        mControlAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int pos) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = pos;
                mIsControlAttachment = true;
                showSelectWayDialog(pos);
            }

            @Override
            public void edit(int position) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = position;
                mUpdateControlPos = position;
                Gson gson = new Gson();
                // The control value is a JSON array of preview models; it is parsed, converted and
                // passed as the already-uploaded files to the upload screen in edit mode with type
                // 2.
                List<TaskpreviewImagesModel> list = gson.fromJson(mTaskCustomControls.get(position).value, new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
                Bundler.attachmentUploadActivity(true, true).mUploadedList(RnModelUtil.rn2Java(list)).
                        mControlId(mTaskCustomControls.get(position).controlId).
                        mTaskId(mTaskId).
                        mClass(NewTaskDetailCheckListActivity.class).mType(2)
                        .start(NewTaskDetailCheckListActivity.this);
                // Set after the upload screen is started, as in upload, so returning results are
                // treated as control attachments.
                mIsControlAttachment = true;
            }

            @Override
            public void imagePreviewClick(int layoutPosition, List<AttachmentUploadInfo> allFiles, int clickImagePosition, String sourceId, String taskName, int type) {
                // indexOf on the element at clickImagePosition gives that same index unless an
                // equal element comes earlier, in which case it gives the earlier index.
                PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this,
                        allFiles, allFiles.indexOf(allFiles.get(clickImagePosition)),
                        type, mTaskId, taskName);
            }

            @Override
            public void filePreviewClick(int pos, int parentPos, AttachmentUploadInfo
                    attachmentUploadInfo, List<AttachmentUploadInfo> allFiles) {

                PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(attachmentUploadInfo));
            }

            @Override
            public void photoClick(int position) {

            }

            @Override
            public void videoClick(int position) {

            }
        });
        mControlAdapter.setRelevanceAction(new TaskControlAdapter.RelevanceAction() {

            @Override
            public void addRelevance(int pos) {
                // Relevance edits use their own permission check, canEditRelevance.
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = pos;
                TaskCustomControl relevanceControl = mTaskCustomControls.get(pos);
                // An enum_default of 0 lets the user choose the kind of relevance from a sheet;
                // any other value goes straight to that kind.
                if (relevanceControl.enum_default == 0) {
                    showRelevanceBottomSheet();
                } else {
                    goToAssociatedControls(relevanceControl.enum_default);
                }
            }

            @Override
            public void onRelevanceItemClick(int parentPostion, int position, int taskListType) {
                mUpdateRelevanceParentPos = parentPostion;
                mUpdateRelevanceChildPos = position;
                TaskCustomControl control = mTaskCustomControls.get(parentPostion);
                ArrayList<RelevanceControl> relevanceControls = new ArrayList<>();
                Gson gson = new Gson();
                // The parent control value is parsed as a JSON list of relevance entries, and
                // position picks the tapped entry.
                relevanceControls = gson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                RelevanceControl relevanceControl = relevanceControls.get(position);
                // Entries with no sid or marked deleted have nowhere to go, so the tap is ignored.
                if (TextUtils.isEmpty(relevanceControl.sid)) {
                    return;
                }
                if (relevanceControl.isDeleted()) {
                    return;
                }
                // Type 1 opens a task, 2 a project task list, 3 and 7 a schedule with sidext as
                // recur time, 4 asks the presenter for node details, and 5 opens an approval.
                switch (relevanceControl.type) {
                    case 1:
                        Bundler.newTaskDetailCheckListActivity(relevanceControl.sid).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 2:
                        Bundler.projectTaskListActivity(relevanceControl.sid).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 3:
                        // no break 等同于case 7
                    case 7:
                        Bundler.scheduleDetailActivity().scheduleId(relevanceControl.sid).recurTime(relevanceControl.sidext).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 4:
                        mPresenter.getNodeDetail(relevanceControl.sid);
                        break;
                    case 5:
                        startApprovalDetailActivity(relevanceControl);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRelevanceDeleteClick(int parentPostion, int position) {
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                // Deletion asks for confirmation through a bottom sheet that gets both indexes.
                showDelectRelevanceBottomSheet(parentPostion, position);
            }

        });
        // As with subtasks, inner scrolling is off so the outer layout scrolls the check lists.
        mRvCheckList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        /*拖拽*/
        mDragHelper = new ItemDragHelper(mRvCheckList);
        mDragHelper.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onDragFinish(RecyclerView recyclerView, int recyclerPos, int itemPos) {
                super.onDragFinish(recyclerView, recyclerPos, itemPos);
                // 开始位置
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                // 目标位置
                mDragEndRecPos = recyclerPos;
                mDragEndItemPos = itemPos;
                // Dropping an item back where it started sends no request.
                if (mDragStartRecPos == mDragEndRecPos && mDragStartItemPos == mDragEndItemPos) {
                    return;
                }
                // The item at the target index is taken to be the moved one, so mCheckList must
                // already hold the new order here. At index 0 no previous item exists and null is
                // sent.
                if (mDragEndItemPos == 0) {
                    mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId, null, mCheckList.get(mDragEndRecPos).checkListId);
                } else {
                    // Otherwise the item just above is sent as the anchor: a drop at index 2 of
                    // list 1 sends items[2] of list 1 after items[1], with that list's id.
                    mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId,
                            mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos - 1).itemId, mCheckList.get(mDragEndRecPos).checkListId);
                }
            }
        });

        mCheckItemAdapter = new CheckDetailListAdapter();
        mCheckItemAdapter.setData(mCheckList);
        mCheckItemAdapter.setClickAction(mClickAction);
        mCheckItemAdapter.setCheckItemClickAction(mCheckItemClickAction);
        mRvCheckList.setAdapter(mCheckItemAdapter);
        // The height is read after a 300 ms delay so the top block has been measured; until then
        // mTopHeight stays 0.
        mLlTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26);
            }
        }, 300);
        mSnl.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldX, int oldY, boolean isScrollFinish) {
                L.d("任务滑动：y:" + y + "  oldy:" + oldY);
                // Pull-to-refresh is enabled only when the sticky layout is scrolled to the very
                // top, at y of 0.
                mSwipeRefresh.setEnabled(!(y != 0));
                // 滑动到某个View不见的时候显示title
                int[] pointTvName = new int[2];
                mTvTitle.getLocationOnScreen(pointTvName);
                // The title view's screen y, minus the toolbar height, status bar height and 2dp,
                // is positive while it still shows below the toolbar. For example 300 - 150 - 60 -
                // 6 = 84 keeps the bar title empty; once the value drops to 0 or below, the task
                // name is shown.
                if ((pointTvName[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(NewTaskDetailCheckListActivity.this)) - DisplayUtil.dp2Px(2) > 0) {
                    setTitle("");
                } else {
                    // The task name is shown only once mTask has loaded.
                    if (mTask != null) {
                        setTitle(mTask.task_name);
                    }
                }
            }
        });
        initClick();
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the task through the presenter, then refreshes only the tab fragments
                // that exist.
                mPresenter.getData();
                // An exception from one fragment's refresh skips the fragments after it and is
                // only printed.
                try {
                    if (mTaskCommentView != null) {
                        mTaskCommentView.refresh();
                    }
                    if (mTaskFileView != null) {
                        mTaskFileView.refresh();
                    }
                    if (mTaskLogView != null) {
                        mTaskLogView.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
